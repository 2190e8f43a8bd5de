/*
 * Holds DataMetric objects in an in-memory list: recordData appends each one, and
 * submitAllDataMetrics empties the list when it has entries, or logs in debug builds when it has
 * none. mPlatformInfo must be injected before either submit path runs, since both read it.
 */
package com.amazon.shoptv.platform.metrics;

import android.util.Log;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.service.MetricsPostingService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Collects DataMetrics until they are submitted
 */
class DataMetricsLogger {
    @Inject PlatformInfo mPlatformInfo;
    private static final String TAG = DataMetricsLogger.class.getCanonicalName();
    private final List<DataMetric> mDataMetrics = new ArrayList<>();

    void recordData(DataMetric dataMetric) {
        mDataMetrics.add(dataMetric);
    }

    void submitAllDataMetrics(MetricsPostingService postService) {
        // An empty list returns early, so clearAllEvents and its debug log run only when something
        // was recorded.
        if (mDataMetrics.isEmpty()) {
            if (mPlatformInfo.isDebugBuild()) {
                Log.i(TAG, "No data metric available to submit");
            }

            return;
        }

        clearAllEvents();
    }

    private void clearAllEvents() {
        if (mPlatformInfo.isDebugBuild()) {
            Log.i(TAG, "Clearing all data metrics");
        }

        mDataMetrics.clear();
    }

}
