/*
 * Exposes ServicesModule.providesAmazonLiveService to Dagger; the module is fixed at construction
 * and never reassigned.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.amazonlive.service.AmazonLiveService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesAmazonLiveServiceFactory implements Factory<AmazonLiveService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesAmazonLiveServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public AmazonLiveService get() {
    // A null from the provider is reported as a NullPointerException with this message instead of
    // reaching the consumer.
    return Preconditions.checkNotNull(module.providesAmazonLiveService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmazonLiveService> create(ServicesModule module) {
    return new ServicesModule_ProvidesAmazonLiveServiceFactory(module);
  }
}
