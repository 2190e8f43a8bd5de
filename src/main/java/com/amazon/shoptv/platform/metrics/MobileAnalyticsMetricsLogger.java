package com.amazon.shoptv.platform.metrics;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amazon.shoptv.model.checkout.CheckoutItem;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.errorhandling.ShopTVError;
import com.amazon.shoptv.service.MetricsPostingService;
import com.amazon.shoptv.service.externalapi.APICallErrorType;
import com.amazon.shoptv.util.ForegroundBackgroundUtil;
import com.amazon.shoptv.util.StringUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
/**
 * This class is the single entry point for logging metrics. It hands each kind of metric to the
 * matching logger and submits pending metrics.
 */
public class MobileAnalyticsMetricsLogger implements ApplicationComponent {
    private static final String TAG = MobileAnalyticsMetricsLogger.class.getCanonicalName();

    @Inject
    Context                   mContext;
    @Inject
    PlatformInfo              mPlatformInfo;
    @Inject
    LocaleManager             mLocaleManager;
    @Inject
    ActionImpressionMetricsLogger mActionImpressionMetricsLogger;
    @Inject
    MetricsPostingService     mMetricPostingService;
    @Inject
    LatencyMetricsLogger      mLatencyMetricsLogger;
    @Inject
    TimeSpanMetricsLogger     mTimeSpanMetricsLogger;
    @Inject
    ErrorMetricLogger         mErrorMetricsLogger;

    /**
     * Unlike the other loggers this one is created here rather than injected; start() hands it
     * the platform info it reads.
     */
    DataMetricsLogger mDataMetricsLogger = new DataMetricsLogger();

    public void start() {
        DataMetricsLogger_MembersInjector.injectMPlatformInfo(mDataMetricsLogger, mPlatformInfo);
        Log.i(TAG, "start: MobileAnalyticsMetricsLogger has started");
    }

    //records an Exception metric and queues it up for submission
    public void recordError(ShopTVError shopTVError) {
        if (shopTVError == null) {
            return;
        }

        // Only the error's name is recorded, and nothing is submitted here even in background, so
        // errors wait for pauseSession.
        mErrorMetricsLogger.recordErrorEvent(shopTVError.getName());
    }

    /**
     * Checks if the app is in background
     *
     * @return true if the app is not in focus.
     */
    private boolean isAppInBackground() {
        return ForegroundBackgroundUtil.get().isBackground();
    }


    //submits all pending metrics being queued up
    public void pauseSession() {
        // Flushes every queue without checking the background state, so anything still pending is
        // submitted even while in foreground.
        mActionImpressionMetricsLogger.submitAllActionImpressionMetrics();
        mLatencyMetricsLogger.submitAllCompletedLatencyMetrics();
        mTimeSpanMetricsLogger.submitAllMetrics();
        mDataMetricsLogger.submitAllDataMetrics(mMetricPostingService);
        mErrorMetricsLogger.submitAllMetrics();
    }


    public void resumeSession(){

    }

    /**
     * Records an {@link ActionImpressionMetric} and queues it for submission.
     *
     * @param actionImpressionMetric The action impression event that occurred
     */
    public void recordActionImpressionMetric(ActionImpressionMetric actionImpressionMetric) {

        if(actionImpressionMetric == null) {
            return;
        }

        // Only the metric name is passed on, and it is not flushed in background, so it waits for
        // pauseSession.
        mActionImpressionMetricsLogger.recordMinervaActionEvent(actionImpressionMetric.getMetricName());
    }

    /**
     * Records an {@link ActionImpressionMetric} and queues it for submission.
     *
     * @param actionImpressionMetric The action impression event that occurred
     * @param metricNameSuffix Not used when recording the metric
     */
    public void recordActionImpressionMetric(ActionImpressionMetric actionImpressionMetric,
                                             String metricNameSuffix) {

        if(actionImpressionMetric == null) {
            return;
        }

        // Same call as the one-argument overload, so the reported name never carries the suffix.
        mActionImpressionMetricsLogger.recordMinervaActionEvent(actionImpressionMetric.getMetricName());

    }

    /**
     * Start a latency metric, this method will return a {@link LatencyMetric} object
     * containing the type and start time, to be used as a reference for
     * {@link #logLatencyMetricComplete}
     *
     * @param latencyType The {@link LatencyMetricType} associated with this metric
     * @return A {@link LatencyMetric} object containing the type and start time.
     */
    public LatencyMetric logLatencyMetricStart(LatencyMetricType latencyType) {
        // A null non-detail type is handed to the latency logger as is.
        return logLatencyMetricStart(latencyType, null);
    }

    /**
     * Start a latency metric, this method will return a {@link LatencyMetric} object
     * containing the type and start time, to be used as a reference for
     * {@link #logLatencyMetricComplete}
     *
     * @param latencyType The {@link LatencyMetricType} associated with this metric
     * @param nondetailMetricsType The non-detail type of metric
     * @return A {@link LatencyMetric} object containing the type and start time.
     */
    public LatencyMetric logLatencyMetricStart(LatencyMetricType latencyType, String nondetailMetricsType) {
        return mLatencyMetricsLogger.start(latencyType, nondetailMetricsType);
    }

    /**
     * Start a latency metric for checkout, this method will return a {@link LatencyMetric} object
     * containing the type and start time, to be used as a reference for
     * {@link #logLatencyMetricComplete}
     *
     * @param latencyType The {@link LatencyMetricType} associated with this metric
     * @param checkoutItems List of {@link CheckoutItem} to be added for the metric
     * @return A {@link LatencyMetric} object containing the type and start time.
     */
    public LatencyMetric logLatencyMetricStartCheckout(LatencyMetricType latencyType, List<CheckoutItem> checkoutItems) {
        return mLatencyMetricsLogger.start(latencyType, checkoutItems);
    }

    /**
     * Records a {@link TimeSpanMetric}, submitting it right away when the app is in background.
     *
     * @param timeSpanMetric The time span event that occurred
     */
    public void recordDurationMetric(TimeSpanMetric timeSpanMetric) {

        if(timeSpanMetric == null) {
            return;
        }

        mTimeSpanMetricsLogger.recordMinervaTimeSpanEvent(timeSpanMetric.getMetricName(), timeSpanMetric.getDuration());

        // While in background the queue is flushed at once rather than left for pauseSession.
        if (isAppInBackground()) {
            mTimeSpanMetricsLogger.submitAllMetrics();
        }
    }

    /**
     * Records a {@link DataMetric}
     *
     * @param dataMetric The data metric to record
     */
    public void recordDataMetric(DataMetric dataMetric) {

        if(dataMetric == null) {
            return;
        }

        mDataMetricsLogger.recordData(dataMetric);
        if(isAppInBackground()) {
            mDataMetricsLogger.submitAllDataMetrics(mMetricPostingService);
        }
    }

    /**
     * Marks a latency metric as complete based on the supplied {@link LatencyMetric}
     *
     * @param latencyMetric The {@link LatencyMetric} to mark as complete
     */
    public void logLatencyMetricComplete(LatencyMetric latencyMetric) {
        logLatencyMetricComplete(latencyMetric, null);
    }

    /**
     * Marks a latency metric as complete based on the supplied {@link LatencyMetric}
     *
     * @param latencyMetric The {@link LatencyMetric} to mark as complete
     * @param latencyMetricStatus The status of the {@link LatencyMetric} to mark as complete
     */
    public void logLatencyMetricComplete(LatencyMetric latencyMetric, LatencyMetricStatus latencyMetricStatus) {

        if(latencyMetric == null) {
            return;
        }

        // A metric completes only once. A second attempt records no latency and logs a warning
        // action impression instead.
        if (!latencyMetric.isComplete()) {

            mLatencyMetricsLogger.finish(latencyMetric, latencyMetricStatus);
            // A null status is reported under the FROM_SERVICE_SUCCESS name.
            mLatencyMetricsLogger.recordLatencyEvent(latencyMetric.getMetricName(), latencyMetric.getLatencyInMillis(), (latencyMetricStatus == null)? LatencyMetricStatus.FROM_SERVICE_SUCCESS.getName():latencyMetricStatus.getName());

            if(isAppInBackground()) {
                mLatencyMetricsLogger.submitAllCompletedLatencyMetrics();
            }

        } else {

            if (mPlatformInfo.isDebugBuild()) {
                Log.w(TAG, "Attempted to mark latency " + latencyMetric.getName() + " as complete, " +
                        "but it is already completed!");
            }

            // Counted in every build, while the log line above appears only in debug builds.
            recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.WARN_LATENCY_METRIC_ALREADY_COMPLETED));
        }
    }

    /**
     * Marks a latency metric as complete based on the supplied {@link LatencyMetric}
     *
     * @param latencyMetric The {@link LatencyMetric} to mark as complete
     * @param apiCallErrorType The error to be attached to a latencyMetric complete event.
     */
    public void logLatencyMetricCompleteWithAPICallError(LatencyMetric latencyMetric, APICallErrorType apiCallErrorType) {
        // The API error is turned into a status, so the metric is reported under that status
        // instead of success.
        logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.fromAPICallErrorType(apiCallErrorType));
    }

    /**
     * Records a completed latency metric based on the supplied {@link LatencyMetric}
     *
     * @param latencyMetric The completed {@link LatencyMetric} to record
     * @param metricPrefix The prefix string to be attached to the LatencyMetric
     * @param page The page name attached to the LatencyMetric
     * @param metricSuffix The suffix string to be attached to the LatencyMetric
     */
    public void recordLatencyMetric(LatencyMetric latencyMetric, String metricPrefix, String page, String metricSuffix) {

        // latencyMetric must be non-null here, as there is no null check. An incomplete metric is
        // dropped without any record.
        if (!latencyMetric.isComplete()) {
            return;
        }

        // Records the metric twice: here as an event named after the metric and page with the
        // suffix as status, e.g. "Load" and page "Home" give "Load_Home". It is recorded again
        // below as a completed metric.
        mLatencyMetricsLogger.recordLatencyEvent(latencyMetric.getMetricName() + "_" + page, latencyMetric.getLatencyInMillis(), metricSuffix);
        // The second record overwrites the metric's suffix with prefix, page and suffix joined by
        // "_", and may flush in background.
        recordLatencyMetric(latencyMetric,StringUtils.concatenateWithSeparator("_",metricPrefix, page,metricSuffix));

        // Display a Toast on Debug build showing the page name and latency
        if (mPlatformInfo.isDebugBuild() && "_Service_Success".equals(metricSuffix)) {
            // The match is exact and case-sensitive, including the leading underscore.
            Toast.makeText(mContext, page + " | Time = " + latencyMetric.getLatencyInMillis() + "ms", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Records a completed latency metric based on the supplied {@link LatencyMetric}
     *
     * @param latencyMetric The completed {@link LatencyMetric} to record
     * @param metricSuffix The suffix to append to the LatencyMetric
     */
    public void recordLatencyMetric(LatencyMetric latencyMetric, String metricSuffix) {

        if (!latencyMetric.isComplete()) {
            return;
        }

        // Changes the caller's metric, so recording it again replaces the earlier suffix.
        latencyMetric.setSuffix(metricSuffix);
        mLatencyMetricsLogger.addCompletedLatencyMetric(latencyMetric);

        // Same background flush rule as the other record methods.
        if (isAppInBackground()) {
            mLatencyMetricsLogger.submitAllCompletedLatencyMetrics();
        }
    }

}
