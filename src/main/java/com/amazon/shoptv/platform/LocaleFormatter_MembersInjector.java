/*
 * Sets LocaleFormatter's mLocale field, which holds a LocaleManager, from a provider each time
 * injectMembers runs.
 */
package com.amazon.shoptv.platform;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocaleFormatter_MembersInjector implements MembersInjector<LocaleFormatter> {
  private Provider<LocaleManager> mLocaleProvider;

  @Override
  public void injectMembers(LocaleFormatter instance) {
    injectMLocale(instance, mLocaleProvider.get());
  }

  /**
   * Writes the field directly, and a second call replaces the earlier manager.
   */
  public static void injectMLocale(LocaleFormatter instance, LocaleManager mLocale) {
    instance.mLocale = mLocale;
  }
}
