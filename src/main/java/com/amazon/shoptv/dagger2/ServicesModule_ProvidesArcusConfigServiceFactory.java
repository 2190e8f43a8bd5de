/*
 * Dagger Factory for ArcusConfigService whose get() forwards to the module's
 * providesArcusConfigService and rejects a null result with a NullPointerException.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.ArcusConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesArcusConfigServiceFactory implements Factory<ArcusConfigService> {
  private ServicesModule module;

  @Override
  public ArcusConfigService get() {
    return Preconditions.checkNotNull(module.providesArcusConfigService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
