package com.amazon.client.metrics.nexus;

/**
 * Names the endpoint that events are uploaded to. An app can supply its own implementation by
 * naming the class in its manifest meta-data under this interface's name; the default reads the
 * app's setting NEXUS_SERVICE_URL.
 */
public interface EndpointTypeProvider {
    /**
     * @return the upload URL, or null when none is configured
     */
    String getEndpoint();
}
