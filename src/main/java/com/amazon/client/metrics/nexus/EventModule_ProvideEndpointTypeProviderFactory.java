/*
 * Dagger factory that resolves a Context and the NexusMetricHelper, then asks
 * EventModule.provideEndpointTypeProvider for the endpoint type provider, whether a custom class
 * or the default.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideEndpointTypeProviderFactory implements Factory<EndpointTypeProvider> {
  private final EventModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NexusMetricHelper> metricHelperProvider;

  /**
   * Keeps providers rather than values, so the context and metric helper are fetched lazily, at
   * get time.
   */
  public EventModule_ProvideEndpointTypeProviderFactory(EventModule module, Provider<Context> contextProvider, Provider<NexusMetricHelper> metricHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.metricHelperProvider = metricHelperProvider;
  }

  @Override
  public EndpointTypeProvider get() {
    // The context is fetched before the metric helper. This factory does not cache; the singleton
    // scope has to be applied outside it.
    return Preconditions.checkNotNull(
        module.provideEndpointTypeProvider(contextProvider.get(), metricHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EndpointTypeProvider> create(EventModule module, Provider<Context> contextProvider, Provider<NexusMetricHelper> metricHelperProvider) {
    return new EventModule_ProvideEndpointTypeProviderFactory(module, contextProvider, metricHelperProvider);
  }
}
