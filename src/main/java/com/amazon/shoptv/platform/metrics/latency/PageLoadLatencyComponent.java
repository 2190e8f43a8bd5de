package com.amazon.shoptv.platform.metrics.latency;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Identifies a page component whose load latency is measured.
 */
public class PageLoadLatencyComponent {

    /**
     * Source retention only: the annotation is discarded at compile time and has no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LatencyTagDef {
    }

    // used for measurements and ties measurement to a specific component by tag
    private final String mBaseTag;
    private String mAsin;
    private String mAdditionalData;

    /**
     * Creates the measurement tag for this component load
     *
     * @param baseTag    - base details about the an identifier tying up this load measurement, must be non-null, use to measure latency
     * @param asinNumber - an additional identifying factor to include with the measurement of this component
     */
    public PageLoadLatencyComponent(@LatencyTagDef String baseTag, String asinNumber) {
        mBaseTag = baseTag;
        mAsin = asinNumber;
        // Without additional data, getTag returns the base tag alone.
        mAdditionalData = null;
    }

    /**
     * Alternative useage - allows you to include additional details to be included in the metric measurement.
     *
     * @param baseTag        - base details about the an identifier tying up this load measurement, must be non-null, use to measure latency
     * @param asinNumber     - an additional identifying factor to include with the measurement of this component
     * @param additionalData - placeholder field used to suffix a description of the content that has additional information
     */
    public PageLoadLatencyComponent(@LatencyTagDef String baseTag, String asinNumber, String additionalData) {
        mBaseTag = baseTag;
        mAsin = asinNumber;
        setAdditionalData(additionalData);
    }

    /**
     * Alternative useage - allows you to include additional details to be included in the metric measurement.
     *
     * @param baseTag        - base details about the an identifier tying up this load measurement, must be non-null, use to measure latency
     * @param asinNumber     - an additional identifying factor to include with the measurement of this component
     * @param additionalData - placeholder field used to suffix a description of the content that has additional information
     */
    public PageLoadLatencyComponent(@LatencyTagDef String baseTag, String asinNumber, int additionalData) {
        mBaseTag = baseTag;
        mAsin = asinNumber;
        // The int is stored as its decimal string, so 3 becomes "3". It is never blank and always
        // appears in getTag.
        setAdditionalData(additionalData);
    }


    /**
     * Set suffix on metric with this value
     *
     * @param additionalData - some kind of additional information to include with the metric measurement
     */
    public void setAdditionalData(String additionalData) {
        mAdditionalData = additionalData;
    }

    /**
     * Set suffix on metric with this value
     *
     * @param additionalData - some kind of additional information to include with the metric measurement
     */
    public void setAdditionalData(int additionalData) {
        mAdditionalData = String.valueOf(additionalData);
    }

    /**
     * @return - String with base tag
     */
    String getBaseTag() {
        return mBaseTag;
    }

    /**
     * @return - String with additionalData
     */
    String getAdditionalData() {
        return mAdditionalData;
    }

    public String getTag() {

        String tag = mBaseTag;

        // Null, empty and whitespace-only data are skipped. The project's StringUtils is fully
        // qualified because the commons-lang StringUtils is imported under the same name.
        if (StringUtils.isNotBlank(mAdditionalData)) {
            tag += com.amazon.shoptv.util.StringUtils.concatenateWithSeparator("_", mAdditionalData);
        }

        return tag;
    }

    public String getAsin() {
        return mAsin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PageLoadLatencyComponent that = (PageLoadLatencyComponent) o;
        // Equality uses the base tag and additional data. ASIN is ignored, so components that
        // differ only in ASIN are equal.
        return new EqualsBuilder()
                .append(mBaseTag, that.mBaseTag)
                .append(mAdditionalData, that.mAdditionalData)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the base tag only, which stays consistent with equals since equal objects share
        // it. Changing additional data after insertion into a hash set keeps the hash but changes
        // equality.
        return new HashCodeBuilder(17, 37)
                .append(mBaseTag)
                .toHashCode();
    }
}
