/*
 * Factory for AppUnavailableDisplayService whose get() delegates to
 * ServicesModule.providesAppUnavailableService, a method whose name differs from the type it
 * returns.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.AppUnavailableDisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesAppUnavailableServiceFactory implements Factory<AppUnavailableDisplayService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesAppUnavailableServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public AppUnavailableDisplayService get() {
    // Runs the module method on every call and rejects null with a NullPointerException, matching
    // the contract of a non-@Nullable provider.
    return Preconditions.checkNotNull(module.providesAppUnavailableService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppUnavailableDisplayService> create(ServicesModule module) {
    return new ServicesModule_ProvidesAppUnavailableServiceFactory(module);
  }
}
