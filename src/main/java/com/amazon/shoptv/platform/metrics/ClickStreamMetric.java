/*
 * Holds one logical clickstream event: basic page info plus optional extra key/value pairs and a
 * path string. These three are fixed at construction, while the extra key-values can be attached
 * later.
 */
package com.amazon.shoptv.platform.metrics;

import android.util.Pair;

import java.util.List;

/**
 * Metric object which aims to capture all event data related to a logical clickstream event.
 */
public class ClickStreamMetric {

    private final ClickStreamMetricBasicInfo mBasicInfo;
    private final List<Pair<String, String>> mExtraInfo;
    private final String mPathInfo;
    private List<Pair<String, String>> mExtraKeyValues;

    /**
     * Extra info and path stay null here, so readers of their getters must handle null.
     */
    public ClickStreamMetric(ClickStreamMetricBasicInfo basicInfo) {
        this(basicInfo, null, null);
    }

    public ClickStreamMetric(ClickStreamMetricBasicInfo basicInfo, List<Pair<String, String>> extraInfo, String pathInfo) {
        mBasicInfo = basicInfo;
        mExtraInfo = extraInfo;
        mPathInfo = pathInfo;
    }

    public ClickStreamMetricBasicInfo getBasicInfo() {
        return mBasicInfo;
    }

    public List<Pair<String, String>> getExtraInfo() {
        return mExtraInfo;
    }

    public String getPathInfo() {
        return mPathInfo;
    }

    /**
     * Keeps the list reference as given. The list is null until this is called and can be replaced
     * later.
     */
    public void setExtraKeyValues(List<Pair<String, String>> extraKeyValues) {
        mExtraKeyValues = extraKeyValues;
    }

    public List<Pair<String, String>> getExtraKeyValues() {
        return mExtraKeyValues;
    }
}
