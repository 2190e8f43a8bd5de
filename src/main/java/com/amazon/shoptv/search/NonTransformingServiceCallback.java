package com.amazon.shoptv.search;

/**
 * An extension of {@code ServiceCallback} that implements methods that turn it into
 * a non-transforming callback.
 * @param <T> the type of the result that the server call returns
 */
public abstract class NonTransformingServiceCallback<T> implements ServiceCallback<T, T> {

    /**
     * Returns the server result unchanged, because the input and output types are the same.
     */
    @Override
    public final T process(T result) {
        return result;
    }
}
