/*
 * Supplies the shopping-service helper to the dependency graph by asking the stored ServicesModule
 * on each request and rejecting a null answer.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.tvshoppingservice.service.TVShoppingServiceUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesTVShoppingServiceUtilFactory
    implements Factory<TVShoppingServiceUtil> {
  private final ServicesModule module;

  public ServicesModule_ProvidesTVShoppingServiceUtilFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public TVShoppingServiceUtil get() {
    // The helper is fetched from the module on every call, with no caching here; a null return
    // fails at once with a NullPointerException.
    return Preconditions.checkNotNull(
        module.providesTVShoppingServiceUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVShoppingServiceUtil> create(ServicesModule module) {
    return new ServicesModule_ProvidesTVShoppingServiceUtilFactory(module);
  }
}
