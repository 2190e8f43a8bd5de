/*
 * Response holding a list of Feature states and a session id string. Both are null until set, and
 * the setters store the references they are given.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.Feature;

import java.util.List;

public class FeatureStateResponse implements ServiceResponse {

    private List<Feature> mFeatureStates;
    private String mSessionId;

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public List<Feature> getFeatureStates() {
        return mFeatureStates;
    }

    public void setFeatureStates(List<Feature> featureStates) {
        mFeatureStates = featureStates;
    }
}
