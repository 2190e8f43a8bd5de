package com.amazon.shoptv.platform.metrics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Metric attribute values which will be added to a metric
 */
public class ShopTVMetricAttributeValue {

    /**
     * Source retention only, so nothing about the value is checked at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShopTVMetricAttributeKeyDef { }
}
