/*
 * Dagger factory that builds a new FirstWriteEventsSender from a Context and NexusWeblabs each
 * time get is called.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstWriteEventsSender_Factory implements Factory<FirstWriteEventsSender> {
  private final Provider<Context> contextProvider;

  private final Provider<NexusWeblabs> nexusWeblabsProvider;

  public FirstWriteEventsSender_Factory(Provider<Context> contextProvider, Provider<NexusWeblabs> nexusWeblabsProvider) {
    this.contextProvider = contextProvider;
    this.nexusWeblabsProvider = nexusWeblabsProvider;
  }

  @Override
  public FirstWriteEventsSender get() {
    // The context is resolved before the weblabs object. The sender is created directly by its
    // constructor, without going through EventModule.
    return new FirstWriteEventsSender(contextProvider.get(), nexusWeblabsProvider.get());
  }

  public static Factory<FirstWriteEventsSender> create(Provider<Context> contextProvider, Provider<NexusWeblabs> nexusWeblabsProvider) {
    return new FirstWriteEventsSender_Factory(contextProvider, nexusWeblabsProvider);
  }
}
