/*
 * Exposes MetricsModule.providesActionImpressionMetricsLogger as a Dagger Factory, so get() yields
 * the logger that this module method builds and injects.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.metrics.ActionImpressionMetricsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricsModule_ProvidesActionImpressionMetricsLoggerFactory implements Factory<ActionImpressionMetricsLogger> {
  private final MetricsModule module;

  public MetricsModule_ProvidesActionImpressionMetricsLoggerFactory(MetricsModule module) {
    this.module = module;
  }

  @Override
  public ActionImpressionMetricsLogger get() {
    // Each get() calls the module method directly, and that method reads the static application
    // component. A null return throws NullPointerException.
    return Preconditions.checkNotNull(module.providesActionImpressionMetricsLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionImpressionMetricsLogger> create(MetricsModule module) {
    return new MetricsModule_ProvidesActionImpressionMetricsLoggerFactory(module);
  }
}
