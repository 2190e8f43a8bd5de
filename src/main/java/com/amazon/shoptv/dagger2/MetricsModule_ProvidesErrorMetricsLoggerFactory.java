/*
 * Exposes MetricsModule.providesErrorMetricsLogger, which returns an ErrorMetricLogger, as a
 * Dagger Factory that delegates every get() to the bound module.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.metrics.ErrorMetricLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricsModule_ProvidesErrorMetricsLoggerFactory implements Factory<ErrorMetricLogger> {
  private final MetricsModule module;

  public MetricsModule_ProvidesErrorMetricsLoggerFactory(MetricsModule module) {
    this.module = module;
  }

  @Override
  public ErrorMetricLogger get() {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesErrorMetricsLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorMetricLogger> create(MetricsModule module) {
    return new MetricsModule_ProvidesErrorMetricsLoggerFactory(module);
  }
}
