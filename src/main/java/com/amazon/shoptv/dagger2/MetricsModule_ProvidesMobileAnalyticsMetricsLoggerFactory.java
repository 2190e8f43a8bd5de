/*
 * Exposes MetricsModule.providesMobileAnalyticsMetricsLogger through Dagger's Factory interface.
 * The create method binds a module, and get() forwards to it.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricsModule_ProvidesMobileAnalyticsMetricsLoggerFactory implements Factory<MobileAnalyticsMetricsLogger> {
  private final MetricsModule module;

  public MetricsModule_ProvidesMobileAnalyticsMetricsLoggerFactory(MetricsModule module) {
    this.module = module;
  }

  @Override
  public MobileAnalyticsMetricsLogger get() {
    // The module method reads the static application component, so that component must be set
    // first. A null result then fails with NullPointerException.
    return Preconditions.checkNotNull(module.providesMobileAnalyticsMetricsLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MobileAnalyticsMetricsLogger> create(MetricsModule module) {
    return new MetricsModule_ProvidesMobileAnalyticsMetricsLoggerFactory(module);
  }
}
