/*
 * Records the latency of one detail-page load through a MobileAnalyticsMetricsLogger, as a set of
 * related metrics that start and finish at different points. The constructor starts the critical,
 * combined product-and-hero-image and product metrics, while the hero-image and entrance-animation
 * metrics begin only when their start methods are called. Each load callback completes its own
 * metric and sets a completion flag and a cache flag. Once both loads have reported, the combined
 * metric is completed with a status derived from both cache flags. The error, cancel and abandon
 * methods close whichever metrics are still open, all with a single status.
 */
package com.amazon.shoptv.platform.metrics;

/**
 * Util to help keep a clear set of actions and methods when watching for
 * Detail Page Above The Fold events.
 */
public class LatencyMetricDPAboveTheFoldUtil {

    // Class logger
    private final MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    // Detail page critical load, completed once the entrance animation completes
    private LatencyMetric mCriticalLoadLatencyMetric;

    // Product + Heroimage (ATF)
    private LatencyMetric mProductAndHeroImageLoadLatencyMetric;

    /**************************************
     * ATF Latency Metrics covered
     **************************************/
    // Product request
    private LatencyMetric mProductLoadLatencyMetric;

    private LatencyMetric getProductLoadLatencyMetric() {
        return mProductLoadLatencyMetric;
    }

    private LatencyMetric getCriticalLoadLatencyMetric() {
        return mCriticalLoadLatencyMetric;
    }

    private LatencyMetric getProductAndHeroImageLoadLatencyMetric() {
        return mProductAndHeroImageLoadLatencyMetric;
    }

    private LatencyMetric getHeroImageLoadLatencyMetric() {
        return mHeroImageLoadLatencyMetric;
    }

    /**
     * Replaces the reference without closing the old metric; startHeroImageLatencyMetric closes an
     * unfinished one before calling this.
     */
    void setHeroImageLoadLatencyMetric(LatencyMetric heroImageLoadLatencyMetric) {
        mHeroImageLoadLatencyMetric = heroImageLoadLatencyMetric;
    }

    // Hero image
    private LatencyMetric mHeroImageLoadLatencyMetric;

    private LatencyMetric getDetailPageAnimationlatencyMetric() {
        return mDetailPageAnimationlatencyMetric;
    }

    /**
     * As with the hero-image setter, the previous metric is overwritten as is;
     * startDetailPageAnimationlatencyMetric abandons an open one first.
     */
    void setDetailPageAnimationlatencyMetric(LatencyMetric detailPageAnimationlatencyMetric) {
        mDetailPageAnimationlatencyMetric = detailPageAnimationlatencyMetric;
    }

    // First showing animation
    private LatencyMetric mDetailPageAnimationlatencyMetric;

    /**
     * Batches of conditions necessary to complete ATF lifetime of the page.
     */
    private boolean mIsDetailPageProductLoadComplete;
    /**
     * Both completion flags start false and are set true by the two load callbacks;
     * isDetailPageAtfLoadComplete requires both, so the combined metric waits for whichever load
     * reports last.
     */
    private boolean mIsDetailPageImageLoadComplete;

    /**
     * Flags with cache conditions for tagging the animation completed metrics
     * with the proper status based on cache policies for product and hero image.
     */
    private boolean mIsProductLoadFromCache;
    /**
     * These default to false, so a status computed before a load has reported treats that load as
     * not cached.
     */
    private boolean mIsHeroImageLoadFromCache;

    /**
     * Start metrics for ATF loading and start sub metrics for product and Image loads.
     *
     * @param metricsLogger The logger to log against
     * @param tag           Tag of the metric
     */
    public LatencyMetricDPAboveTheFoldUtil(MobileAnalyticsMetricsLogger metricsLogger,
                                           String tag) {
        // Timing for these three starts at construction, so their latencies run from this point
        // until completion; the hero-image and animation fields stay null until their start
        // methods run.
        mMobileAnalyticsMetricsLogger = metricsLogger;
        mCriticalLoadLatencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                LatencyMetricType.DP_CRITICAL_LOAD, tag);
        mProductAndHeroImageLoadLatencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                LatencyMetricType.DP_PRODUCT_AND_HERO_IMAGE_LOAD, tag);
        mProductLoadLatencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                LatencyMetricType.DP_PRODUCT_LOAD, tag);
    }

    /**
     * The flags are set before markComplete so that its check for the combined metric already
     * counts this load and its cache source.
     */
    public void detailPageProductLoaded(boolean isFromCache) {
        mIsDetailPageProductLoadComplete = true;
        mIsProductLoadFromCache = isFromCache;
        markComplete(getProductLoadLatencyMetric(), isFromCache);
    }

    /**
     * Completes one sub-metric, then the combined metric if both loads are in. Example: the
     * product arrives from service, then the hero image from cache. The product is logged as
     * FROM_SERVICE_SUCCESS and the image as FROM_CACHE. On the second call the combined metric is
     * logged as FROM_SERVICE_SUCCESS, because the two did not both come from cache.
     */
    private void markComplete(LatencyMetric latencyMetric, boolean isFromCache) {
        LatencyMetricStatus latencyMetricStatus = isFromCache ?
                LatencyMetricStatus.FROM_CACHE : LatencyMetricStatus.FROM_SERVICE_SUCCESS;
        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, latencyMetricStatus);
        if (isDetailPageAtfLoadComplete()) {
            logDetailPageAtfLoadCompleteMetric();
        }
    }

    private boolean isDetailPageAtfLoadComplete() {
        return mIsDetailPageProductLoadComplete && mIsDetailPageImageLoadComplete;
    }

    private void logDetailPageAtfLoadCompleteMetric() {
        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                getProductAndHeroImageLoadLatencyMetric(),
                getDetailPageAtfLoadCacheStatus());
    }

    /**
     * FROM_CACHE only when product and hero image both reported a cache load; any service load, or
     * a load not yet reported, gives FROM_SERVICE_SUCCESS.
     */
    private LatencyMetricStatus getDetailPageAtfLoadCacheStatus() {
        if (mIsProductLoadFromCache && mIsHeroImageLoadFromCache) {
            return LatencyMetricStatus.FROM_CACHE;
        }

        return LatencyMetricStatus.FROM_SERVICE_SUCCESS;
    }

    /**
     * Mirrors detailPageProductLoaded for the hero image, completing the metric that
     * startHeroImageLatencyMetric created most recently, or null if it was never called.
     */
    public void detailpageHeroImageLoaded(boolean isFromCache) {
        mIsDetailPageImageLoadComplete = true;
        mIsHeroImageLoadFromCache = isFromCache;
        markComplete(getHeroImageLoadLatencyMetric(), isFromCache);
    }

    /**
     * Both metrics take the combined cache status as of this call, so if either load has not yet
     * reported they are tagged FROM_SERVICE_SUCCESS.
     */
    public void detailPageEntranceAnimationComplete() {
        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                getDetailPageAnimationlatencyMetric(),
                getDetailPageAtfLoadCacheStatus());
        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                getCriticalLoadLatencyMetric(),
                getDetailPageAtfLoadCacheStatus());
    }

    /**
     * Restarting closes a still-open previous hero-image metric as FROM_SERVICE_ABANDONED before
     * replacing it, so a new image request does not leave the old timing open.
     */
    public void startHeroImageLatencyMetric(String tag) {
        if ((getHeroImageLoadLatencyMetric() != null)
                && !getHeroImageLoadLatencyMetric().isComplete()) {
            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(getHeroImageLoadLatencyMetric(),
                    LatencyMetricStatus.FROM_SERVICE_ABANDONED);
        }
        setHeroImageLoadLatencyMetric(
                mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                        LatencyMetricType.DP_HERO_IMAGE_LOAD, tag));
    }

    /**
     * Same restart rule as startHeroImageLatencyMetric, applied to the entrance-animation metric.
     */
    public void startDetailPageAnimationlatencyMetric(String tag) {
        if ((getDetailPageAnimationlatencyMetric() != null)
                && !getDetailPageAnimationlatencyMetric().isComplete()) {
            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                    getDetailPageAnimationlatencyMetric(),
                    LatencyMetricStatus.FROM_SERVICE_ABANDONED);
        }
        setDetailPageAnimationlatencyMetric(mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                LatencyMetricType.DP_ENTRANCE_ANIMATION, tag));
    }

    /**
     * Closes all five metrics as FROM_SERVICE_FAILURE; tryCompleteWithStatus skips those already
     * complete or never started, so metrics that finished earlier keep their earlier status.
     */
    public void onProductLoadError() {
        tryCompleteWithStatus(getProductLoadLatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_FAILURE);
        tryCompleteWithStatus(getCriticalLoadLatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_FAILURE);
        tryCompleteWithStatus(getProductAndHeroImageLoadLatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_FAILURE);
        tryCompleteWithStatus(getHeroImageLoadLatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_FAILURE);
        tryCompleteWithStatus(getDetailPageAnimationlatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_FAILURE);
    }

    /**
     * Same sweep as onProductLoadError, with FROM_SERVICE_CANCELLED.
     */
    public void onProductLoadCancelled() {
        tryCompleteWithStatus(getProductLoadLatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_CANCELLED);
        tryCompleteWithStatus(getCriticalLoadLatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_CANCELLED);
        tryCompleteWithStatus(getProductAndHeroImageLoadLatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_CANCELLED);
        tryCompleteWithStatus(getHeroImageLoadLatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_CANCELLED);
        tryCompleteWithStatus(getDetailPageAnimationlatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_CANCELLED);
    }

    /**
     * Same sweep, with FROM_SERVICE_ABANDONED.
     */
    public void abandonUnfinished() {
        tryCompleteWithStatus(getProductLoadLatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_ABANDONED);
        tryCompleteWithStatus(getCriticalLoadLatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_ABANDONED);
        tryCompleteWithStatus(getProductAndHeroImageLoadLatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_ABANDONED);
        tryCompleteWithStatus(getHeroImageLoadLatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_ABANDONED);
        tryCompleteWithStatus(getDetailPageAnimationlatencyMetric(),
                LatencyMetricStatus.FROM_SERVICE_ABANDONED);
    }

    /**
     * The null check covers the hero-image and animation metrics before their start methods run.
     * The isComplete check keeps a metric already logged from being completed a second time with a
     * different status.
     */
    private void tryCompleteWithStatus(LatencyMetric metric, LatencyMetricStatus status) {
        if ((metric != null) && !metric.isComplete()) {
            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(metric, status);
        }
    }

}
