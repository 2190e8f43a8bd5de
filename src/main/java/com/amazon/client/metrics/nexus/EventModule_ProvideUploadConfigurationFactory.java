/*
 * Dagger factory that calls EventModule.provideUploadConfiguration on each get, returning the
 * fixed upload settings.
 */
package com.amazon.client.metrics.nexus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventModule_ProvideUploadConfigurationFactory implements Factory<UploadConfiguration> {
  private final EventModule module;

  public EventModule_ProvideUploadConfigurationFactory(EventModule module) {
    this.module = module;
  }

  @Override
  public UploadConfiguration get() {
    // A new UploadConfiguration is built on every call; nothing is stored between calls.
    return Preconditions.checkNotNull(
        module.provideUploadConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadConfiguration> create(EventModule module) {
    return new EventModule_ProvideUploadConfigurationFactory(module);
  }
}
