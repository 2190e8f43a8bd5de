/*
 * Delivers PlatformInfo through a Dagger Factory: the static create method binds an
 * ApplicationModule, and get() forwards to its providesPlatformInfo method.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.PlatformInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesPlatformInfoFactory implements Factory<PlatformInfo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesPlatformInfoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PlatformInfo get() {
    // A null return is rejected with a NullPointerException, since the provider method is not
    // marked nullable.
    return Preconditions.checkNotNull(module.providesPlatformInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlatformInfo> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPlatformInfoFactory(module);
  }
}
