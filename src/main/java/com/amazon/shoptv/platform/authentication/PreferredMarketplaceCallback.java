package com.amazon.shoptv.platform.authentication;

/**
 * Callback used to retrieve the preferred marketplace.
 */
public interface PreferredMarketplaceCallback<T> {

  /**
   * Callback to be executed on success.
   *
   * @param object data to callback with on success
   */
  void onSuccess(T object);
}
