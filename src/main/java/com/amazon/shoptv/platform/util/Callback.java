/*
 * Generic async callback that receives a typed result, an exception, or a cancellation.
 */
package com.amazon.shoptv.platform.util;

public interface Callback<T> {
  void onSuccess(T result);

  void onError(Exception exception);

  void onCancel();
}
