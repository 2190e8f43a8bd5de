/*
 * Builds a FileStore through the module's provideSignatureStore method from the same five
 * dependency types as the certificate store factory. Both produce FileStore from identical inputs.
 * They are told apart only by which module method they call and where their instances are wired.
 * The signature validator factory expects this store right after the certificate store. Nothing is
 * resolved at construction; each get resolves every provider and calls the module again.
 */
package com.amazon.mobile.ssnap.clientstore.dagger;

import android.app.Application;

import com.amazon.mobile.ssnap.clientstore.delegate.MarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.filestore.FileStore;
import com.amazon.mobile.ssnap.clientstore.util.ClientStorePlatform;
import com.amazon.mobile.ssnap.metrics.SsnapMetricsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ClientStoreModule_ProvideSignatureStoreFactory implements Factory<FileStore> {
  /**
   * Its provideSignatureStore method decides how the store is built from the five resolved values.
   */
  private final ClientStoreModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider;

  private final Provider<MarketplaceDelegate> marketplaceDelegateProvider;

  private final Provider<ClientStorePlatform> platformProvider;

  public ClientStoreModule_ProvideSignatureStoreFactory(ClientStoreModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider,
      Provider<MarketplaceDelegate> marketplaceDelegateProvider,
      Provider<ClientStorePlatform> platformProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.ssnapMetricsHelperProvider = ssnapMetricsHelperProvider;
    this.marketplaceDelegateProvider = marketplaceDelegateProvider;
    this.platformProvider = platformProvider;
  }

  /**
   * The providers are asked left to right in this order: application, HTTP client, metrics helper,
   * marketplace delegate, platform. A null from the module throws a NullPointerException with the
   * message below instead of being returned.
   */
  @Override
  public FileStore get() {
    return Preconditions.checkNotNull(module.provideSignatureStore(
        applicationProvider.get(), 
        okHttpClientProvider.get(), 
        ssnapMetricsHelperProvider.get(), 
        marketplaceDelegateProvider.get(), 
        platformProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor but typed as Factory<FileStore>. That is also the type the certificate
   * store factory returns, so the binding site decides which of the two is used.
   */
  public static Factory<FileStore> create(ClientStoreModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider,
      Provider<MarketplaceDelegate> marketplaceDelegateProvider,
      Provider<ClientStorePlatform> platformProvider) { 
    return new ClientStoreModule_ProvideSignatureStoreFactory(module, applicationProvider, okHttpClientProvider, ssnapMetricsHelperProvider, marketplaceDelegateProvider, platformProvider);
  }
}
