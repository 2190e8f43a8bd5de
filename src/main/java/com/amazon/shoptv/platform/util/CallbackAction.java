/*
 * Result-less callback that signals success, failure with an exception, or cancellation.
 */
package com.amazon.shoptv.platform.util;

public interface CallbackAction {
  void onSuccess();

  void onError(Exception exception);

  void onCancel();
}
