package com.amazon.shoptv.platform.metrics;

public class MetricsUtil {

    /**
     * Helper to remove any prefix from Metric Suffix
     *
     * @param suffix       the String representation value to which the prefix needs to be removed.
     * @param prefix       the String prefix that needs to be removed.
     */
    public static String removePrefixFromMetricSuffix(String prefix, String suffix) {
        // A null suffix gives null, whatever the prefix is.
        if (suffix == null) {
            return null;
        }

        if (prefix == null) {
            return suffix;
        }

        // Repeated prefixes are all stripped. For example, prefix "A_" and suffix "A_A_OK" give
        // "OK".
        if (suffix.startsWith(prefix)) {
            return removePrefixFromMetricSuffix(prefix, suffix.substring(prefix.length()));
        }

        return suffix;
    }

    /**
     * Helper to concatenate metric name and suffix to form the final metric String.
     *
     * @param metricName   the String representation of value to which the suffix to be appended.
     * @param metricSuffix the String suffix that needs to be appended.
     */
    public static String concatenateSuffix(String metricName, String metricSuffix) {
        // If either part is null, metricName is returned as it is, which may itself be null.
        if (metricName == null || metricSuffix == null) {
            //no other option other than to return to normal if nothing can be concatenated
            return metricName;
        }
        // For example, "Checkout" and "SUCCESS" give "Checkout_SUCCESS".
        return new StringBuilder(metricName).append("_").append(metricSuffix).toString();
    }
}
