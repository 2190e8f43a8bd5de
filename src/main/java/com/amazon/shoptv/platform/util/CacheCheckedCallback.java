/*
 * Async result callback whose success also reports whether the results came from cache.
 */
package com.amazon.shoptv.platform.util;

public interface CacheCheckedCallback<T> {
  void onSuccess(T results, boolean fromCache);

  void onError(Exception exception);

  void onCancel();
}
