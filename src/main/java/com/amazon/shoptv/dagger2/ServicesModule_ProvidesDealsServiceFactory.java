/*
 * Dagger Factory for DealsService that forwards get() to ServicesModule.providesDealsService.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.DealsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesDealsServiceFactory implements Factory<DealsService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesDealsServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public DealsService get() {
    // A null return from the module triggers a NullPointerException with this message; otherwise
    // the DealsService passes through unchanged.
    return Preconditions.checkNotNull(module.providesDealsService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealsService> create(ServicesModule module) {
    // Each call builds a new factory, tied to the given module.
    return new ServicesModule_ProvidesDealsServiceFactory(module);
  }
}
