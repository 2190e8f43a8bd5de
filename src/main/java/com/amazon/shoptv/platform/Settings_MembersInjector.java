/*
 * Fills the four injected fields of a Settings instance. injectMembers takes one value from each
 * Dagger provider, in the order context, global preferences, locale, environment, and passes each
 * value to a matching static setter that assigns the field directly.
 */
package com.amazon.shoptv.platform;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Settings_MembersInjector implements MembersInjector<Settings> {
  private Provider<Context> mContextProvider;
  private Provider<Preferences> mGlobalPreferencesProvider;
  private Provider<LocaleManager> mLocaleProvider;
  private Provider<EnvironmentManager> mEnvironmentProvider;

  @Override
  public void injectMembers(Settings instance) {
    // Each provider's get() is called exactly once per injection, so whether Settings instances
    // share a value depends on how that provider is scoped.
    injectMContext(instance, mContextProvider.get());
    injectMGlobalPreferences(instance, mGlobalPreferencesProvider.get());
    injectMLocale(instance, mLocaleProvider.get());
    injectMEnvironment(instance, mEnvironmentProvider.get());
  }
  
  /**
   * The static setters can also be called on their own, which lets code that already holds a value
   * set one field without going through the providers.
   */
  public static void injectMContext(Settings instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMGlobalPreferences(Settings instance, Preferences mGlobalPreferences) {
    instance.mGlobalPreferences = mGlobalPreferences;
  }

  public static void injectMLocale(Settings instance, LocaleManager mLocale) {
    instance.mLocale = mLocale;
  }

  public static void injectMEnvironment(Settings instance, EnvironmentManager mEnvironment) {
    instance.mEnvironment = mEnvironment;
  }
}
