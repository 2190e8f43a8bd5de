/*
 * Dagger Factory that links the graph to ServicesModule.providesAccountService and holds the
 * module instance it was created with.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.AccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesAccountServiceFactory implements Factory<AccountService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesAccountServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public AccountService get() {
    // Delegates on every call without caching; checkNotNull rejects a null AccountService with a
    // NullPointerException.
    return Preconditions.checkNotNull(module.providesAccountService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountService> create(ServicesModule module) {
    return new ServicesModule_ProvidesAccountServiceFactory(module);
  }
}
