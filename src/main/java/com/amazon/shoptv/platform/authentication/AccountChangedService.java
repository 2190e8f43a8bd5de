/*
 * Tells subscribed AccountChangedEvent listeners that the account has changed. accountChanged
 * hands off to the EventNotifierBase sendNotification method, and onEventNotification logs and
 * runs the callback of each subscriber it is given.
 */
package com.amazon.shoptv.platform.authentication;

import android.util.Log;

import com.amazon.shoptv.platform.util.EventNotifierBase;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Used to notify of an account change
 */
@Singleton
public class AccountChangedService extends EventNotifierBase<AccountChangedEvent> {

  private static final String TAG = AccountChangedService.class.getCanonicalName();

  @Inject
  public AccountChangedService() {
    //nothing
  }

  /**
   * This per-subscriber hook logs before calling onAccountChanged, so each subscriber it receives
   * adds one log line.
   */
  @Override
  public void onEventNotification(final AccountChangedEvent subscriber) {
    Log.i(TAG, "Account changed. Notifying listeners");
    subscriber.onAccountChanged();
  }

  public void accountChanged() {
    sendNotification(true);
  }

  public void start() {
  }
}
