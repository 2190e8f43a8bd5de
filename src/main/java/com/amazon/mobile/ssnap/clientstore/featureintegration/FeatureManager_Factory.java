/*
 * Dagger factory for FeatureManager, fed by a DeveloperHooks provider passed through create().
 */
package com.amazon.mobile.ssnap.clientstore.featureintegration;

import com.amazon.mobile.ssnap.clientstore.developerhooks.DeveloperHooks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureManager_Factory implements Factory<FeatureManager> {
  private final Provider<DeveloperHooks> developerHooksProvider;

  public FeatureManager_Factory(Provider<DeveloperHooks> developerHooksProvider) {
    this.developerHooksProvider = developerHooksProvider;
  }

  @Override
  public FeatureManager get() {
    // Builds a new FeatureManager on every call; the factory keeps no instance between calls, even
    // though FeatureManager is marked @Singleton.
    return new FeatureManager(developerHooksProvider.get());
  }

  public static Factory<FeatureManager> create(Provider<DeveloperHooks> developerHooksProvider) {
    return new FeatureManager_Factory(developerHooksProvider);
  }
}
