package com.amazon.shoptv.model.config;

import java.util.List;

import lombok.Setter;

/**
 * Contains response from {@code GetConfig} API.
 */
@Setter
public class GetConfigResponse {
    /**
     * Represents the support status of the current containing app.
     */
    private ClientSupportStatus clientSupportStatus;

    /**
     * List of feature type items.
     */
    private List< FeatureDiscoveryConfig > featureDiscoveryConfig;
}
