/*
 * Creates the StagedDeploymentManifestManager by passing the application, the marketplace delegate
 * and the metrics helper to the module's provideStagedManifestManager method. It takes none of the
 * stores built in this package as inputs, and its result is one of the inputs of the manifest
 * store factory. As with the others, providers are resolved only inside get, and again on every
 * call.
 */
package com.amazon.mobile.ssnap.clientstore.dagger;

import android.app.Application;

import com.amazon.mobile.ssnap.clientstore.delegate.MarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.manifeststore.StagedDeploymentManifestManager;
import com.amazon.mobile.ssnap.metrics.SsnapMetricsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientStoreModule_ProvideStagedManifestManagerFactory implements Factory<StagedDeploymentManifestManager> {
  private final ClientStoreModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<MarketplaceDelegate> marketplaceDelegateProvider;

  private final Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider;

  public ClientStoreModule_ProvideStagedManifestManagerFactory(ClientStoreModule module,
      Provider<Application> applicationProvider,
      Provider<MarketplaceDelegate> marketplaceDelegateProvider,
      Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider) {
    // Only stores the references; no provider is called until get.
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.marketplaceDelegateProvider = marketplaceDelegateProvider;
    this.ssnapMetricsHelperProvider = ssnapMetricsHelperProvider;
  }

  /**
   * The three providers are queried in parameter order. If the module returns null, get throws a
   * NullPointerException with the message below, so the manifest store factory never receives null
   * from here.
   */
  @Override
  public StagedDeploymentManifestManager get() {
    return Preconditions.checkNotNull(module.provideStagedManifestManager(
        applicationProvider.get(), 
        marketplaceDelegateProvider.get(), 
        ssnapMetricsHelperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with identical argument order.
   */
  public static Factory<StagedDeploymentManifestManager> create(ClientStoreModule module,
      Provider<Application> applicationProvider,
      Provider<MarketplaceDelegate> marketplaceDelegateProvider,
      Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider) { 
    return new ClientStoreModule_ProvideStagedManifestManagerFactory(module, applicationProvider, marketplaceDelegateProvider, ssnapMetricsHelperProvider);
  }
}
