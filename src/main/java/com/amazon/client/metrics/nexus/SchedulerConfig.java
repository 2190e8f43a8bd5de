package com.amazon.client.metrics.nexus;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Base of the scheduler configurations. Subclasses define equals and hashCode over all their
 * fields, because equal configurations share one OS-level scheduler.
 */
public abstract class SchedulerConfig {
    /** Shortest allowed upload interval. */
    static final int MIN_UPLOAD_INTERVAL_SECONDS = 60;
    /** Longest allowed upload interval: one day. */
    static final int MAX_UPLOAD_INTERVAL_SECONDS = 86400;

    @JsonProperty
    protected boolean mRequireWifiOnlyUpload;

    boolean isRequireWifiOnlyUpload() {
        return mRequireWifiOnlyUpload;
    }
}
