package com.amazon.client.metrics.nexus;

/**
 * The part of a run context that can change while the app runs.
 */
public interface MutableContext {
    String getSessionId();

    String getCustomerId();

    String getMarketplaceId();
}
