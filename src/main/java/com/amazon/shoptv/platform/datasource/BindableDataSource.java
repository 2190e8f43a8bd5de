package com.amazon.shoptv.platform.datasource;

/**
 * Represents a generic data source that has the ability to bind a {@link NotifiableAdapter}
 * to receive updates when the underlying data has changed.
 */
public interface BindableDataSource {
    /**
     * Registers an adapter to receive notifications when the underlying data has changed.
     *
     * @param adapter    notifiable adapter to be registered
     * @param cacheFirst return cached data (if available) before any fetch requests? (if false, just wait for data)
     */
    void bindAdapter(NotifiableAdapter adapter, boolean cacheFirst);
}
