/*
 * A metric type carrying a name set at construction; ShopTVMetric.getName returns it as the
 * metric's name.
 */
package com.amazon.shoptv.platform.metrics;

/**
 * ReactNative metric type
 */

public class ReactNativeMetricType implements ShopTVMetricType{

    private String name;

    public ReactNativeMetricType(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
