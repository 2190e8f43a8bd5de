/*
 * Adapts MetricsModule.providesErrorLogger to Dagger's Factory interface so an ErrorLogger is
 * obtained by calling get().
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.ErrorLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricsModule_ProvidesErrorLoggerFactory implements Factory<ErrorLogger> {
  private final MetricsModule module;

  public MetricsModule_ProvidesErrorLoggerFactory(MetricsModule module) {
    this.module = module;
  }

  @Override
  public ErrorLogger get() {
    // Each call runs the module's construct-and-inject steps again, and a null result raises
    // NullPointerException.
    return Preconditions.checkNotNull(module.providesErrorLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorLogger> create(MetricsModule module) {
    return new MetricsModule_ProvidesErrorLoggerFactory(module);
  }
}
