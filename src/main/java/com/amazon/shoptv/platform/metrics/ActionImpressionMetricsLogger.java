package com.amazon.shoptv.platform.metrics;

import android.util.Log;

import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.service.MetricsPostingService;
import com.amazon.shoptv.util.ForegroundBackgroundUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Utility for logging action impression metric event.
 */
@Singleton
public class ActionImpressionMetricsLogger {
    private static final String TAG = ActionImpressionMetricsLogger.class.getCanonicalName();

    @Inject
    PlatformInfo mPlatformInfo;
    @Inject
    MetricsPostingService mPostService;

    /**
     * Running count per metric name, kept in memory until cleared. Each distinct name passed to
     * recordMinervaActionEvent has exactly one entry.
     */
    private final Map<String, Long> mMinervaActionEvents = new HashMap<String, Long>();

    /**
     * Record Minerva Metric Event for given marker.
     *
     * @param metricData the metric name
     *
     * Submits the Minerva Action metrics right away only if the app is in background.
     */
    public void recordMinervaActionEvent(String metricData) {

        // Counting the metric and saving it
        getMinervaActionMetricEvent(metricData);

        // Submit only if App is in background
        if (ForegroundBackgroundUtil.get().isBackground()) {
            submitAllActionImpressionMetrics();
        }
    }

    /**
     * Increments the stored count for the Minerva metric
     * @param metricData the metric name
     */
    private void getMinervaActionMetricEvent(String metricData) {

        // The first call for a name stores 1 and later calls add 1. For example, three calls with
        // the same name leave a count of 3.
        Long count = mMinervaActionEvents.get(metricData);
        if (count == null) {
            mMinervaActionEvents.put(metricData, 1L);
        } else {
            mMinervaActionEvents.put(metricData, count + 1L);
        }

        // Only logging minerva action metrics in Debug builds
        if (mPlatformInfo.isDebugBuild()) {
            Log.i(TAG, "Logging minerva action metric : " + metricData);
        }
    }

    /**
     * API to submit all action and impression metrics and clear them afterwards
     */
    public void submitAllActionImpressionMetrics() {

        // Submit minerva metrics
        submitAllMinervaActionMetrics();

        // Clear all events
        clearAllEvents();
    }

    /**
     * Start processing all minerva metrics and submit them
     */
    private void submitAllMinervaActionMetrics() {

        // Check if there are any metrics to submit
        if (mMinervaActionEvents.isEmpty()) {

            // Only logging the absence of minerva metrics in debug build
            if (mPlatformInfo.isDebugBuild()) {
                Log.i(TAG, "No metric available to submit");
            }
            // An empty map posts nothing, so the posting service never receives an empty batch.
            return;
        }

        ArrayList<MetricEvent> minervaMetricEvents = new ArrayList<MetricEvent>();
        // Builds one event per distinct name carrying its accumulated count, not one event per
        // recorded call.
        for (String marker : mMinervaActionEvents.keySet()) {
            MetricEvent minervaMetricEvent = mPostService.createMinervaMetricEvent(marker, "MINERVA_ACTION");

            // Checking if the Minerva Metric event is null
            if (minervaMetricEvent == null) {
                // A name whose event cannot be created is left out of this batch, but its count
                // stays in the map.
                continue;
            }

            // Adding number of such actions which is being stored in memory
            minervaMetricEvent.addLong("eventCount", mMinervaActionEvents.get(marker));

            // Setting the metric name
            minervaMetricEvent.addString("metricNameEnum", marker);

            // Adding to the list of metric events
            minervaMetricEvents.add(minervaMetricEvent);
        }

        // Only logging the minerva action metrics submission line in debug builds
        if (mPlatformInfo.isDebugBuild()) {
            Log.i(TAG, "Submitting " + minervaMetricEvents.size() + " minerva action metric events");
        }

        // Posting all Minerva metrics to be logged
        mPostService.postMinervaMetrics(minervaMetricEvents);
    }

    /**
     * Clear all events saved in memory
     */
    private void clearAllEvents() {

        // Logging clearing of events in Debug builds
        if (mPlatformInfo.isDebugBuild()) {
            Log.i(TAG, "Clearing all events");
        }

        // After this, every count is gone and the next recorded name starts again at 1.
        mMinervaActionEvents.clear();
    }

}
