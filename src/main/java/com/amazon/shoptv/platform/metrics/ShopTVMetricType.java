package com.amazon.shoptv.platform.metrics;

/**
 * ShopTV Metric type
 */

public interface ShopTVMetricType {
    /**
     * ShopTVMetric.getName returns this value, so it is reported as the metric's name.
     */
    public String getName();
}
