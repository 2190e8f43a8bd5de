package com.amazon.shoptv.platform.metrics.latency;

/**
 * Interface used to abstract away the page-specific load metrics & used to provide a type
 * specific to the page they belong to
 */
public interface PageLoadMetricsProvider {

    /**
     * Get the page load latency type for the page
     * @return the page load latency type for the page
     */
    LoadLatencyType getPageLoadLatencyType();
}
