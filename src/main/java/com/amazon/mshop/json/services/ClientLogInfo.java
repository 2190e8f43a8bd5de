/*
 * Log context sent with client metrics: a session id, a related request id, a page type, a page
 * assembly type and a list of FeatureExperience records. It is not a ServiceRequest itself;
 * ClientMetrics holds one as its logInfo. Every field is null until its setter is called.
 */
package com.amazon.mshop.json.services;

import java.util.List;

public class ClientLogInfo {

    private String sessionId;

    private String relatedRequestId;

    private String pageType;

    private String pageAssemblyType;

    /**
     * Holds the very list passed to setFeatures, so edits to that list after the call are visible
     * here.
     */
    private List<FeatureExperience> features;


    public String getSessionId() {
        return sessionId;
    }


    public void setSessionId(String value) {
        sessionId = value;
    }


    public String getRelatedRequestId() {
        return relatedRequestId;
    }


    public void setRelatedRequestId(String value) {
        relatedRequestId = value;
    }


    public String getPageType() {
        return pageType;
    }


    public void setPageType(String value) {
        pageType = value;
    }


    public String getPageAssemblyType() {
        return pageAssemblyType;
    }


    public void setPageAssemblyType(String value) {
        pageAssemblyType = value;
    }


    public List<FeatureExperience> getFeatures() {
        return features;
    }


    public void setFeatures(List<FeatureExperience> value) {
        features = value;
    }
}
