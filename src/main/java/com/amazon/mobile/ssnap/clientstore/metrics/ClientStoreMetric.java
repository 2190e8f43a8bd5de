/*
 * Lists the client store's metrics, each reporting its enum constant name as its metric name and
 * carrying a fixed aggregate flag. Only DEEPLINK_LAUNCH_UNHANDLED and
 * URL_INTERCEPTION_LAUNCH_UNHANDLED pass true; every other constant uses the no-argument
 * constructor, which delegates with false.
 */
package com.amazon.mobile.ssnap.clientstore.metrics;

public enum ClientStoreMetric implements SsnapMetric {
    CACHE_HIT,
    DEEPLINK_LAUNCH_UNHANDLED(true),
    FIF_LAUNCH,
    FIF_MERGE,
    FIF_READ_FAILURE,
    FIF_REMOTE_SYNC_FAILURE_FETCHING,
    FIF_REMOTE_SYNC_FAILURE_PARSING,
    FIF_REMOTE_SYNC_SUCCESS,
    FILE_STORE_REQUEST_FAILED_HIT_ASSET,
    FILE_STORE_RESPONSE_CODE,
    MANIFEST_PARSE_ERROR,
    MANIFEST_STORE_CACHE_EXPIRED,
    MANIFEST_STORE_CACHE_HIT,
    MANIFEST_STORE_CACHE_MISS,
    MANIFEST_STORE_TTL_ZERO,
    SIGNATURE_HEADER_NOT_FOUND,
    SIGNATURE_VALIDATION_FAILED,
    DLS_CYCLIC_DEPENDENCY_DETECTED,
    STAGED_DEPLOYMENTS_DISTRIBUTION_INVALID,
    STAGED_DEPLOYMENTS_INVALID_MANIFEST,
    STAGED_DEPLOYMENTS_TREATMENT_ALLOCATION,
    URL_INTERCEPTION_LAUNCH_UNHANDLED(true);

    private final boolean isAggregate;

    ClientStoreMetric(final boolean isAggregate) {
        this.isAggregate = isAggregate;
    }

    ClientStoreMetric() {
        this(false);
    }

    @Override
    public String getName() {
        // Renaming a constant changes the name under which its metric is reported, since name() is
        // returned as is.
        return name();
    }

    @Override
    public boolean isAggregate() {
        return this.isAggregate;
    }
}
