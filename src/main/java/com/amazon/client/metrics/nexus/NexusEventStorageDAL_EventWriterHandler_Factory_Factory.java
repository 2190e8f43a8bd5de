/*
 * Dagger factory that builds NexusEventStorageDAL.EventWriterHandler.Factory directly through its
 * constructor. On each get it resolves five dependencies: the storage-implementation factory, the
 * metric helper, the Context, the records-count factory and a FirstWriteEventsSender. The result
 * then feeds EventModule.provideDALFactory. Nothing is cached, so every get creates a new handler
 * factory. Because FirstWriteEventsSender is built fresh by its own factory, each handler factory
 * also gets its own sender.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NexusEventStorageDAL_EventWriterHandler_Factory_Factory implements Factory<NexusEventStorageDAL.EventWriterHandler.Factory> {
  /**
   * Supplies the factory for the underlying storage implementation that the writer handlers use.
   */
  private final Provider<NexusEventStorageImplementation.Factory> factoryProvider;

  private final Provider<NexusMetricHelper> metricHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RecordsCountProvider.Factory> recordsCountProviderFactoryProvider;

  /**
   * Supplies the sender of events on first write; its factory creates a new one on every get.
   */
  private final Provider<FirstWriteEventsSender> firstWriteEventsSenderProvider;

  public NexusEventStorageDAL_EventWriterHandler_Factory_Factory(Provider<NexusEventStorageImplementation.Factory> factoryProvider, Provider<NexusMetricHelper> metricHelperProvider, Provider<Context> contextProvider, Provider<RecordsCountProvider.Factory> recordsCountProviderFactoryProvider, Provider<FirstWriteEventsSender> firstWriteEventsSenderProvider) {
    this.factoryProvider = factoryProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.contextProvider = contextProvider;
    this.recordsCountProviderFactoryProvider = recordsCountProviderFactoryProvider;
    this.firstWriteEventsSenderProvider = firstWriteEventsSenderProvider;
  }

  @Override
  public NexusEventStorageDAL.EventWriterHandler.Factory get() {
    // Providers are resolved in constructor-argument order, and no null check is applied to the
    // result.
    return new NexusEventStorageDAL.EventWriterHandler.Factory(factoryProvider.get(), metricHelperProvider.get(), contextProvider.get(), recordsCountProviderFactoryProvider.get(), firstWriteEventsSenderProvider.get());
  }

  public static Factory<NexusEventStorageDAL.EventWriterHandler.Factory> create(Provider<NexusEventStorageImplementation.Factory> factoryProvider, Provider<NexusMetricHelper> metricHelperProvider, Provider<Context> contextProvider, Provider<RecordsCountProvider.Factory> recordsCountProviderFactoryProvider, Provider<FirstWriteEventsSender> firstWriteEventsSenderProvider) {
    return new NexusEventStorageDAL_EventWriterHandler_Factory_Factory(factoryProvider, metricHelperProvider, contextProvider, recordsCountProviderFactoryProvider, firstWriteEventsSenderProvider);
  }
}
