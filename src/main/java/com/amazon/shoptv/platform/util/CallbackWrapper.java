/*
 * Adapts a Callback of one type to a Callback of another type: successes are converted through
 * process before being forwarded, while errors and cancellations pass through unchanged.
 */
package com.amazon.shoptv.platform.util;

public abstract class CallbackWrapper<TFrom, TTo> implements Callback<TFrom> {
  private final Callback<TTo> mCallback;

  public CallbackWrapper(Callback<TTo> callback) {
    mCallback = callback;
  }

  @Override
  public void onSuccess(TFrom object) {
    mCallback.onSuccess(process(object));
  }

  @Override
  public void onError(Exception exception) {
    mCallback.onError(exception);
  }

  @Override
  public void onCancel() {
    mCallback.onCancel();
  }

  protected abstract TTo process(TFrom object);
}
