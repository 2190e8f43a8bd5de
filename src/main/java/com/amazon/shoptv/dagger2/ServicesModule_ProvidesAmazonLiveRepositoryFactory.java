/*
 * Dagger Factory for AmazonLiveRepository that forwards get() to
 * ServicesModule.providesAmazonLiveRepository on its stored module.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesAmazonLiveRepositoryFactory implements Factory<AmazonLiveRepository> {
  private final ServicesModule module;

  public ServicesModule_ProvidesAmazonLiveRepositoryFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public AmazonLiveRepository get() {
    // No instance is kept here, so each get() runs the module method again; checkNotNull throws a
    // NullPointerException with this message if that method returns null.
    return Preconditions.checkNotNull(module.providesAmazonLiveRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmazonLiveRepository> create(ServicesModule module) {
    return new ServicesModule_ProvidesAmazonLiveRepositoryFactory(module);
  }
}
