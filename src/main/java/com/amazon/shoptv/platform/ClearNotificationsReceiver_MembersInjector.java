/*
 * Sets the receiver's notification-manager and locale fields by direct assignment. injectMembers
 * does both at once, taking one value from each provider. The static setters instead take a value
 * the caller already holds.
 */
package com.amazon.shoptv.platform;

import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearNotificationsReceiver_MembersInjector implements MembersInjector<ClearNotificationsReceiver> {
  private Provider<LocaleManager> mLocaleProvider;

  private Provider<TvNotificationManager> mTvNotificationManagerProvider;

  @Override
  public void injectMembers(ClearNotificationsReceiver instance) {
    // The two assignments are independent, so swapping their order changes nothing.
    injectMTvNotificationManager(instance, mTvNotificationManagerProvider.get());
    injectMLocale(instance, mLocaleProvider.get());
  }

  public static void injectMTvNotificationManager(ClearNotificationsReceiver instance,
      TvNotificationManager mTvNotificationManager) {
    instance.mTvNotificationManager = mTvNotificationManager;
  }

  public static void injectMLocale(ClearNotificationsReceiver instance,
      LocaleManager mLocale) {
    instance.mLocale = mLocale;
  }
}
