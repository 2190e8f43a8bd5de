/*
 * Dagger factory that calls EventModule.provideEventStorageConfiguration on each get, returning
 * the fixed storage limits.
 */
package com.amazon.client.metrics.nexus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventModule_ProvideEventStorageConfigurationFactory implements Factory<EventStorageConfiguration> {
  private final EventModule module;

  public EventModule_ProvideEventStorageConfigurationFactory(EventModule module) {
    this.module = module;
  }

  @Override
  public EventStorageConfiguration get() {
    // Each get yields a new object, so a setMaxRingSize on one instance leaves the others at the
    // default.
    return Preconditions.checkNotNull(
        module.provideEventStorageConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventStorageConfiguration> create(EventModule module) {
    return new EventModule_ProvideEventStorageConfigurationFactory(module);
  }
}
