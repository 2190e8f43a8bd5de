/*
 * Creates MetadataProvider instances for Dagger, taking the Context from the given provider.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataProvider_Factory implements Factory<MetadataProvider> {
  private final Provider<Context> contextProvider;

  public MetadataProvider_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public MetadataProvider get() {    
    // Builds a new instance and reads the context provider again on each call; this factory keeps
    // nothing between calls.
    return new MetadataProvider(contextProvider.get());
  }

  public static Factory<MetadataProvider> create(Provider<Context> contextProvider) {    
    return new MetadataProvider_Factory(contextProvider);
  }
}
