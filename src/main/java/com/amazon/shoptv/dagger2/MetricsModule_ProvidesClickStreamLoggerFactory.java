/*
 * Supplies ClickStreamLogger through a Dagger Factory by delegating get() to
 * providesClickStreamLogger on the MetricsModule given to create or the constructor.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.metrics.ClickStreamLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricsModule_ProvidesClickStreamLoggerFactory implements Factory<ClickStreamLogger> {
  private final MetricsModule module;

  public MetricsModule_ProvidesClickStreamLoggerFactory(MetricsModule module) {
    this.module = module;
  }

  @Override
  public ClickStreamLogger get() {
    // Nothing is cached here, and a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesClickStreamLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClickStreamLogger> create(MetricsModule module) {
    return new MetricsModule_ProvidesClickStreamLoggerFactory(module);
  }
}
