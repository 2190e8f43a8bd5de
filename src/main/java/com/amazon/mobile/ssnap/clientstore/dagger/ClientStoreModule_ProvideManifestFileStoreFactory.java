/*
 * Builds the FileStore used for manifests by resolving six dependencies, one of them a
 * FileSignatureValidator, and passing them to the module's provideManifestFileStore method. The
 * validator's own factory takes the certificate and signature stores. So when providers create on
 * demand, one get call here can build that whole chain. The constructor only stores providers, and
 * each get resolves them afresh.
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

/**
 * The certificate and signature store factories also produce FileStore. Which store a consumer
 * receives depends on which factory is bound to its provider, not on the type.
 */
public final class ClientStoreModule_ProvideManifestFileStoreFactory implements Factory<FileStore> {
  private final ClientStoreModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider;

  private final Provider<MarketplaceDelegate> marketplaceDelegateProvider;

  /**
   * Resolved on each get. With an on-demand binding, this runs the signature validator factory,
   * and with it the certificate and signature store providers, before the module method is called.
   */
  private final Provider<FileSignatureValidator> fileSignatureValidatorProvider;

  private final Provider<ClientStorePlatform> platformProvider;

  public ClientStoreModule_ProvideManifestFileStoreFactory(ClientStoreModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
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

  /**
   * The providers are queried in parameter order, ending with the validator and the platform. If
   * the module returns null, get throws a NullPointerException instead of returning it.
   */
  @Override
  public FileStore get() {
    return Preconditions.checkNotNull(module.provideManifestFileStore(
        applicationProvider.get(), 
        okHttpClientProvider.get(), 
        ssnapMetricsHelperProvider.get(), 
        marketplaceDelegateProvider.get(), 
        fileSignatureValidatorProvider.get(), 
        platformProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static Factory<FileStore> create(ClientStoreModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider,
      Provider<MarketplaceDelegate> marketplaceDelegateProvider,
      Provider<FileSignatureValidator> fileSignatureValidatorProvider,
      Provider<ClientStorePlatform> platformProvider) { 
    return new ClientStoreModule_ProvideManifestFileStoreFactory(module, applicationProvider, okHttpClientProvider, ssnapMetricsHelperProvider, marketplaceDelegateProvider, fileSignatureValidatorProvider, platformProvider);
  }
}
