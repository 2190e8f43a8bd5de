package com.amazon.client.metrics.nexus;

/**
 * Metadata types which can be logged as AnonymousMobileEventContext or MobileEventContext.
 */
public enum MetadataType {
    /**
     * Chooses whether MetadataProvider builds anonymised or customer-linkable context records.
     */
    ANONYMOUS,
    CUSTOMER_LINKABLE
}
