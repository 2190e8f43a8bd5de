/*
 * Supplies the shopping service to the dependency graph by forwarding each request to the stored
 * ServicesModule and rejecting null results.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesTVShoppingServiceFactory
    implements Factory<TVShoppingService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesTVShoppingServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public TVShoppingService get() {
    // get() keeps no instance of its own and calls the module each time; a null from the module
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesTVShoppingService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVShoppingService> create(ServicesModule module) {
    return new ServicesModule_ProvidesTVShoppingServiceFactory(module);
  }
}
