/*
 * A Dagger Factory that builds the bundle file store by calling
 * ClientStoreModule.provideBundleFileStore. It keeps one Provider per parameter, and each get()
 * resolves all six in parameter order before calling the module, so the validator provider runs
 * after the first four. get() keeps no instance of its own, so every call runs the module method
 * again and builds a fresh FileStoreImpl.
 */
package com.amazon.mobile.ssnap.clientstore.dagger;

import android.app.Application;

import com.amazon.mobile.ssnap.clientstore.delegate.MarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.filestore.FileStore;
import com.amazon.mobile.ssnap.clientstore.signaturevalidation.FileSignatureValidator;
import com.amazon.mobile.ssnap.clientstore.util.ClientStorePlatform;
import com.amazon.mobile.ssnap.metrics.SsnapMetricsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ClientStoreModule_ProvideBundleFileStoreFactory implements Factory<FileStore> {
  private final ClientStoreModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider;

  private final Provider<MarketplaceDelegate> marketplaceDelegateProvider;

  /**
   * Resolving this provider may in turn create the certificate and signature stores, because the
   * module's validator provider needs them.
   */
  private final Provider<FileSignatureValidator> fileSignatureValidatorProvider;

  private final Provider<ClientStorePlatform> platformProvider;

  /**
   * Stores the providers without calling any of them, so nothing is built until get().
   */
  public ClientStoreModule_ProvideBundleFileStoreFactory(
      ClientStoreModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider,
      Provider<MarketplaceDelegate> marketplaceDelegateProvider,
      Provider<FileSignatureValidator> fileSignatureValidatorProvider,
      Provider<ClientStorePlatform> platformProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.ssnapMetricsHelperProvider = ssnapMetricsHelperProvider;
    this.marketplaceDelegateProvider = marketplaceDelegateProvider;
    this.fileSignatureValidatorProvider = fileSignatureValidatorProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public FileStore get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, since
    // the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideBundleFileStore(
            applicationProvider.get(),
            okHttpClientProvider.get(),
            ssnapMetricsHelperProvider.get(),
            marketplaceDelegateProvider.get(),
            fileSignatureValidatorProvider.get(),
            platformProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; like it, it resolves no provider.
   */
  public static Factory<FileStore> create(
      ClientStoreModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider,
      Provider<MarketplaceDelegate> marketplaceDelegateProvider,
      Provider<FileSignatureValidator> fileSignatureValidatorProvider,
      Provider<ClientStorePlatform> platformProvider) {
    return new ClientStoreModule_ProvideBundleFileStoreFactory(
        module,
        applicationProvider,
        okHttpClientProvider,
        ssnapMetricsHelperProvider,
        marketplaceDelegateProvider,
        fileSignatureValidatorProvider,
        platformProvider);
  }
}
