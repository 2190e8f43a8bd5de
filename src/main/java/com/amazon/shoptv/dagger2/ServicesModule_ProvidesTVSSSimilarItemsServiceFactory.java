/*
 * Supplies the similar-items service to the dependency graph by delegating every request to the
 * held ServicesModule and failing fast on null.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.tvshoppingservice.service.TVSSSimilarItemsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesTVSSSimilarItemsServiceFactory
    implements Factory<TVSSSimilarItemsService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesTVSSSimilarItemsServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public TVSSSimilarItemsService get() {
    // Each call goes straight to the module, so the module decides whether callers share one
    // instance; a null result throws a NullPointerException here.
    return Preconditions.checkNotNull(
        module.providesTVSSSimilarItemsService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path that only wraps the module; the module is first used at get().
   */
  public static Factory<TVSSSimilarItemsService> create(ServicesModule module) {
    return new ServicesModule_ProvidesTVSSSimilarItemsServiceFactory(module);
  }
}
