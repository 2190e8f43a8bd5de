package com.amazon.shoptv.platform.metrics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Key of attribute which will be added to a metric
 */
public class ShopTVMetricAttributeKey {

    /**
     * Source retention means the annotation is dropped at compile time, so any String is accepted
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShopTVMetricAttributeKeyDef { }
}
