/*
 * Adapts ServicesModule's providesRecommendationsService method to Dagger's Factory interface by
 * calling that method on each get() call.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.RecommendationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesRecommendationsServiceFactory implements Factory<RecommendationsService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesRecommendationsServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public RecommendationsService get() {
    // If the module method returns null, checkNotNull throws with this message instead of
    // returning it, so callers never receive null.
    return Preconditions.checkNotNull(module.providesRecommendationsService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecommendationsService> create(ServicesModule module) {
    return new ServicesModule_ProvidesRecommendationsServiceFactory(module);
  }
}
