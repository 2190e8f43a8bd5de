package com.amazon.mobile.ssnap.clientstore.featurestore;

import bolts.Task;

/**
 * Specialized storage system for fetching features.
 */
public interface FeatureStore {

    /**
     * Fetch a skin for a handler associated with a given screen.
     * @param featureName featureName associated with one or many screens.
     */
    Task<Feature> getFeatureAsync(String featureName);
}
