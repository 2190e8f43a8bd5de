/*
 * Adapts MetricsModule's providesTimeSpanMetricsLogger method to Dagger's Factory interface, so
 * the graph can obtain a TimeSpanMetricsLogger on demand through get().
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.metrics.TimeSpanMetricsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MetricsModule_ProvidesTimeSpanMetricsLoggerFactory implements Factory<TimeSpanMetricsLogger> {
  private final MetricsModule module;

  public MetricsModule_ProvidesTimeSpanMetricsLoggerFactory(MetricsModule module) {
    this.module = module;
  }

  @Override
  public TimeSpanMetricsLogger get() {
    // Calls the module method on every get() and keeps no instance; a null result makes
    // checkNotNull throw a NullPointerException with this message instead of passing null on.
    return Preconditions.checkNotNull(module.providesTimeSpanMetricsLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeSpanMetricsLogger> create(MetricsModule module) {
    return new MetricsModule_ProvidesTimeSpanMetricsLoggerFactory(module);
  }
}
