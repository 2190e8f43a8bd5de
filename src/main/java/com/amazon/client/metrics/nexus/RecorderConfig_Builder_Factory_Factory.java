/*
 * Dagger factory that builds RecorderConfig.Builder.Factory instances on demand. Each get() takes
 * one value from each provider and passes both to a new Factory, so nothing is cached here. The
 * static create method wires in the two providers.
 */
package com.amazon.client.metrics.nexus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("")
public final class RecorderConfig_Builder_Factory_Factory
    implements Factory<RecorderConfig.Builder.Factory> {
  private final Provider<EventStorageConfiguration> storageConfigProvider;

  private final Provider<UploadConfiguration> uploadConfigurationProvider;

  public RecorderConfig_Builder_Factory_Factory(
      Provider<EventStorageConfiguration> storageConfigProvider,
      Provider<UploadConfiguration> uploadConfigurationProvider) {
    this.storageConfigProvider = storageConfigProvider;
    this.uploadConfigurationProvider = uploadConfigurationProvider;
  }

  @Override
  public RecorderConfig.Builder.Factory get() {
    // The argument order must match the Factory constructor: storage configuration first, then
    // upload configuration.
    return new RecorderConfig.Builder.Factory(
        storageConfigProvider.get(), uploadConfigurationProvider.get());
  }

  public static Factory<RecorderConfig.Builder.Factory> create(
      Provider<EventStorageConfiguration> storageConfigProvider,
      Provider<UploadConfiguration> uploadConfigurationProvider) {
    return new RecorderConfig_Builder_Factory_Factory(storageConfigProvider, uploadConfigurationProvider);
  }
}
