package com.amazon.shoptv.platform.util;

/**
 * A convenient abstract class that extends {@link Callback} but
 * does not require you to implement onCancel method
 *
 * @param <T> Type of the callback result object.
 */
public abstract class SuccessErrorCallback<T> implements Callback<T> {

    /**
     * Cancellation is ignored, so subclasses need not handle it.
     */
    @Override
    public void onCancel() {
        // do nothing
    }
}
