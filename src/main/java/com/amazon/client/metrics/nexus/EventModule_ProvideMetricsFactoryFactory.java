/*
 * Dagger factory that resolves a Context and passes it to EventModule.provideMetricsFactory to
 * build the NexusMetricHelper.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideMetricsFactoryFactory implements Factory<NexusMetricHelper> {
  private final EventModule module;

  private final Provider<Context> contextProvider;

  public EventModule_ProvideMetricsFactoryFactory(EventModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NexusMetricHelper get() {
    // This factory caches nothing. The module's @Singleton scope only yields one shared helper if
    // this factory is wrapped, and calling get directly builds a new helper each time.
    return Preconditions.checkNotNull(
        module.provideMetricsFactory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NexusMetricHelper> create(EventModule module, Provider<Context> contextProvider) {
    return new EventModule_ProvideMetricsFactoryFactory(module, contextProvider);
  }
}
