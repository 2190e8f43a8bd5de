/*
 * Dagger factory for DebugSettings: each get takes the Application from its provider and builds a
 * new DebugSettings, so the factory itself holds only the provider.
 */
package com.amazon.mobile.ssnap.debug;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSettings_Factory implements Factory<DebugSettings> {
  private final Provider<Application> applicationProvider;

  public DebugSettings_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DebugSettings get() {
    return new DebugSettings(applicationProvider.get());
  }

  public static Factory<DebugSettings> create(Provider<Application> applicationProvider) {
    return new DebugSettings_Factory(applicationProvider);
  }
}
