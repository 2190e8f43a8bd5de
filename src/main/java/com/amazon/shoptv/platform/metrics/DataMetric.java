package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.util.StringUtils;

/**
 * Represents a single event of a DataMetric. This is used to publish and record anything other than
 * counts, shifts or latency events
 *
 */
public class DataMetric extends ShopTVMetric {

    private String mSuffix;

    public DataMetric(DataMetricType metricType, String suffix) {
        super(metricType);
        mSuffix = suffix;
    }

    public DataMetric(ReactNativeMetricType metricType, String suffix) {
        super(metricType);
        mSuffix = suffix;
    }

    public DataMetric(SsnapMetricType metricType, String suffix) {
        super(metricType);
        mSuffix = suffix;
    }

    @Override
    public String getName() {
        // The name always ends with "_", whether or not a suffix is set.
        String name = super.getName() + "_";

        // A null or empty suffix adds nothing. Otherwise the suffix, with whitespace removed, is
        // appended followed by another "_".
        if (mSuffix != null && !mSuffix.isEmpty()) {
            name += StringUtils.removeWhiteSpaces(mSuffix) + "_";
        }

        return name;
    }

}
