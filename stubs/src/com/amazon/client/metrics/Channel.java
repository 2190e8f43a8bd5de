// Stand-in for the device metrics client API (outside code, not served): the channel a metric event is sent on.
package com.amazon.client.metrics;

public enum Channel {
    ANONYMOUS,
    NON_ANONYMOUS
}
