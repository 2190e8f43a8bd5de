/*
 * Wraps ApplicationModule.providesWebPlatform in a Dagger Factory so a WebPlatform is obtained by
 * calling get() on the module bound at construction.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.web.WebPlatform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesWebPlatformFactory implements Factory<WebPlatform> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesWebPlatformFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public WebPlatform get() {
    // No caching happens here, and a null result is rejected with NullPointerException.
    return Preconditions.checkNotNull(module.providesWebPlatform(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebPlatform> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesWebPlatformFactory(module);
  }
}
