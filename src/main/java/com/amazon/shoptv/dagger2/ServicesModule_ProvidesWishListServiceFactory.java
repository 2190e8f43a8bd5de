/*
 * Supplies the wish-list service to the dependency graph by forwarding each request to the held
 * ServicesModule and failing on null.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.WishListService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesWishListServiceFactory
    implements Factory<WishListService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesWishListServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public WishListService get() {
    // Calls the module every time with no caching here; a null from it raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesWishListService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WishListService> create(ServicesModule module) {
    return new ServicesModule_ProvidesWishListServiceFactory(module);
  }
}
