/*
 * Dagger factory that resolves the EndpointTypeProvider and passes it to
 * EventModule.provideEndpointConfiguration, producing a new EndpointConfiguration on every get.
 */
package com.amazon.client.metrics.nexus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideEndpointConfigurationFactory implements Factory<EndpointConfiguration> {
  private final EventModule module;

  private final Provider<EndpointTypeProvider> endpointTypeProviderProvider;

  public EventModule_ProvideEndpointConfigurationFactory(EventModule module, Provider<EndpointTypeProvider> endpointTypeProviderProvider) {
    this.module = module;
    this.endpointTypeProviderProvider = endpointTypeProviderProvider;
  }

  @Override
  public EndpointConfiguration get() {
    // Because nothing is cached, each call yields a distinct configuration object; a null result
    // raises a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideEndpointConfiguration(endpointTypeProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EndpointConfiguration> create(EventModule module, Provider<EndpointTypeProvider> endpointTypeProviderProvider) {
    return new EventModule_ProvideEndpointConfigurationFactory(module, endpointTypeProviderProvider);
  }
}
