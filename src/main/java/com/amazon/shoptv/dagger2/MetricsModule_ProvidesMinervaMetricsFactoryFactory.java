/*
 * Wraps MetricsModule.providesMinervaMetricsFactory as a Dagger Factory of MinervaMetricsFactory,
 * so get() returns the object that this module method builds and injects.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.metrics.MinervaMetricsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricsModule_ProvidesMinervaMetricsFactoryFactory implements Factory<MinervaMetricsFactory> {
  private final MetricsModule module;

  public MetricsModule_ProvidesMinervaMetricsFactoryFactory(MetricsModule module) {
    this.module = module;
  }

  @Override
  public MinervaMetricsFactory get() {
    // There is no caching here: each call reaches the module, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.providesMinervaMetricsFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MinervaMetricsFactory> create(MetricsModule module) {
    return new MetricsModule_ProvidesMinervaMetricsFactoryFactory(module);
  }
}
