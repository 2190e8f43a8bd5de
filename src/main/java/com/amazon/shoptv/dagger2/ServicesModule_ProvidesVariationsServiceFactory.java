/*
 * Supplies the variations service to the dependency graph by delegating each request to the stored
 * ServicesModule and checking the result for null.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.VariationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesVariationsServiceFactory
    implements Factory<VariationsService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesVariationsServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public VariationsService get() {
    // No instance is kept here, so the module runs on each call; a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesVariationsService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VariationsService> create(ServicesModule module) {
    return new ServicesModule_ProvidesVariationsServiceFactory(module);
  }
}
