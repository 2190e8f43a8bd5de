/*
 * Dagger factory that resolves a Context and asks EventModule.provideRecordsCountProviderFactory
 * for a RecordsCountProvider.Factory built on it.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideRecordsCountProviderFactoryFactory implements Factory<RecordsCountProvider.Factory> {
  private final EventModule module;

  private final Provider<Context> contextProvider;

  public EventModule_ProvideRecordsCountProviderFactoryFactory(EventModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecordsCountProvider.Factory get() {
    // Nothing is cached here, so a direct get creates a new RecordsCountProvider.Factory. One
    // shared instance, as the module's @Singleton asks, needs a scoping wrapper around this
    // factory.
    return Preconditions.checkNotNull(
        module.provideRecordsCountProviderFactory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordsCountProvider.Factory> create(EventModule module, Provider<Context> contextProvider) {
    return new EventModule_ProvideRecordsCountProviderFactoryFactory(module, contextProvider);
  }
}
