/*
 * Fills the Preferences, Settings and Context fields of an existing PlatformInfo by taking one
 * value from each provider in injectMembers and writing it through a static setter for each field.
 */
package com.amazon.shoptv.platform;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatformInfo_MembersInjector implements MembersInjector<PlatformInfo> {
  private Provider<Context> mContextProvider;

  private Provider<Preferences> mPreferencesProvider;

  private Provider<Settings> mSettingsProvider;

  @Override
  public void injectMembers(PlatformInfo instance) {
    // Each get() runs in this order, so it sets when each dependency is obtained. The field writes
    // do not depend on one another.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMPreferences(PlatformInfo instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMSettings(PlatformInfo instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMContext(PlatformInfo instance, Context mContext) {
    instance.mContext = mContext;
  }
}
