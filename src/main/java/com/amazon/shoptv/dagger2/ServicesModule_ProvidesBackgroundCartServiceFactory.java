/*
 * Factory that yields BackgroundCartService by calling
 * ServicesModule.providesBackgroundCartService on the module given to its constructor.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.BackgroundCartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesBackgroundCartServiceFactory implements Factory<BackgroundCartService> {
  private ServicesModule module;

  public ServicesModule_ProvidesBackgroundCartServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public BackgroundCartService get() {
    // A null from the module method becomes a NullPointerException with this message; a non-null
    // service is returned unchanged.
    return Preconditions.checkNotNull(module.providesBackgroundCartService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
