/*
 * Request listing feature names to check; callers may add names straight to the list returned by
 * getCheckFeatures.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds data to make a Feature State Request
 */
public class FeatureStateRequest implements ServiceRequest {

    private List<String> mCheckFeatures;

    /**
     * Starts with an empty list, so getCheckFeatures is not null on a fresh object, although
     * setCheckFeatures can still replace it, even with null.
     */
    public FeatureStateRequest() {
        setCheckFeatures(new ArrayList<String>());
    }

    public List<String> getCheckFeatures() {
        return mCheckFeatures;
    }

    public void setCheckFeatures(List<String> checkFeatures) {
        mCheckFeatures = checkFeatures;
    }
}
