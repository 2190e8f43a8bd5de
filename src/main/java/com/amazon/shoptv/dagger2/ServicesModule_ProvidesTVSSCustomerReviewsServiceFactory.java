/*
 * Supplies the customer-reviews service to the dependency graph by handing each request to the
 * given ServicesModule and rejecting a null result.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.tvshoppingservice.service.TVSSCustomerReviewsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesTVSSCustomerReviewsServiceFactory
    implements Factory<TVSSCustomerReviewsService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesTVSSCustomerReviewsServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public TVSSCustomerReviewsService get() {
    // The module method runs again on every get(), since no instance is kept here; a null return
    // makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesTVSSCustomerReviewsService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVSSCustomerReviewsService> create(ServicesModule module) {
    return new ServicesModule_ProvidesTVSSCustomerReviewsServiceFactory(module);
  }
}
