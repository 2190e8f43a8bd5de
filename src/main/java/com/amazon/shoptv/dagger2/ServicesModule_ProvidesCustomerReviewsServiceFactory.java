/*
 * Connects the graph to ServicesModule.providesCustomerReviewsService; the factory stores only the
 * module reference.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.CustomerReviewsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesCustomerReviewsServiceFactory implements Factory<CustomerReviewsService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesCustomerReviewsServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public CustomerReviewsService get() {
    // Each call runs the module method anew, since this class keeps no cached instance; null is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.providesCustomerReviewsService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerReviewsService> create(ServicesModule module) {
    return new ServicesModule_ProvidesCustomerReviewsServiceFactory(module);
  }
}
