/*
 * Dagger factory that resolves a Context and returns EventModule.provideNexusWeblabs for it, which
 * delegates to NexusWeblabs.getInstance.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideNexusWeblabsFactory implements Factory<NexusWeblabs> {
  private final EventModule module;

  private final Provider<Context> contextProvider;

  public EventModule_ProvideNexusWeblabsFactory(EventModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NexusWeblabs get() {
    // A null from getInstance is not passed on: it becomes a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        module.provideNexusWeblabs(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NexusWeblabs> create(EventModule module, Provider<Context> contextProvider) {
    return new EventModule_ProvideNexusWeblabsFactory(module, contextProvider);
  }
}
