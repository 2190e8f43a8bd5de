package com.amazon.shoptv.platform.authentication;

/**
 * Callback used to retrieve the preferred marketplace with the ability to respond to errors.
 */
public interface PreferredMarketplaceFailableCallback<T> extends PreferredMarketplaceCallback<T> {

  /**
   * Callback to be executed on error.
   *
   * @param e exception that occurred
   */
  void onError(Exception e);
}
