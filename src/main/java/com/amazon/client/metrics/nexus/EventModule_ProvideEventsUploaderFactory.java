/*
 * Dagger factory for the EventsUploader. It holds seven providers for the uploader's dependencies
 * and, on each get, resolves all of them and passes them to EventModule.provideEventsUploader.
 * Nothing is cached here. The Singleton behaviour declared on the module method depends on this
 * factory being wrapped, otherwise every get would build a new uploader with new unscoped
 * dependencies such as the upload and endpoint configurations.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideEventsUploaderFactory implements Factory<EventsUploader> {
  private final EventModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the DAL factory the uploader uses to reach stored event files.
   */
  private final Provider<NexusEventStorageDAL.Factory> eventStorageFactoryProvider;

  private final Provider<RunContext> runContextProvider;

  private final Provider<UploadConfiguration> uploadConfigurationProvider;

  private final Provider<EndpointConfiguration> endpointConfigurationProvider;

  /**
   * Supplies the records-count factory shared with the event recorder side.
   */
  private final Provider<RecordsCountProvider.Factory> recordsCountProviderFactoryProvider;

  private final Provider<NexusMetricHelper> metricHelperProvider;

  /**
   * Stores the providers only; none are invoked here, so building this factory does not construct
   * any dependency.
   */
  public EventModule_ProvideEventsUploaderFactory(EventModule module, Provider<Context> contextProvider, Provider<NexusEventStorageDAL.Factory> eventStorageFactoryProvider, Provider<RunContext> runContextProvider, Provider<UploadConfiguration> uploadConfigurationProvider, Provider<EndpointConfiguration> endpointConfigurationProvider, Provider<RecordsCountProvider.Factory> recordsCountProviderFactoryProvider, Provider<NexusMetricHelper> metricHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventStorageFactoryProvider = eventStorageFactoryProvider;
    this.runContextProvider = runContextProvider;
    this.uploadConfigurationProvider = uploadConfigurationProvider;
    this.endpointConfigurationProvider = endpointConfigurationProvider;
    this.recordsCountProviderFactoryProvider = recordsCountProviderFactoryProvider;
    this.metricHelperProvider = metricHelperProvider;
  }

  @Override
  public EventsUploader get() {
    // Providers are invoked left to right in constructor-parameter order: context, storage
    // factory, run context, upload configuration, endpoint configuration, records-count factory,
    // metric helper. A failure in any of them aborts before the module method runs.
    return Preconditions.checkNotNull(
        module.provideEventsUploader(contextProvider.get(), eventStorageFactoryProvider.get(), runContextProvider.get(), uploadConfigurationProvider.get(), endpointConfigurationProvider.get(), recordsCountProviderFactoryProvider.get(), metricHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used to create the factory; it does the same as the constructor.
   */
  public static Factory<EventsUploader> create(EventModule module, Provider<Context> contextProvider, Provider<NexusEventStorageDAL.Factory> eventStorageFactoryProvider, Provider<RunContext> runContextProvider, Provider<UploadConfiguration> uploadConfigurationProvider, Provider<EndpointConfiguration> endpointConfigurationProvider, Provider<RecordsCountProvider.Factory> recordsCountProviderFactoryProvider, Provider<NexusMetricHelper> metricHelperProvider) {
    return new EventModule_ProvideEventsUploaderFactory(module, contextProvider, eventStorageFactoryProvider, runContextProvider, uploadConfigurationProvider, endpointConfigurationProvider, recordsCountProviderFactoryProvider, metricHelperProvider);
  }
}
