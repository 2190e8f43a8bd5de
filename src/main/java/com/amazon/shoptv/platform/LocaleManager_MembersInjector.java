/*
 * Injects a Context and a LocaleEnvironmentPreferences into LocaleManager's fields. injectMembers
 * fetches each from its provider and passes it to a static setter.
 */
package com.amazon.shoptv.platform;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocaleManager_MembersInjector implements MembersInjector<LocaleManager> {
  private Provider<Context> mContextProvider;

  private Provider<LocaleEnvironmentPreferences> mPreferencesProvider;

  @Override
  public void injectMembers(LocaleManager instance) {
    // Context is set before preferences, and each provider is asked once per injectMembers call.
    injectMContext(instance, mContextProvider.get());
    // The LocaleEnvironmentPreferences constructor itself takes a LocaleManager, so the two types
    // refer to each other.
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  public static void injectMContext(LocaleManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMPreferences(LocaleManager instance, LocaleEnvironmentPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
