// Stand-in for com.amazon.sics.ISicsCache (SICS image cache, outside code, not served).
package com.amazon.sics;

public interface ISicsCache {
    ISicsConfig getConfig();

    /** The observer gets onSicsReady, then every change and error, on the main thread. */
    void registerObserver(ISicsObserver observer);

    /** The cache's image for the id, made on first use. */
    ISicsImage get(IFileIdentifier id) throws SicsException;

    /** Requests made until the matching commit are applied together. */
    void startTransaction(String name) throws SicsException;

    void commitTransaction() throws SicsException;
}
