package com.amazon.shoptv.platform.ftvos.notification;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TvNotificationManager's injected mContext field, taking the value from the Context provider
 * each time injectMembers is called.
 */
public final class TvNotificationManager_MembersInjector implements MembersInjector<TvNotificationManager> {
  private Provider<Context> mContextProvider;

  @Override
  public void injectMembers(TvNotificationManager instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Assigns the field directly, as it is package-visible.
   */
  public static void injectMContext(TvNotificationManager instance, Context mContext) {
    instance.mContext = mContext;
  }
}
