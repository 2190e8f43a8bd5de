/*
 * Holds only a source-retained annotation marking latency type definitions; no runtime data.
 */
package com.amazon.shoptv.platform.metrics.latency;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Types of PageLoadLatency definitions
 */
public class PageLoadLatencyType {
    @Retention(RetentionPolicy.SOURCE)
    public @interface LatencyTypeDef {
    }
}
