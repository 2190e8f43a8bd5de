/*
 * Builds LocaleEnvironmentPreferences from three providers, one per constructor argument. create
 * wraps the providers in a new factory, and every get() asks each provider again and constructs a
 * new instance.
 */
package com.amazon.shoptv.platform;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleEnvironmentPreferences_Factory implements Factory<LocaleEnvironmentPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public LocaleEnvironmentPreferences_Factory(Provider<Context> contextProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {  
    this.contextProvider = contextProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public LocaleEnvironmentPreferences get() {  
    // Values are fetched in constructor order: context, locale manager, then environment manager.
    return new LocaleEnvironmentPreferences(contextProvider.get(), localeManagerProvider.get(), environmentManagerProvider.get());
  }

  /**
   * Declared to return the Factory interface, so callers depend only on get().
   */
  public static Factory<LocaleEnvironmentPreferences> create(Provider<Context> contextProvider, Provider<LocaleManager> localeManagerProvider, Provider<EnvironmentManager> environmentManagerProvider) {  
    return new LocaleEnvironmentPreferences_Factory(contextProvider, localeManagerProvider, environmentManagerProvider);
  }
}
