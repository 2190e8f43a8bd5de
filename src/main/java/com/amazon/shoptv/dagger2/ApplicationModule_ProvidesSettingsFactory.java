/*
 * Turns ApplicationModule.providesSettings into a Dagger Factory of Settings, calling the bound
 * module each time get() runs.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesSettingsFactory implements Factory<Settings> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesSettingsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Settings get() {
    // Throws NullPointerException with this message when the module returns null instead of a
    // Settings.
    return Preconditions.checkNotNull(module.providesSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Settings> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesSettingsFactory(module);
  }
}
