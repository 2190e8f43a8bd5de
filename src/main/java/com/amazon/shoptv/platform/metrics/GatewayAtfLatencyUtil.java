/*
 * Registers as a completion listener on the latency logger and records which gateway rows have
 * finished loading. After each completed event, it checks the launcher's first rows against those
 * records. When all of them are complete, it unregisters and logs GATEWAY_ATF_LOAD_EVENT, so that
 * event is logged at most once through this listener.
 */
package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.model.HomepageRowConfig;
import com.amazon.shoptv.model.HomepageRowType;
import com.amazon.shoptv.ui.launcher.LauncherFragment;

/**
 * GatewayAtfLatencyUtil collects latency information to
 * calculate GATEWAY_ATF_LOAD_EVENT.
 */
public class GatewayAtfLatencyUtil implements LatencyMetricEventCompleteListener {
    private final LatencyMetricsLogger mLatencyLogger;
    private final LauncherFragment mLauncherFragment;
    /**
     * Number of leading homepage rows that must be complete.
     */
    private static final int ATF_ROW_COUNT = 3;

    private boolean mIsFeaturedLoadComplete;
    private boolean mIsRecommendationsLoadComplete;
    private boolean mIsProductHistoryLoadComplete;
    private boolean mIsWishListLoadComplete;

    public GatewayAtfLatencyUtil(LauncherFragment launcherFragment, LatencyMetricsLogger latencyLogger) {
        mLauncherFragment = launcherFragment;
        mLatencyLogger = latencyLogger;
        // Registering here means events are seen from construction onward; earlier completions are
        // not recorded.
        mLatencyLogger.addLogCompleteListener(this);
        mIsFeaturedLoadComplete = false;
        mIsRecommendationsLoadComplete = false;
        mIsProductHistoryLoadComplete = false;
        mIsWishListLoadComplete = false;
    }

    /**
     * Called when a latency event completes.
     * @param event the event that completed
     */
    @Override
    public void onEventComplete(LatencyMetricEvent event) {

        // Events other than the four gateway row events leave the flags unchanged but still
        // trigger the completion check below.
        switch (event) {
            case GATEWAY_FEATURED_LOAD_EVENT:
                mIsFeaturedLoadComplete = true;
                break;
            case GATEWAY_RECOMMENDATIONS_LOAD_EVENT:
                mIsRecommendationsLoadComplete = true;
                break;
            case GATEWAY_PRODUCT_HISTORY_LOAD_EVENT:
                mIsProductHistoryLoadComplete = true;
                break;
            case GATEWAY_WISHLIST_LOAD_EVENT:
                mIsWishListLoadComplete = true;
                break;
            default:
                // NOP
                break;
        }

        if (isGatewayAtfLoadComplete()) {
            // Unregistering before logging keeps later events from reaching this listener and
            // logging the gateway event again.
            mLatencyLogger.removeLogCompleteListener(this);
            mLatencyLogger.logComplete(LatencyMetricEvent.GATEWAY_ATF_LOAD_EVENT);
        }
    }

    /**
     * The row config is read on every check, so rows that become available later are picked up. A
     * null or empty config counts as incomplete. Example: rows SEARCH, FEATURED, RECENT are
     * complete once the featured and product-history events have arrived; recommendations do not
     * matter.
     */
    private boolean isGatewayAtfLoadComplete() {
        HomepageRowConfig homepageRowConfig = mLauncherFragment.getHomePageRowConfig();
        if (homepageRowConfig == null || homepageRowConfig.isEmpty()) {
            return false;
        } else {
            for (int index = 0; index < ATF_ROW_COUNT; ++index) {
                if (!isComplete(homepageRowConfig.get(index).mType)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isComplete(HomepageRowType type) {
        boolean result;
        switch(type) {
            // Search and airstream rows need no load event and always count as complete; row types
            // not listed count as incomplete.
            case SEARCH : result = true;
                break;
            case AIRSTREAM : result = true;
                break;
            case FEATURED : result = mIsFeaturedLoadComplete;
                break;
            case RECOMMENDATIONS : result = mIsRecommendationsLoadComplete;
                break;
            case RECENT : result = mIsProductHistoryLoadComplete;
                break;
            case WISHLIST : result = mIsWishListLoadComplete;
                break;
            default : result = false;
        }
        return result;
    }
}
