/*
 * Times one page load: the start is taken from the elapsed-realtime clock at construction, and
 * each handler type string maps to the milliseconds elapsed when that handler marked it complete.
 */
package com.amazon.shoptv.platform.metrics.latency;

import android.os.SystemClock;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Object to define a Metric for page load
 * The object can have a {@link LoadLatencyType} to define the event and type of the metric
 */
public class PageLoadMetric {
    private final LoadLatencyType mLoadLatencyType;
    private Map<String, Long> mLatencyStatusCompletionTime;
    /**
     * Field initializer runs before the constructor body; elapsedRealtime is unaffected by
     * wall-clock changes.
     */
    private Long mStartTimeInMills = getCurrentTime();
    private String mAdditionalData;

    PageLoadMetric(final LoadLatencyType metricType) {
        mLoadLatencyType = metricType;
        mLatencyStatusCompletionTime = new HashMap<>();
    }

    private long getCurrentTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Example: start 1000, now 1450 stores and returns 450; a second call for the same handler
     * overwrites it.
     */
    public Long markComplete(String handler) {
        Long completionTime = getCurrentTime() - mStartTimeInMills;
        mLatencyStatusCompletionTime.put(handler, completionTime);
        return completionTime;
    }

    public boolean isComplete(String handler) {
        return mLatencyStatusCompletionTime.containsKey(handler);
    }

    public LoadLatencyType getLoadLatencyType() {
        return mLoadLatencyType;
    }

    public String getAdditionalData() {
        return mAdditionalData;
    }

    public String getName() {
        // Null, empty or whitespace-only data gives the bare type name; otherwise the "_"-joined
        // additional data is appended.
        if (!StringUtils.isNotBlank(mAdditionalData)) {
            return mLoadLatencyType.getName(false);
        }

        return mLoadLatencyType.getName(false)
                + com.amazon.shoptv.util.StringUtils.concatenateWithSeparator("_", mAdditionalData);
    }

    /**
     * Source retention means this annotation is discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdditionalDataDef{}
}
