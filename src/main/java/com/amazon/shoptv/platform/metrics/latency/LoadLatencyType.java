package com.amazon.shoptv.platform.metrics.latency;

import com.amazon.shoptv.platform.metrics.ShopTVMetricType;

/**
 * Metric types for Load Latency metrics. These metrics measure the latency for pages to be interactive in App.
 */
public enum LoadLatencyType implements ShopTVMetricType {

    DEFAULT("Default"),
    DETAIL_PAGE("DP"),
    GATEWAY("GT"),
    LANDING("LP"),
    DOUBLE_UP("DU"),
    ONBOARDING("OP"),
    CHANNEL("CH"),
    SEARCH("SR"),
    SEARCH_RESULTS("SRES"),
    MINI_DETAIL_PAGE("MDP");

    private String mName;

    LoadLatencyType(String metricName) {
        mName = metricName;
    }

    @Override
    public String getName() {
        // The no-arg form always includes the prefix, so DETAIL_PAGE gives "Load_Latency_DP".
        // getName(false) returns the bare code "DP".
        return getName(true);
    }

    public String getName(boolean includePrefix) {
        if (includePrefix) {
            return "Load_Latency_" + mName;
        } else {
            return mName;
        }
    }
}
