/*
 * Wraps ApplicationModule.providesLocalePreferences as a Dagger Factory of Preferences. The static
 * create method or the constructor binds a module, and each get() asks that module for the value.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesLocalePreferencesFactory implements Factory<Preferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesLocalePreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Preferences get() {
    // No instance is cached here. A null result throws NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(module.providesLocalePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preferences> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesLocalePreferencesFactory(module);
  }
}
