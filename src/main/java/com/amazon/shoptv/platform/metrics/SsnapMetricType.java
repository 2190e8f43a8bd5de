/*
 * A metric type whose getName returns exactly the name passed to its constructor, null included.
 */
package com.amazon.shoptv.platform.metrics;

/**
 * SsNAP metric type
 */

public class SsnapMetricType implements ShopTVMetricType {
    private String name;

    public SsnapMetricType(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
