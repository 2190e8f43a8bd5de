package com.amazon.weblab.mobile.metrics;

/**
 * A metric of the weblab client, recorded through {@link MobileWeblabMetricsUtil}.
 */
public interface IMobileWeblabMetric {
    void logTime(String timeMetricName, double timeInMillis);

    void log(String counterMetricName, int counterValue);

    void increment(String counterMetricName, double incrementValue);

    void logError(String counterMetricName, String errorMessage, int counterValue);

    Object getMetric();
}
