/*
 * Logs DETAIL_PRODUCT_AND_IMAGE_LOAD_EVENT as complete once both the product data and the hero
 * image have loaded, in either order. Each notifier sets its own flag and checks both. A notifier
 * called again after both flags are set logs the event again.
 */
package com.amazon.shoptv.platform.metrics;

/**
 * DetailPageAtfLatencyUtil collects latency information to
 * calculate DETAIL_PRODUCT_AND_IMAGE_LOAD_EVENT
 */
public class DetailPageAtfLatencyUtil {
    private final LatencyMetricsLogger mLatencyLogger;

    private boolean mIsDetailPageProductLoadComplete;
    private boolean mIsDetailPageImageLoadComplete;

    /**
     * Both flags start false, so the event is logged only after each notifier has run at least
     * once.
     */
    public DetailPageAtfLatencyUtil(LatencyMetricsLogger latencyLogger) {
        mLatencyLogger = latencyLogger;
        mIsDetailPageProductLoadComplete = false;
        mIsDetailPageImageLoadComplete = false;
    }

    public void detailPageProductLoaded() {
        mIsDetailPageProductLoadComplete = true;
        if (isDetailPageAtfLoadComplete()) {
            mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_PRODUCT_AND_IMAGE_LOAD_EVENT);
        }
    }

    public void detailpageHeroImageLoaded() {
        mIsDetailPageImageLoadComplete = true;
        if (isDetailPageAtfLoadComplete()) {
            mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_PRODUCT_AND_IMAGE_LOAD_EVENT);
        }
    }

    private boolean isDetailPageAtfLoadComplete() {
        return mIsDetailPageProductLoadComplete && mIsDetailPageImageLoadComplete;
    }
}
