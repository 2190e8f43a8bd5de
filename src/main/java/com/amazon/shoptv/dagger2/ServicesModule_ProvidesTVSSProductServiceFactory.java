/*
 * Supplies the product service to the dependency graph by asking the stored ServicesModule on each
 * request and refusing a null answer.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.tvshoppingservice.service.TVSSProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesTVSSProductServiceFactory
    implements Factory<TVSSProductService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesTVSSProductServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public TVSSProductService get() {
    // Nothing is cached, so every get() calls the module again; if it returns null, checkNotNull
    // throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesTVSSProductService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVSSProductService> create(ServicesModule module) {
    return new ServicesModule_ProvidesTVSSProductServiceFactory(module);
  }
}
