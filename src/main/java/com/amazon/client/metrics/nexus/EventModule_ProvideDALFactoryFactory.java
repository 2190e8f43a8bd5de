/*
 * Dagger factory for the storage DAL factory: on each get it pulls the writer-handler factory and
 * the run context from their providers and passes them to EventModule.provideDALFactory.
 */
package com.amazon.client.metrics.nexus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideDALFactoryFactory implements Factory<NexusEventStorageDAL.Factory> {
  private final EventModule module;

  private final Provider<NexusEventStorageDAL.EventWriterHandler.Factory> factoryProvider;

  private final Provider<RunContext> runContextProvider;

  /**
   * Only stores the module and the two providers; nothing is resolved until get is called.
   */
  public EventModule_ProvideDALFactoryFactory(EventModule module, Provider<NexusEventStorageDAL.EventWriterHandler.Factory> factoryProvider, Provider<RunContext> runContextProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.runContextProvider = runContextProvider;
  }

  @Override
  public NexusEventStorageDAL.Factory get() {
    // The writer-handler factory is resolved before the run context. This class caches nothing, so
    // the @Singleton scope has to come from whatever wraps it.
    return Preconditions.checkNotNull(
        module.provideDALFactory(factoryProvider.get(), runContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NexusEventStorageDAL.Factory> create(EventModule module, Provider<NexusEventStorageDAL.EventWriterHandler.Factory> factoryProvider, Provider<RunContext> runContextProvider) {
    return new EventModule_ProvideDALFactoryFactory(module, factoryProvider, runContextProvider);
  }
}
