/*
 * Writes five dependencies into the fields of an already built Platform. injectMembers takes one
 * value from each provider and passes it to a static setter that assigns the matching field. The
 * setters can also be called directly to set a single field without this injector's providers.
 */
package com.amazon.shoptv.platform;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Platform_MembersInjector implements MembersInjector<Platform> {
  private Provider<EnvironmentManager> mEnvironmentProvider;

  private Provider<LocaleManager> mLocaleProvider;

  private Provider<Preferences> mPreferencesGlobalProvider;

  /**
   * This has the same type as mPreferencesGlobalProvider. The two Preferences fields on Platform
   * are kept apart only because each provider feeds its own setter.
   */
  private Provider<Preferences> mPreferencesLocaleProvider;

  private Provider<Settings> mSettingsProvider;

  @Override
  public void injectMembers(Platform instance) {
    injectMLocale(instance, mLocaleProvider.get());
    injectMPreferencesGlobal(instance, mPreferencesGlobalProvider.get());
    injectMPreferencesLocale(instance, mPreferencesLocaleProvider.get());
    injectMEnvironment(instance, mEnvironmentProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static void injectMLocale(Platform instance, LocaleManager mLocale) {
    instance.mLocale = mLocale;
  }

  public static void injectMPreferencesGlobal(Platform instance, Preferences mPreferencesGlobal) {
    instance.mPreferencesGlobal = mPreferencesGlobal;
  }

  public static void injectMPreferencesLocale(Platform instance, Preferences mPreferencesLocale) {
    instance.mPreferencesLocale = mPreferencesLocale;
  }

  public static void injectMEnvironment(Platform instance, EnvironmentManager mEnvironment) {
    instance.mEnvironment = mEnvironment;
  }

  public static void injectMSettings(Platform instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }
}
