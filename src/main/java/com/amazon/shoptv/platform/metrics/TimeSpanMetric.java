package com.amazon.shoptv.platform.metrics;

/**
 * TimeSpanMetric are event metrics that pass along specified durations
 */
public class TimeSpanMetric extends ShopTVMetric{

    private String mSuffix = "";
    private long mDuration;
    private String mMetricName;

    /**
     * Constructor for a Timespan Metric with a single ReactNativeMetricType
     *
     * @param metricType The associated ReactNativeMetricType
     * @param duration The associated duration for the time span in milliseconds
     */
    public TimeSpanMetric(ReactNativeMetricType metricType, long duration) {
        // Metric name stays empty for React Native types; only the TimeSpanMetricType constructor
        // fills it.
        super(metricType);
        this.mDuration = duration;
        mMetricName = "";
        // The duration is kept both as a field and as the "latency" value. The cast to double
        // loses precision above 2^53 ms.
        addMetric("latency", (double) duration);
    }

    /**
     * Constructor for a Timespan Metric with a single TimeSpanMetricType
     *
     * @param metricType The associated TimeSpanMetricType
     * @param duration The associated duration for the time span in milliseconds
     */
    public TimeSpanMetric(TimeSpanMetricType metricType, long duration) {
        super(metricType);
        this.mDuration = duration;
        mMetricName = metricType.getMetricName();
        addMetric("latency", (double) duration);
    }

    /**
     * Return name appended with the optional suffix
     *
     * @return String
     */
    @Override
    public String getName() {
        // The underscore is always added. With no suffix set, a name ends in "_"; a null suffix
        // appends "null".
        return super.getName() + "_" + mSuffix;
    }

    /**
     * Simple getter for metric name
     *
     * @return Metric name
     */
    public String getMetricName() {
        return mMetricName;
    }

    /**
     * Set suffix
     *
     * @param suffix suffix appended to the metric name
     */
    public void setSuffix(String suffix) {
        mSuffix = suffix;
    }

    public long getDuration() {
        return mDuration;
    }
}
