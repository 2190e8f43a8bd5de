/*
 * Wraps ServicesModule.providesAmabotService so Dagger can request an AmabotService through the
 * Factory interface.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.AmabotService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesAmabotServiceFactory implements Factory<AmabotService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesAmabotServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public AmabotService get() {
    return Preconditions.checkNotNull(module.providesAmabotService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmabotService> create(ServicesModule module) {
    // create and the public constructor are equivalent; both just tie a new factory to the given
    // module.
    return new ServicesModule_ProvidesAmabotServiceFactory(module);
  }
}
