/*
 * Dagger factory that constructs FileRing.Factory directly through its constructor, resolving the
 * Context and the NexusMetricHelper on each get.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRing_Factory_Factory implements Factory<FileRing.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<NexusMetricHelper> metricHelperProvider;

  public FileRing_Factory_Factory(Provider<Context> contextProvider, Provider<NexusMetricHelper> metricHelperProvider) {
    this.contextProvider = contextProvider;
    this.metricHelperProvider = metricHelperProvider;
  }

  @Override
  public FileRing.Factory get() {
    // No caching and no null check: every call yields a new FileRing.Factory built from the
    // current provider values.
    return new FileRing.Factory(contextProvider.get(), metricHelperProvider.get());
  }

  public static Factory<FileRing.Factory> create(Provider<Context> contextProvider, Provider<NexusMetricHelper> metricHelperProvider) {
    return new FileRing_Factory_Factory(contextProvider, metricHelperProvider);
  }
}
