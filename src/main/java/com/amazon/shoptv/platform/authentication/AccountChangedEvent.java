package com.amazon.shoptv.platform.authentication;

/**
 * Used to notify of an account change and execute a callback
 */
public interface AccountChangedEvent {

  /**
   * Callback to perform when the account has changed.
   */
  void onAccountChanged();
}
