/*
 * Adapts MetricsModule.providesPageLoadMetricsController to Dagger's Factory interface so a
 * PageLoadMetricsController can be requested with get().
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricsModule_ProvidesPageLoadMetricsControllerFactory implements Factory<PageLoadMetricsController> {
  private final MetricsModule module;

  public MetricsModule_ProvidesPageLoadMetricsControllerFactory(MetricsModule module) {
    this.module = module;
  }

  @Override
  public PageLoadMetricsController get() {
    // Every get() calls the module again, with no caching in this class, and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesPageLoadMetricsController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageLoadMetricsController> create(MetricsModule module) {
    return new MetricsModule_ProvidesPageLoadMetricsControllerFactory(module);
  }
}
