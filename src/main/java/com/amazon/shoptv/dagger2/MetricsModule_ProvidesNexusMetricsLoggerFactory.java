/*
 * Supplies NexusMetricsLogger through a Dagger Factory by forwarding each get() to
 * providesNexusMetricsLogger on the MetricsModule bound at construction.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricsModule_ProvidesNexusMetricsLoggerFactory implements Factory<NexusMetricsLogger> {
  private final MetricsModule module;

  public MetricsModule_ProvidesNexusMetricsLoggerFactory(MetricsModule module) {
    this.module = module;
  }

  @Override
  public NexusMetricsLogger get() {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesNexusMetricsLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NexusMetricsLogger> create(MetricsModule module) {
    return new MetricsModule_ProvidesNexusMetricsLoggerFactory(module);
  }
}
