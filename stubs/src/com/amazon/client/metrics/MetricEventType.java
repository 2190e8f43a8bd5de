// Stand-in for the device metrics client API (outside code, not served): kind of metric event.
package com.amazon.client.metrics;

public enum MetricEventType {
    AGGREGATING
}
