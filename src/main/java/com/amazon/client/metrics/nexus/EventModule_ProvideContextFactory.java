/*
 * Dagger factory that supplies the Context held by an EventModule, calling provideContext again on
 * each get.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventModule_ProvideContextFactory implements Factory<Context> {
  private final EventModule module;

  public EventModule_ProvideContextFactory(EventModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context is rejected with a NullPointerException carrying this message, because the
    // provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(EventModule module) {
    return new EventModule_ProvideContextFactory(module);
  }
}
