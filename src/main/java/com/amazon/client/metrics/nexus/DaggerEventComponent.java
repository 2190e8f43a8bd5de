/*
 * Wires the event-recording dependency graph for one EventModule. initialize creates providers in
 * dependency order: module methods, factories for the storage, DAL, endpoint and uploader types,
 * and member injectors for the recorder and both upload services. Providers wrapped in DoubleCheck
 * create their value once and reuse it for the life of this component, while the others call their
 * factory on every get(). A component can only be made through Builder, which insists on an
 * EventModule.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DaggerEventComponent implements EventComponent {
  private MembersInjector<NexusEventRecorder> nexusEventRecorderMembersInjector;

  private MembersInjector<EventUploadService> eventUploadServiceMembersInjector;

  private MembersInjector<UploadJobService> uploadJobServiceMembersInjector;

  private Provider<EventStorageConfiguration> provideEventStorageConfigurationProvider;

  private Provider<UploadConfiguration> provideUploadConfigurationProvider;

  private Provider<RecorderConfig.Builder.Factory> recorderConfigBuilderFactoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<MetadataProvider> metadataProvider;

  private Provider<NexusMetricHelper> provideMetricsFactoryProvider;

  private Provider<Executor> provideExecutorProvider;

  private Provider<FileRing.Factory> fileRingFactoryProvider;

  private Provider<RecordsCountProvider.Factory> provideRecordsCountProviderFactoryProvider;

  private Provider<NexusEventStorageImplementation.Factory> nexusEventStorageImplementationFactoryProvider;

  private Provider<NexusWeblabs> provideNexusWeblabsProvider;

  private Provider<FirstWriteEventsSender> firstWriteEventsSenderProvider;

  private Provider<NexusEventStorageDAL.EventWriterHandler.Factory> eventWriterHandlerFactoryProvider;

  private Provider<RunContext> provideRunContextProvider;

  private Provider<NexusEventStorageDAL.Factory> provideDALFactoryProvider;

  private Provider<EndpointTypeProvider> provideEndpointTypeProvider;

  private Provider<EndpointConfiguration> provideEndpointConfigurationProvider;

  private Provider<EventsUploader> provideEventsUploaderProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked that the module is
   * present.
   */
  private DaggerEventComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider is built from providers assigned earlier in this method, so moving a line
    // above one of its dependencies would pass a null provider.
    this.provideEventStorageConfigurationProvider = EventModule_ProvideEventStorageConfigurationFactory.create(builder.eventModule);

    this.provideUploadConfigurationProvider = EventModule_ProvideUploadConfigurationFactory.create(builder.eventModule);

    this.recorderConfigBuilderFactoryProvider = RecorderConfig_Builder_Factory_Factory.create(provideEventStorageConfigurationProvider, provideUploadConfigurationProvider);

    this.provideContextProvider = EventModule_ProvideContextFactory.create(builder.eventModule);

    // DoubleCheck.provider creates the value on the first get() under a lock and returns that same
    // instance afterwards, so each component has one MetadataProvider.
    this.metadataProvider = DoubleCheck.provider(MetadataProvider_Factory.create(provideContextProvider));

    // One metric helper is shared by the file ring, storage, run context, endpoint, uploader and
    // recorder.
    this.provideMetricsFactoryProvider = DoubleCheck.provider(EventModule_ProvideMetricsFactoryFactory.create(builder.eventModule, provideContextProvider));

    // Not cached, so each get() returns whatever the module method produces on that call.
    this.provideExecutorProvider = EventModule_ProvideExecutorFactory.create(builder.eventModule);

    // Not cached: every storage factory that is requested gets a fresh FileRing factory built from
    // the shared context and metric helper.
    this.fileRingFactoryProvider = FileRing_Factory_Factory.create(provideContextProvider, provideMetricsFactoryProvider);

    this.provideRecordsCountProviderFactoryProvider = DoubleCheck.provider(EventModule_ProvideRecordsCountProviderFactoryFactory.create(builder.eventModule, provideContextProvider));

    // AvroUtil's constructor takes no arguments, so its provider is built inline. The storage
    // factory receives its own AvroUtil provider, separate from the one passed to the recorder
    // injector below.
    this.nexusEventStorageImplementationFactoryProvider = NexusEventStorageImplementation_Factory_Factory.create(provideContextProvider, AvroUtil_Factory.create(), metadataProvider, NexusEventUtil_Factory.create(), provideMetricsFactoryProvider, provideExecutorProvider, fileRingFactoryProvider, provideRecordsCountProviderFactoryProvider);

    this.provideNexusWeblabsProvider = EventModule_ProvideNexusWeblabsFactory.create(builder.eventModule, provideContextProvider);

    // Cached, so every event writer handler shares one sender built from the context and the
    // weblab provider.
    this.firstWriteEventsSenderProvider = DoubleCheck.provider(FirstWriteEventsSender_Factory.create(provideContextProvider, provideNexusWeblabsProvider));

    // Not cached, so each DAL factory request builds a new handler factory over the shared
    // storage, metric and count providers.
    this.eventWriterHandlerFactoryProvider = NexusEventStorageDAL_EventWriterHandler_Factory_Factory.create(nexusEventStorageImplementationFactoryProvider, provideMetricsFactoryProvider, provideContextProvider, provideRecordsCountProviderFactoryProvider, firstWriteEventsSenderProvider);

    this.provideRunContextProvider = DoubleCheck.provider(EventModule_ProvideRunContextFactory.create(builder.eventModule, provideContextProvider, provideMetricsFactoryProvider));

    // The DAL factory is cached even though its handler factory provider is not, so only its first
    // get() builds a handler factory.
    this.provideDALFactoryProvider = DoubleCheck.provider(EventModule_ProvideDALFactoryFactory.create(builder.eventModule, eventWriterHandlerFactoryProvider, provideRunContextProvider));

    this.provideEndpointTypeProvider = DoubleCheck.provider(EventModule_ProvideEndpointTypeProviderFactory.create(builder.eventModule, provideContextProvider, provideMetricsFactoryProvider));

    this.provideEndpointConfigurationProvider = EventModule_ProvideEndpointConfigurationFactory.create(builder.eventModule, provideEndpointTypeProvider);

    // Cached, so eventsUploader() and both upload services are given the same uploader for the
    // life of this component.
    this.provideEventsUploaderProvider = DoubleCheck.provider(EventModule_ProvideEventsUploaderFactory.create(builder.eventModule, provideContextProvider, provideDALFactoryProvider, provideRunContextProvider, provideUploadConfigurationProvider, provideEndpointConfigurationProvider, provideRecordsCountProviderFactoryProvider, provideMetricsFactoryProvider));

    this.nexusEventRecorderMembersInjector = NexusEventRecorder_MembersInjector.create(provideDALFactoryProvider, AvroUtil_Factory.create(), provideMetricsFactoryProvider, NexusEventUtil_Factory.create(), provideRecordsCountProviderFactoryProvider);

    this.eventUploadServiceMembersInjector = EventUploadService_MembersInjector.create(provideEventsUploaderProvider);

    this.uploadJobServiceMembersInjector = UploadJobService_MembersInjector.create(provideEventsUploaderProvider);
  }

  @Override
  public RecorderConfig.Builder.Factory recorderConfigBuilderFactory() {
    // This provider is not cached, so every call returns a newly created factory.
    return recorderConfigBuilderFactoryProvider.get();
  }

  @Override
  public EventsUploader eventsUploader() {
    return provideEventsUploaderProvider.get();
  }

  @Override
  public void inject(NexusEventRecorder nexusEventRecorder) {
    // Fills the injectable members of the given recorder, using the DAL, AvroUtil, metric, util
    // and record-count providers.
    nexusEventRecorderMembersInjector.injectMembers(nexusEventRecorder);
  }

  @Override
  public void inject(EventUploadService eventUploadService) {
    eventUploadServiceMembersInjector.injectMembers(eventUploadService);
  }

  @Override
  public void inject(UploadJobService uploadJobService) {
    uploadJobServiceMembersInjector.injectMembers(uploadJobService);
  }

  public static final class Builder {
    private EventModule eventModule;

    private Builder() {
    }

    public EventComponent build() {
      // A missing module fails here with IllegalStateException, and passing null to eventModule
      // fails earlier with a NullPointerException from checkNotNull.
      if (eventModule == null) {
        throw new IllegalStateException(EventModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventComponent(this);
    }

    public Builder eventModule(EventModule eventModule) {
      this.eventModule = Preconditions.checkNotNull(eventModule);
      return this;
    }
  }
}
