/*
 * Builds a metric name by joining a type prefix, an optional name prefix, the base name and an
 * optional suffix with underscores. Each constructor picks the type prefix from the kind of enum
 * it receives: "Action", "Duration" or "Error"; the React Native constructor takes the prefix from
 * the caller instead.
 */
package com.amazon.shoptv.platform.metrics;

import lombok.ToString;

/**
 * A Nexus-specific metric whose name is built from a type prefix, an optional name prefix
 * and an optional name suffix
 */
@ToString
public class NexusMetric extends ShopTVMetric {

    private String mNamePrefix = null;
    private String mNameSuffix = null;
    private String mTypePrefix = null;

    // An optional name prefix can be added to an action metric
    public NexusMetric(NexusActionMetricType type, String namePrefix) {
        super(type);
        mNamePrefix = namePrefix;
        mTypePrefix = "Action";
    }

    public NexusMetric(NexusDurationMetricType type, String namePrefix, String nameSuffix) {
        super(type);
        mNamePrefix = namePrefix;
        mNameSuffix = nameSuffix;
        mTypePrefix = "Duration";
    }

    public NexusMetric(NexusErrorMetricType type, String namePrefix) {
        super(type);
        mNamePrefix = namePrefix;
        mTypePrefix = "Error";
    }

    /**
     * A null typePrefix is not rejected, and getName() then writes it as the text "null".
     */
    public NexusMetric(ReactNativeMetricType type, String namePrefix, String nameSuffix, String typePrefix) {
        super(type);
        mNamePrefix = namePrefix;
        mNameSuffix = nameSuffix;
        mTypePrefix = typePrefix;
    }

    /**
     * Chains through the two-argument constructor to the three-argument one, leaving both prefix
     * and suffix null.
     */
    public NexusMetric(NexusDurationMetricType type) {
        this(type, null);
    }

    public NexusMetric(NexusDurationMetricType type, String namePrefix) {
        this(type, namePrefix, null);
    }

    public NexusMetric(NexusActionMetricType type) {
        this(type, null);
    }

    public NexusMetric(NexusErrorMetricType type) {
        this(type, null);
    }

    /**
     * Only null skips a part, so an empty prefix still adds its separator. For example, with base
     * name "ButtonClick" and name prefix "Home" the result is "Action_Home_ButtonClick", and with
     * prefix "" it is "Action__ButtonClick".
     */
    @Override
    public String getName() {

        StringBuilder sb = new StringBuilder();
        sb.append(mTypePrefix);
        sb.append("_");
        if (mNamePrefix != null) {
            sb.append(mNamePrefix);
            sb.append("_");
        }
        sb.append(super.getName());
        if (mNameSuffix != null) {
            sb.append("_");
            sb.append(mNameSuffix);
        }

        return sb.toString();
    }
}
