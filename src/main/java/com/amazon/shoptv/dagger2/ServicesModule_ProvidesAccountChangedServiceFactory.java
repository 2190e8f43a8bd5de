/*
 * Dagger Factory that produces AccountChangedService by calling
 * ServicesModule.providesAccountChangedService on the module instance passed at construction.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.authentication.AccountChangedService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesAccountChangedServiceFactory implements Factory<AccountChangedService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesAccountChangedServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public AccountChangedService get() {
    // Each get() calls the module again; a null return becomes a NullPointerException carrying
    // this message. create is a static shortcut for the constructor.
    return Preconditions.checkNotNull(module.providesAccountChangedService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountChangedService> create(ServicesModule module) {
    return new ServicesModule_ProvidesAccountChangedServiceFactory(module);
  }
}
