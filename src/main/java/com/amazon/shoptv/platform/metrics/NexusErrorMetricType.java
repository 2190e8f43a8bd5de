/*
 * Error metric types, each holding a fixed name string that getName() returns; NexusMetric's error
 * constructor gives these metrics the "Error" type prefix.
 */
package com.amazon.shoptv.platform.metrics;

/**
 * An enumeration of all possible Nexus error metric types
 */
public enum NexusErrorMetricType implements ShopTVMetricType {
    CLICKSTREAM_REQUESTID_NULL("ClickstreamRequestIDNull"),
    SERVICE_CALL_FAILED("ServiceCallFailed"),
    SERVICE_CALL_CANCELLED("ServiceCallCancelled"),
    CHECKOUT_PRICE_MISMATCH("CheckoutPriceMismatch");

    private String mName;

    NexusErrorMetricType(String name) {
        mName = name;
    }

    @Override
    public String getName() {
        return mName;
    }
}
