package com.amazon.mobile.ssnap.clientstore.metrics;

public interface SsnapMetric {
    /**
     * Name under which the metric is reported.
     */
    String getName();

    /**
     * Identifies aggregate metrics
     * @return true if aggregate, otherwise false
     */
    boolean isAggregate();
}
