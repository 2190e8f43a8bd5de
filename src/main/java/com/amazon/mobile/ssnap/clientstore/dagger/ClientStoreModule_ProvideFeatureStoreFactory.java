/*
 * Supplies a FeatureStore by resolving the marketplace delegate, bundle store, manifest store and
 * platform, then passing them to the module's provideFeatureStore method. The providers stay
 * unresolved until get is called. Every get call resolves each of them again and calls the module
 * again.
 */
package com.amazon.mobile.ssnap.clientstore.dagger;

import com.amazon.mobile.ssnap.clientstore.bundlestore.BundleStore;
import com.amazon.mobile.ssnap.clientstore.delegate.MarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.featurestore.FeatureStore;
import com.amazon.mobile.ssnap.clientstore.manifeststore.ManifestStore;
import com.amazon.mobile.ssnap.clientstore.util.ClientStorePlatform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientStoreModule_ProvideFeatureStoreFactory implements Factory<FeatureStore> {
  private final ClientStoreModule module;

  private final Provider<MarketplaceDelegate> marketplaceDelegateProvider;

  private final Provider<BundleStore> bundleStoreProvider;

  /**
   * The manifest store is itself built by the manifest store factory, which has the longest chain
   * of inputs here. If that provider creates on demand, this get call bears the cost of building
   * it.
   */
  private final Provider<ManifestStore> manifestStoreProvider;

  private final Provider<ClientStorePlatform> platformProvider;

  public ClientStoreModule_ProvideFeatureStoreFactory(ClientStoreModule module,
      Provider<MarketplaceDelegate> marketplaceDelegateProvider,
      Provider<BundleStore> bundleStoreProvider,
      Provider<ManifestStore> manifestStoreProvider,
      Provider<ClientStorePlatform> platformProvider) {
    this.module = module;
    this.marketplaceDelegateProvider = marketplaceDelegateProvider;
    this.bundleStoreProvider = bundleStoreProvider;
    this.manifestStoreProvider = manifestStoreProvider;
    this.platformProvider = platformProvider;
  }

  /**
   * If any provider throws, the module method is never reached and the exception passes out of
   * get. A null result from the module becomes a NullPointerException, so get never returns null.
   */
  @Override
  public FeatureStore get() {
    return Preconditions.checkNotNull(module.provideFeatureStore(
        marketplaceDelegateProvider.get(), 
        bundleStoreProvider.get(), 
        manifestStoreProvider.get(), 
        platformProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the same positional parameters.
   */
  public static Factory<FeatureStore> create(ClientStoreModule module,
      Provider<MarketplaceDelegate> marketplaceDelegateProvider,
      Provider<BundleStore> bundleStoreProvider,
      Provider<ManifestStore> manifestStoreProvider,
      Provider<ClientStorePlatform> platformProvider) { 
    return new ClientStoreModule_ProvideFeatureStoreFactory(module, marketplaceDelegateProvider, bundleStoreProvider, manifestStoreProvider, platformProvider);
  }
}
