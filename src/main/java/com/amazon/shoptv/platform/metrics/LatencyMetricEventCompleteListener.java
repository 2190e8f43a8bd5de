package com.amazon.shoptv.platform.metrics;

/**
 * Listener interface for completion events of a latency metric
 */
public interface LatencyMetricEventCompleteListener {
    /**
     * Called once per logged entry completed, with the event passed to logComplete.
     */
    void onEventComplete(final LatencyMetricEvent event);
}
