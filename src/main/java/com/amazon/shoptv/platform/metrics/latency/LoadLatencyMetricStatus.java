package com.amazon.shoptv.platform.metrics.latency;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Status definitions for load latency metrics.
 */
public class LoadLatencyMetricStatus {

    /**
     * Source-only marker for load latency event types
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventTypeDef {
    }
}
