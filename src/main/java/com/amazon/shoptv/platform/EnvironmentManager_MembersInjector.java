/*
 * Sets an EnvironmentManager's preferences field. injectMembers takes a fresh value from the held
 * provider on each call, while the static setter takes a value the caller already has.
 */
package com.amazon.shoptv.platform;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentManager_MembersInjector implements MembersInjector<EnvironmentManager> {
  private Provider<Preferences> mPreferencesProvider;

  @Override
  public void injectMembers(EnvironmentManager instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  public static void injectMPreferences(EnvironmentManager instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
