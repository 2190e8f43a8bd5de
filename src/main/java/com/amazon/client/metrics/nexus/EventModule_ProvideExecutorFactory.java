/*
 * Dagger factory that calls EventModule.provideExecutor on each get, so every injection receives
 * its own executor.
 */
package com.amazon.client.metrics.nexus;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventModule_ProvideExecutorFactory implements Factory<Executor> {
  private final EventModule module;

  public EventModule_ProvideExecutorFactory(EventModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    // Callers never share a worker thread: two injected executors run their tasks independently of
    // each other.
    return Preconditions.checkNotNull(
        module.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(EventModule module) {
    return new EventModule_ProvideExecutorFactory(module);
  }
}
