/*
 * Builds a NexusEventStorageImplementation.Factory from eight injected providers. Each get() call
 * asks every provider for a value and constructs a new factory from them, so whether the arguments
 * are shared across calls depends only on the providers. The static create method is equivalent to
 * calling the constructor.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Stores the providers and defers all dependency lookups until get() is called.
 */
public final class NexusEventStorageImplementation_Factory_Factory implements Factory<NexusEventStorageImplementation.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<AvroUtil> avroUtilProvider;

  private final Provider<MetadataProvider> metadataProvider;

  private final Provider<NexusEventUtil> nexusEventUtilProvider;

  private final Provider<NexusMetricHelper> metricHelperProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<FileRing.Factory> fileRingFactoryProvider;

  /**
   * This provider supplies the RecordsCountProvider.Factory that is passed as the last constructor
   * argument.
   */
  private final Provider<RecordsCountProvider.Factory> fileRingStateProviderFactoryProvider;

  public NexusEventStorageImplementation_Factory_Factory(
      Provider<Context> contextProvider,
      Provider<AvroUtil> avroUtilProvider,
      Provider<MetadataProvider> metadataProvider,
      Provider<NexusEventUtil> nexusEventUtilProvider,
      Provider<NexusMetricHelper> metricHelperProvider,
      Provider<Executor> executorProvider,
      Provider<FileRing.Factory> fileRingFactoryProvider,
      Provider<RecordsCountProvider.Factory> fileRingStateProviderFactoryProvider) {  
    this.contextProvider = contextProvider;
    this.avroUtilProvider = avroUtilProvider;
    this.metadataProvider = metadataProvider;
    this.nexusEventUtilProvider = nexusEventUtilProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.executorProvider = executorProvider;
    this.fileRingFactoryProvider = fileRingFactoryProvider;
    this.fileRingStateProviderFactoryProvider = fileRingStateProviderFactoryProvider;
  }

  @Override
  public NexusEventStorageImplementation.Factory get() {  
    // Provider values are fetched in the order of the constructor's parameters, and a new factory
    // is returned on every call.
    return new NexusEventStorageImplementation.Factory(contextProvider.get(), avroUtilProvider.get(), metadataProvider.get(), nexusEventUtilProvider.get(), metricHelperProvider.get(), executorProvider.get(), fileRingFactoryProvider.get(), fileRingStateProviderFactoryProvider.get());
  }

  /**
   * Static entry point that wraps the same eight providers in a new instance.
   */
  public static Factory<NexusEventStorageImplementation.Factory> create(
      Provider<Context> contextProvider,
      Provider<AvroUtil> avroUtilProvider,
      Provider<MetadataProvider> metadataProvider,
      Provider<NexusEventUtil> nexusEventUtilProvider,
      Provider<NexusMetricHelper> metricHelperProvider,
      Provider<Executor> executorProvider,
      Provider<FileRing.Factory> fileRingFactoryProvider,
      Provider<RecordsCountProvider.Factory> fileRingStateProviderFactoryProvider) {  
    return new NexusEventStorageImplementation_Factory_Factory(contextProvider, avroUtilProvider, metadataProvider, nexusEventUtilProvider, metricHelperProvider, executorProvider, fileRingFactoryProvider, fileRingStateProviderFactoryProvider);
  }
}
