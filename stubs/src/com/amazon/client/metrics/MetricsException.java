// Stand-in for the device metrics client API (outside code, not served): a data point could not be added.
package com.amazon.client.metrics;

public class MetricsException extends Exception {
    public MetricsException(String message) {
        super(message);
    }
}
