package com.amazon.mobile.ssnap.clientstore.manifeststore;

import bolts.Task;

import com.amazon.mobile.ssnap.clientstore.featurestore.FetchResponse;

/**
 * Manifest store for SSNAP.
 */
public interface ManifestStore {

    /**
     * Returns the manifest of the named feature; the task fails when the feature is unknown or its
     * manifest can't be fetched, validated or read.
     */
    Task<FetchResponse<Manifest>> getManifestAsync(String featureName);
}
