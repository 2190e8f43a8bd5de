// Stand-in for the device metrics client API (outside code, not served): upload priority of a metric event.
package com.amazon.client.metrics;

public enum Priority {
    NORMAL,
    HIGH,
    RESERVED_FOR_NON_ANONYMOUS_METRICS
}
