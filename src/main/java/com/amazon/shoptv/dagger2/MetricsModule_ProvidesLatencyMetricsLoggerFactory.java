/*
 * Provides LatencyMetricsLogger through Dagger's Factory interface by calling
 * providesLatencyMetricsLogger on the MetricsModule held in the field.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricsModule_ProvidesLatencyMetricsLoggerFactory implements Factory<LatencyMetricsLogger> {
  // Set once by the constructor and used by every get(); the create method simply calls that
  // constructor.
  private final MetricsModule module;

  public MetricsModule_ProvidesLatencyMetricsLoggerFactory(MetricsModule module) {
    this.module = module;
  }

  @Override
  public LatencyMetricsLogger get() {
    // A null result is rejected with NullPointerException.
    return Preconditions.checkNotNull(module.providesLatencyMetricsLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LatencyMetricsLogger> create(MetricsModule module) {
    return new MetricsModule_ProvidesLatencyMetricsLoggerFactory(module);
  }
}
