/*
 * Supplies Platform objects through Dagger's Factory interface by calling
 * ApplicationModule.providesPlatform on the module given at construction.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.Platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesPlatformFactory implements Factory<Platform> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesPlatformFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Platform get() {
    // Each call goes back to the module, with no caching in this class, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.providesPlatform(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Platform> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPlatformFactory(module);
  }
}
