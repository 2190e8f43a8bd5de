/*
 * Read-only wrapper around a list of feature discovery config entries.
 */
package com.amazon.shoptv.model.config;

import java.util.List;

import lombok.Getter;

public class ConfigFeatureDiscovery {
    @Getter
    private List<FeatureDiscoveryConfig> featureDiscoveryConfig;
}
