/*
 * Fills LocaleChangedService's mLocaleManager field. injectMembers takes one value from the
 * provider per call and hands it to the static setter.
 */
package com.amazon.shoptv.platform;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocaleChangedService_MembersInjector implements MembersInjector<LocaleChangedService> {
  private Provider<LocaleManager> mLocaleManagerProvider;

  @Override
  public void injectMembers(LocaleChangedService instance) {
    injectMLocaleManager(instance, mLocaleManagerProvider.get());
  }

  /**
   * Static, so code that already holds a manager can set the field without a provider.
   */
  public static void injectMLocaleManager(LocaleChangedService instance, LocaleManager mLocaleManager) {
    instance.mLocaleManager = mLocaleManager;
  }
}
