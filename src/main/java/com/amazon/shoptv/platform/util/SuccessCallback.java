package com.amazon.shoptv.platform.util;

/**
 * A convenient abstract class that extends {@link SuccessErrorCallback}
 * But does not require you to implement onError method
 *
 * @param <T> Type of the callback result object.
 */
public abstract class SuccessCallback<T> extends SuccessErrorCallback<T> {

    /**
     * Errors are dropped silently, so subclasses only need onSuccess.
     */
    @Override
    public void onError(Exception exception) {
        // do nothing
    }
}
