/*
 * Sets DebugSettingsFragment's mSettings field: the constructor keeps the Settings provider, and
 * each injectMembers call takes one instance from it and writes it through the static
 * injectMSettings setter, which relies on package access to the field.
 */
package com.amazon.shoptv.ui.debug;

import com.amazon.shoptv.platform.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugSettingsFragment_MembersInjector
    implements MembersInjector<DebugSettingsFragment> {
  private Provider<Settings> mSettingsProvider;

  public DebugSettingsFragment_MembersInjector(Provider<Settings> mSettingsProvider) {
    this.mSettingsProvider = mSettingsProvider;
  }

  @Override
  public void injectMembers(DebugSettingsFragment instance) {
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static void injectMSettings(DebugSettingsFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }
}
