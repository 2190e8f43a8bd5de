/*
 * Record of one feature name, its treatment string and a boxed cacheStamp Integer; ClientLogInfo
 * keeps a list of these. All fields start null, and the accessors only read and replace them.
 */
package com.amazon.mshop.json.services;

public class FeatureExperience {

    private String featureName;

    private String treatment;

    private Integer cacheStamp;


    public String getFeatureName() {
        return featureName;
    }


    public void setFeatureName(String value) {
        featureName = value;
    }


    public String getTreatment() {
        return treatment;
    }


    public void setTreatment(String value) {
        treatment = value;
    }


    public Integer getCacheStamp() {
        return cacheStamp;
    }


    public void setCacheStamp(Integer value) {
        cacheStamp = value;
    }
}
