package com.amazon.client.metrics.nexus;

import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Resolves the upload URL. The marketplace travels in the x-marketplace header, so every
 * marketplace uses the same endpoint.
 */
class EndpointConfiguration {
    private final EndpointTypeProvider mEndpointTypeProvider;

    EndpointConfiguration(final EndpointTypeProvider endpointTypeProvider) {
        mEndpointTypeProvider = endpointTypeProvider;
    }

    /**
     * @return the upload URL, or null when none is configured or it is malformed; the upload then
     *         fails and the files are kept for a later try
     */
    URL getUrlForMarketplaceId(final String marketplaceId) {
        final String endpoint = mEndpointTypeProvider.getEndpoint();
        if (endpoint == null || endpoint.isEmpty()) {
            Log.w(Constants.TAG, "No upload endpoint configured");
            return null;
        }
        try {
            return new URL(endpoint);
        } catch (MalformedURLException e) {
            Log.e(Constants.TAG, "Malformed upload endpoint: " + endpoint, e);
            return null;
        }
    }
}
