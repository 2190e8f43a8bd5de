/*
 * Adapts ApplicationModule.providesMetricsFactory to Dagger's Factory interface so a
 * MetricsFactory can be requested through get().
 */
package com.amazon.shoptv.dagger2;

import com.amazon.client.metrics.MetricsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesMetricsFactoryFactory implements Factory<MetricsFactory> {
  // The module whose provider method is called; it is fixed at construction and shared by every
  // get() call.
  private final ApplicationModule module;

  public ApplicationModule_ProvidesMetricsFactoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MetricsFactory get() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesMetricsFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MetricsFactory> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesMetricsFactoryFactory(module);
  }
}
