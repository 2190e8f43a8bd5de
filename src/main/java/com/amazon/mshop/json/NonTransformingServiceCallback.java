package com.amazon.mshop.json;

/**
 * An extending {@link ServiceCallback} implementation that does not make any transformation on the inbound response, it
 * simply returns the response as-is.
 *
 */
public abstract class NonTransformingServiceCallback<T> implements ServiceCallback<T, T> {

    /*
     * (non-Javadoc)
     * @see com.amazon.mshop.json.ServiceCallback#process(java.lang.Object)
     */
    @Override
    public T process(final T initialResponse) {
        // Return response as-is
        return initialResponse;
    }
}
