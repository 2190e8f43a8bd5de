/*
 * Builds a FileStore on demand by resolving five dependencies and handing them to the module's
 * provideCertificateStore method. The constructor and create only store the module and the
 * providers, and nothing is resolved until get is called. Each get call resolves every provider
 * again and calls the module method again. Whether callers share one store therefore depends on
 * the module and on how this factory is wrapped.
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

public final class ClientStoreModule_ProvideCertificateStoreFactory implements Factory<FileStore> {
  /**
   * Its provideCertificateStore method does the actual construction; the reference is fixed once
   * the constructor has run.
   */
  private final ClientStoreModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider;

  private final Provider<MarketplaceDelegate> marketplaceDelegateProvider;

  private final Provider<ClientStorePlatform> platformProvider;

  public ClientStoreModule_ProvideCertificateStoreFactory(ClientStoreModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider,
      Provider<MarketplaceDelegate> marketplaceDelegateProvider,
      Provider<ClientStorePlatform> platformProvider) {
    // No argument is checked for null here; a null provider only shows up as a
    // NullPointerException when get calls it.
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.ssnapMetricsHelperProvider = ssnapMetricsHelperProvider;
    this.marketplaceDelegateProvider = marketplaceDelegateProvider;
    this.platformProvider = platformProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in this order:
   * application, HTTP client, metrics helper, marketplace delegate, platform. If the module
   * returns null, get throws a NullPointerException carrying the message below instead of
   * returning null.
   */
  @Override
  public FileStore get() {
    return Preconditions.checkNotNull(module.provideCertificateStore(
        applicationProvider.get(), 
        okHttpClientProvider.get(), 
        ssnapMetricsHelperProvider.get(), 
        marketplaceDelegateProvider.get(), 
        platformProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the Factory interface, so callers do not depend
   * on this class.
   */
  public static Factory<FileStore> create(ClientStoreModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider,
      Provider<MarketplaceDelegate> marketplaceDelegateProvider,
      Provider<ClientStorePlatform> platformProvider) { 
    return new ClientStoreModule_ProvideCertificateStoreFactory(module, applicationProvider, okHttpClientProvider, ssnapMetricsHelperProvider, marketplaceDelegateProvider, platformProvider);
  }
}
