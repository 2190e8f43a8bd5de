package com.amazon.shoptv.ui.video.overlay;

import android.content.Context;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.util.Pair;

import com.amazon.shoptv.application.DaggerActivity;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusActionMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.video.StandardVideoMetricCustomizer;
import com.amazon.shoptv.util.MapUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles clicks on product cards under a video. It records the click to three metric loggers,
 * opens the detail page and, when enabled, plays the video in PiP.
 */
public class VideoCarouselItemViewClickedListener implements OnItemViewClickedListener {
    private final List<String> mProductAsins;
    private final String mVideoUrl;
    private final String mVideoName;
    private final String mVideoOrigin;
    private final String mVideoType;
    private final String mVideoState;
    private final String mRefMarker;
    /**
     * The context is held weakly so the listener does not keep the activity alive. Clicks after it
     * has been collected are ignored.
     */
    private final WeakReference<Context> mContext;
    private final boolean mEnablePiPMode;

    @Inject
    ClickStreamLogger mClickStreamMetricsLogger;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    NexusMetricsLogger mNexusMetricsLogger;
    @Inject
    PiPVideoService mPiPVideoService;

    /**
     * Constructor with params
     * @param productAsins product ASINs that will be visible in the product row on which the listener is used
     * @param videoUrl video stream URL
     * @param videoName video stream name
     */
    public VideoCarouselItemViewClickedListener(final List<String> productAsins,
                                                final String videoUrl,
                                                final String videoName,
                                                final String videoOrigin,
                                                final String videoType,
                                                final String videoState,
                                                final String refMarker,
                                                final boolean enablePiPMode,
                                                final DaggerActivity context) {
        mProductAsins = productAsins;
        mVideoUrl = videoUrl;
        mVideoName = videoName;
        mVideoOrigin = videoOrigin;
        mVideoType = videoType;
        mVideoState = videoState;
        mRefMarker = refMarker;
        mContext = new WeakReference<>(context);
        mEnablePiPMode = enablePiPMode;
        // Injection runs in the constructor, so the @Inject fields are set before any click can
        // arrive. The activity's component must be ready at that point.
        context.getActivityDaggerComponent().inject(this);
    }

    /**
     * This method overrides OnItemViewClickedListener onItemClicked listener method to allow
     * custom processing of the card clicked action, that is, record the click metrics, open a DP
     * and, if enabled, show the video in PiP mode
     * @param itemViewHolder view holder of the clicked item
     * @param item should be the {@link ImageCarouselItem} clicked
     * @param rowHolder row holder related to the clicked item
     * @param rowItem item related to the row containing the clicked item
     */
    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowHolder, Row rowItem) {
        // Clicks on anything other than an ImageCarouselItem are ignored.
        if (mContext.get() != null && item instanceof ImageCarouselItem) {
            // With a null or empty ASIN list nothing happens, not even the detail page.
            if (mProductAsins != null && !mProductAsins.isEmpty()) {
                final String asin = ((ImageCarouselItem) item).getAsin();
                // indexOf returns -1 for an ASIN that is not in the list, and the first position
                // when an ASIN appears twice. That value is reported as is.
                recordItemClickToClickstream(mProductAsins.indexOf(asin), asin);
                // All three metrics are recorded before the detail page opens.
                recordItemClickToPMET();
                recordItemClickToNexus(mProductAsins.indexOf(asin), asin);
                DetailActivity.show(mContext.get(), asin, true, mRefMarker);
                if (mEnablePiPMode) {
                    // the context is held as a plain Context, so it is cast back to the activity
                    mPiPVideoService.show(mVideoUrl, (DaggerActivity) mContext.get(), new StandardVideoMetricCustomizer(mRefMarker, asin, mVideoOrigin, mVideoType, mVideoName));
                }
            }
        }
    }

    /**
     * Record the card click action to PMET using a {@link MobileAnalyticsMetricsLogger} interface
     */
    protected void recordItemClickToPMET() {
        ActionImpressionMetric actionImpressionMetrics = new ActionImpressionMetric(ActionImpressionMetricType.CARD_CLICKED);
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(actionImpressionMetrics, mRefMarker);

    }

    /**
     * Record the card click action to Nexus using a {@link NexusMetricsLogger} interface
     */
    protected void recordItemClickToNexus(final int itemIndex, final String asin) {

        // Null video fields are left out of the metric. The index is always sent, for example "-1"
        // for an unknown ASIN.
        NexusMetric nexusMetric = new NexusMetric(NexusActionMetricType.CARD_CLICKED);
        nexusMetric.addAttributeIfNotNull("Origin", mVideoOrigin);
        nexusMetric.addAttributeIfNotNull("Name", mVideoName);
        nexusMetric.addAttributeIfNotNull("asin", asin);
        nexusMetric.addAttributeIfNotNull("broadcastState", mVideoState);
        nexusMetric.addAttributeIfNotNull("carouselItemIndex", String.valueOf(itemIndex));
        nexusMetric.addAttributeIfNotNull("refMarker", mRefMarker);

        mNexusMetricsLogger.recordNexusMetric(nexusMetric);

    }

    /**
     * Record the card click action to Click stream using a {@link ClickStreamLogger} interface
     */
    protected void recordItemClickToClickstream(final int itemIndex, final String asin) {
        ClickStreamMetricBasicInfo clickStreamMetricBasicInfo = getClickStreamMetricBasicInfo();

        final List<Pair<String, String>> extraKeyValues = new ArrayList<>();
        extraKeyValues.add(new Pair<>("QUERY_STRING", getClickStreamQueryString(itemIndex, asin)));

        ClickStreamMetric clickStreamMetric = new ClickStreamMetric(clickStreamMetricBasicInfo, extraKeyValues, null);
        clickStreamMetric.setExtraKeyValues(extraKeyValues);
        mClickStreamMetricsLogger.recordClickStreamEvent(clickStreamMetric);

    }

    /**
     * Build and return the custom query string for the click stream metric
     */
    private String getClickStreamQueryString(final int itemIndex, final String asin) {
        // HashMap gives no key order, so the order of pairs in the query string is not fixed.
        Map<String, String> routingKeyMap = new HashMap<>();
        // video_name is left out when blank; item_position and asin are always present, for
        // example item_position=2 and asin=X joined by "&".
        if (StringUtils.isNotBlank(mVideoName)) {
            routingKeyMap.put("video_name", mVideoName);
        }
        routingKeyMap.put("item_position", String.valueOf(itemIndex));
        routingKeyMap.put("asin", asin);
        return MapUtil.convertMapToString(routingKeyMap, "=", "&");
    }

    /**
     * Get the base info for the Click Stream Metrics object
     */
    protected ClickStreamMetricBasicInfo getClickStreamMetricBasicInfo() {
        // The page name "FullVideoFTV" is the same prefix the carousel uses for its grid id. The
        // third value is passed as null.
        return new ClickStreamMetricBasicInfo(
                "FullVideoFTV",
                "FireTV",
                null,
                "ItemClicked",
                "pageTouch",
                mRefMarker);
    }
}
