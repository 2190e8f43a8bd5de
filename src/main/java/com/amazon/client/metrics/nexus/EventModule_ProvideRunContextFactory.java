/*
 * Dagger factory that resolves a Context and the NexusMetricHelper, then calls
 * EventModule.provideRunContext to obtain the run context, either a custom class or
 * DefaultRunContext.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideRunContextFactory implements Factory<RunContext> {
  private final EventModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NexusMetricHelper> metricHelperProvider;

  public EventModule_ProvideRunContextFactory(EventModule module, Provider<Context> contextProvider, Provider<NexusMetricHelper> metricHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.metricHelperProvider = metricHelperProvider;
  }

  @Override
  public RunContext get() {
    // The context is resolved before the metric helper. Each uncached get repeats the lookup, so
    // sharing one RunContext depends on this factory being wrapped for the singleton scope.
    return Preconditions.checkNotNull(
        module.provideRunContext(contextProvider.get(), metricHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RunContext> create(EventModule module, Provider<Context> contextProvider, Provider<NexusMetricHelper> metricHelperProvider) {
    return new EventModule_ProvideRunContextFactory(module, contextProvider, metricHelperProvider);
  }
}
