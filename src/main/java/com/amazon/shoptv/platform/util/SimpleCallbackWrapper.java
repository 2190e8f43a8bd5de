/*
 * Lets a Callback of TTo receive TFrom results: onSuccess converts with process before forwarding,
 * while cancel and error pass through unchanged. An exception from process goes to the onSuccess
 * caller, not to onError.
 */
package com.amazon.shoptv.platform.util;

public abstract class SimpleCallbackWrapper<TFrom,TTo> implements Callback<TFrom> {

    private final Callback<TTo> mCallback;

    public SimpleCallbackWrapper(Callback<TTo> callback) {
        mCallback = callback;
    }

    @Override
    public void onSuccess(TFrom response) {
        mCallback.onSuccess(process(response));
    }

    protected abstract TTo process(TFrom response);

    @Override
    public void onCancel() {
        mCallback.onCancel();
    }

    @Override
    public void onError(Exception ex) {
        mCallback.onError(ex);
    }

}
