package com.amazon.shoptv.platform.metrics;

import android.os.SystemClock;

import com.amazon.shoptv.platform.metrics.latency.LoadLatencyType;

public class LatencyMetric extends ShopTVMetric {

    /**
     * This stays null until a latency is saved, so a boxed Long distinguishes "not measured" from
     * 0.
     */
    private Long mLatencyInMillis;
    private final long mStartTime;
    private boolean mIsComplete;
    private String mAsin;
    private String mSuffix = "";
    private String mMetricName;

    /**
     * Constructor for any latency metric that cannot be determined in one callback
     * @param latencyMetricType
     * @param asin
     */
    LatencyMetric(LatencyMetricType latencyMetricType, String asin) {
        // The clock starts at construction. The metric is incomplete until markComplete is called,
        // and the empty suffix leaves getName equal to the base name.
        super(latencyMetricType);
        mStartTime = getCurrentTime();
        mIsComplete = false;
        mAsin = asin;
        mSuffix = "";
        mMetricName = latencyMetricType.getMetricName();
    }

    /**
     * Constructor for latency metrics that are a part of the page-load metric
     * @param loadLatencyType any load latency type
     * @param millis The amount of milliseconds that the load type represents
     */
    public LatencyMetric(LoadLatencyType loadLatencyType, Long millis) {
        super(loadLatencyType);
        // The start time is back-dated so that start plus latency equals now. For example, now
        // 10000 and millis 250 give a start of 9750. A null millis throws on unboxing.
        mStartTime = getCurrentTime() - millis;
        saveLatency(millis);
        mMetricName = loadLatencyType.getName(false);
    }

    /**
     * Constructor for latency metrics that can be determined in one callback
     * @param latencyMetricType
     * @param millis The number of milliseconds of latency measured
     */
    public LatencyMetric(LatencyMetricType latencyMetricType, Long millis) {
        super(latencyMetricType);
        mStartTime = getCurrentTime() - millis;
        saveLatency(millis);
        mMetricName = latencyMetricType.getMetricName();
    }

    private long getCurrentTime() {
        // This is monotonic and includes deep sleep, so changes to the wall clock do not affect
        // the result.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public String getName() {
        return super.getName() + mSuffix;
    }

    public String getMetricName() {
        return mMetricName;
    }

    void markComplete() {
        // Only the first completion is recorded. Later calls, and calls on metrics built with a
        // known latency, do nothing.
        if (!mIsComplete) {
            saveLatency(getCurrentTime() - mStartTime);
        }
    }

    private void saveLatency(Long latencyInMillis) {
        mIsComplete = true;
        mLatencyInMillis = latencyInMillis;
        // The latency is reported as a double under the key "latency".
        addMetric("latency", mLatencyInMillis.doubleValue());
    }

    public void setSuffix(String suffix) {
        mSuffix = suffix;
    }


    public boolean isComplete() {
        return mIsComplete;
    }

    public Long getLatencyInMillis() {
        return mLatencyInMillis;
    }

    public String getAsin() {
        return mAsin;
    }
}
