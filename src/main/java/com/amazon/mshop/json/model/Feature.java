package com.amazon.mshop.json.model;

/**
 * State of one feature (weblab): its name and the treatment path for this client.
 */
public class Feature {
    private String featureName;
    private String clientTreatmentPath;

    public String getFeatureName() {
        return featureName;
    }

    public String getClientTreatmentPath() {
        return clientTreatmentPath;
    }
}
