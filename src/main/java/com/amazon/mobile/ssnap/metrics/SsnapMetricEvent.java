package com.amazon.mobile.ssnap.metrics;

import android.net.Uri;
import android.text.TextUtils;

import com.amazon.mobile.ssnap.clientstore.featurestore.Feature;
import com.amazon.mobile.ssnap.clientstore.metrics.SsnapMetric;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Represents information about a SSNAP metrics event.
 */
public class SsnapMetricEvent {

    /**
     * The base metric that this metric event represents.
     */
    private SsnapMetric mBaseMetric;

    /**
     * The name of this metric event.
     */
    private String mMetricLogged;

    /**
     * Additional metadata to be appended to this metric event.
     */
    private Map<String, String> mMetadata = new HashMap<>();

    /**
     * An exception associated with this metric event.
     */
    private Exception mException;

    /**
     * The name of the feature associated with this metric event.
     */
    private String mFeatureName;

    /**
     * Constructor for {@link SsnapMetricEvent}.
     *
     * @param baseMetric  The base metric for this event.
     * @param feature     Information tied to a feature (may be null).
     * @param featureName The feature name (may be null).
     */
    private SsnapMetricEvent(SsnapMetric baseMetric, Feature feature, String featureName) {
        // Set first so the field holds the metric even before the name is derived;
        // generateVerboseMetricName rejects a null baseMetric, so construction fails there.
        mBaseMetric = baseMetric;
        // The name is derived once here and never recomputed.
        mMetricLogged = generateVerboseMetricName(baseMetric, feature, featureName);
        // A non-null feature's own name takes precedence over featureName, matching the middle
        // part of the derived name.
        mFeatureName = feature != null ? feature.getFeatureName() : featureName;
    }

    /**
     * Used only by Builder. The name is taken as already built. The metadata map is stored by
     * reference, not copied.
     */
    private SsnapMetricEvent(String metricLogged, SsnapMetric baseMetric, Map<String, String> metadata, Exception exception, String featureName) {
        mMetricLogged = metricLogged;
        mBaseMetric = baseMetric;
        mMetadata = metadata;
        mException = exception;
        mFeatureName = featureName;
    }

    /**
     * Standard Constructor for {@link SsnapMetricEvent}.
     *
     * @param baseMetric The base metric this event represents.
     */
    public SsnapMetricEvent(SsnapMetric baseMetric) {
        this(baseMetric, null, null);
    }

    /**
     * Standard Constructor for {@link SsnapMetricEvent}.
     *
     * @param baseMetric The base metric this event represents.
     * @param featureName The name of the feature.
     */
    public SsnapMetricEvent(SsnapMetric baseMetric, String featureName) {
        this(baseMetric, null, featureName);
    }

    /**
     * Normalizes the metric name based on the feature information, if applicable.
     */
    private static String generateVerboseMetricName(SsnapMetric baseMetric, Feature feature, String featureName) {
        // Throws IllegalArgumentException on null, so every constructed event has a base metric
        // for the helper to read.
        Preconditions.checkArgument(baseMetric != null, "baseMetric can not be null");

        String generatedName;
        if (feature != null) {
            // Example: base name "X", feature "Cart" and package version 3 give "X-Cart-3". With
            // no manifest, String.format writes the last part as the text "null".
            generatedName = String.format("%s-%s-%s", baseMetric.getName(), feature.getFeatureName(), feature.getManifest() != null ? feature.getManifest().getPackageVersion() : null);
        } else if (!TextUtils.isEmpty(featureName)) {
            // Example: base name "X" with featureName "Cart" gives "X-Cart".
            generatedName = String.format("%s-%s", baseMetric.getName(), featureName);
        } else {
            generatedName = baseMetric.getName();
        }
        return generatedName;
    }

    /**
     * Gets the name of the feature associated with this metric event.
     */
    public String getFeatureName() {
        return mFeatureName;
    }

    /**
     * Gets the name of this metric event.
     */
    public String getName() {
        return mMetricLogged;
    }

    /**
     * Gets the base {@link SsnapMetric} this event represents.
     */
    public SsnapMetric getBaseMetric() {
        return mBaseMetric;
    }

    /**
     * Gets the {@link Exception} that this metric event represents. It will be
     * null for non-exception based metric events.
     */
    public Exception getException() {
        return mException;
    }

    /**
     * Gets the metadata associated with this metric event.
     */
    public Map<String, String> getMetadata() {
        return mMetadata;
    }

    /**
     * Base metric and feature name are not compared. Events with the same derived name, metadata
     * and exception are equal. The exception uses its own equals, which is identity unless
     * overridden.
     */
    @Override
    public boolean equals(final Object o) {
        if (o instanceof SsnapMetricEvent) {
            final SsnapMetricEvent other = (SsnapMetricEvent) o;
            return Objects.equal(getName(), other.getName()) &&
                    Objects.equal(getMetadata(), other.getMetadata()) &&
                    Objects.equal(getException(), other.getException());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, keeping the two consistent.
        return Objects.hashCode(getName(), getMetadata(), getException());
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Builder for the {@link SsnapMetricEvent}.
     */
    public static class Builder {

        private String mFeatureName;
        private List<String> mAppendedMetricNames;
        private Feature mFeature;
        private SsnapMetric mBaseMetric;
        private Map<String, String> mMetadata;
        private Exception mException;

        /**
         * Constructor for {@link Builder}.
         *
         * @param ssnapMetric An instance of SsnapMetric. This cannot be null.
         */
        public Builder(SsnapMetric ssnapMetric) {
            // Rejecting null here means build() never reaches the name generator with a null
            // metric.
            Preconditions.checkArgument(ssnapMetric != null, "ssnapMetric can not be null.");
            mMetadata = new HashMap<>();
            mAppendedMetricNames = new ArrayList<>();
            mBaseMetric = ssnapMetric;
        }

        /**
         * Assigns a feature name to the metric.
         * The name is appended to the {@link SsnapMetric} name.
         *
         * @param featureName The name of the feature.
         */
        public Builder featureName(String featureName) {
            mFeatureName = featureName;
            return this;
        }

        /**
         * Assigns the exception information to the metric.
         *
         * @param exception         The exception.
         */
        public Builder exception(Exception exception) {
            mException = exception;
            return this;
        }

        /**
         * Appends the given {@code metricNameExtension} to the built metric name.
         *
         * Example: identify the type of an asset:
         * <pre>
         *     SsnapMetricEvent assetTypeMetricEvent = new SsnapMetricEvent.Builder(AssetManager_AssetType)
         *         .appendToMetricName(TEMPLATE)
         *         .build();
         * </pre>
         *
         * results in a metric sent with the name {@code "AssetManager_AssetType-TEMPLATE"}
         *
         *
         * @param metricNameExtension This will be joined to the metric name from the default names with
         *                            StringUtils.join(Collection<String>, String).
         */
        public Builder appendToMetricName(String metricNameExtension) {
            // Each call adds one more "-"-separated segment, in call order. Duplicates are kept.
            mAppendedMetricNames.add(metricNameExtension);
            return this;
        }

        /**
         * Adds the given {@link Uri} to the metrics metadata.
         *
         * @param uri The uri to include in the metrics metadata.
         */
        public Builder uri(Uri uri) {
            // uri must be non-null. This shares the "URI" key with metadata(), so whichever call
            // comes later wins.
            mMetadata.put("URI", uri.toString());
            return this;
        }

        /**
         * Adds the given metadata to the metric.
         *
         * @param key   The key of the metadata.
         * @param value The value of the metadata.
         */
        public Builder metadata(String key, String value) {
            // A repeated key replaces the earlier value.
            mMetadata.put(key, value);
            return this;
        }

        /**
         * Builds a metric event from the builder based on the
         * feature and feature name specified.
         *
         * @return The {@link SsnapMetricEvent} for this instance.
         */
        public SsnapMetricEvent build() {
            // Appended segments follow the feature part. Example: "X" with featureName "Cart" and
            // one appended "TEMPLATE" gives "X-Cart-TEMPLATE".
            String baseMetricName = generateVerboseMetricName(mBaseMetric, mFeature, mFeatureName);
            if (!mAppendedMetricNames.isEmpty()) {
                // StringUtils.join writes null elements as empty strings. Example: ["A", "B"] adds
                // "-A-B".
                baseMetricName += "-" + StringUtils.join(mAppendedMetricNames, "-");
            }
            // The builder's own metadata map is handed over, so later metadata() calls on this
            // builder are visible in the built event.
            return new SsnapMetricEvent(baseMetricName, mBaseMetric, mMetadata, mException, mFeatureName);
        }
    }
}
