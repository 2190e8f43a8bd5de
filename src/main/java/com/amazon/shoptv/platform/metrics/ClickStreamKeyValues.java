package com.amazon.shoptv.platform.metrics;

/**
 * One key and value added to a clickstream event as a data point.
 */
public class ClickStreamKeyValues {

    private final String mKey;
    private final String mValue;

    public ClickStreamKeyValues(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }
}
