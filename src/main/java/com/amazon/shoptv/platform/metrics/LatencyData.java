/*
 * Holds one latency measurement: the event's identifier string, taken from the enum at
 * construction, and a time value. Both are final.
 */
package com.amazon.shoptv.platform.metrics;

/**
 * Latency data info.
 */
public class LatencyData {

    private final String mLatencyMetricEventName;
    private final long mLatencyTime;

    /**
     * Package-private, so instances are created within the metrics package.
     */
    LatencyData(LatencyMetricEvent latencyMetricEvent, long latencyTime) {
        this.mLatencyMetricEventName = latencyMetricEvent.getEventIdentifier();
        this.mLatencyTime = latencyTime;
    }

    public String getLatencyMetricEventName() {
        return mLatencyMetricEventName;
    }

    public long getLatencyTime() {
        return mLatencyTime;
    }
}
