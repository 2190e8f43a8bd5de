// Stand-in for the device metrics client API (outside code, not served): one named value of a metric event.
package com.amazon.client.metrics;

public class DataPoint {
    private final String mName;
    private final String mValue;
    private final int mSamples;
    private final DataPointType mType;

    public DataPoint(String name, String value, int samples, DataPointType type) {
        mName = name;
        mValue = value;
        mSamples = samples;
        mType = type;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

    public int getSamples() {
        return mSamples;
    }

    public DataPointType getType() {
        return mType;
    }
}
