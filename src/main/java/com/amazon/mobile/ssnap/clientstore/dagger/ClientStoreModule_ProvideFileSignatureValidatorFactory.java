/*
 * Produces a FileSignatureValidator by passing a lazily resolved SecureContentValidator, two
 * FileStore instances, a metrics helper and developer hooks to the module's
 * provideFileSignatureValidator method. Unlike the other inputs, the secure content validator is
 * wrapped with DoubleCheck.lazy, so get does not create it. The module instead receives a Lazy
 * that creates the validator on its first get and returns that same instance afterwards. Each call
 * to get here makes a fresh Lazy wrapper, so the caching holds per wrapper.
 */
package com.amazon.mobile.ssnap.clientstore.dagger;

import com.amazon.mobile.ssnap.clientstore.developerhooks.DeveloperHooks;
import com.amazon.mobile.ssnap.clientstore.filestore.FileStore;
import com.amazon.mobile.ssnap.clientstore.signaturevalidation.FileSignatureValidator;
import com.amazon.mobile.ssnap.internal.security.SecureContentValidator;
import com.amazon.mobile.ssnap.metrics.SsnapMetricsHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientStoreModule_ProvideFileSignatureValidatorFactory implements Factory<FileSignatureValidator> {
  private final ClientStoreModule module;

  private final Provider<SecureContentValidator> secureContentValidatorProvider;

  /**
   * This provider and signatureStoreProvider share the type Provider<FileStore>, so only their
   * position tells them apart. Swapping them in the constructor or in create still compiles, but
   * hands the module the wrong store.
   */
  private final Provider<FileStore> certificateStoreProvider;

  private final Provider<FileStore> signatureStoreProvider;

  private final Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider;

  private final Provider<DeveloperHooks> developerHooksProvider;

  public ClientStoreModule_ProvideFileSignatureValidatorFactory(ClientStoreModule module,
      Provider<SecureContentValidator> secureContentValidatorProvider,
      Provider<FileStore> certificateStoreProvider, Provider<FileStore> signatureStoreProvider,
      Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider,
      Provider<DeveloperHooks> developerHooksProvider) {
    this.module = module;
    this.secureContentValidatorProvider = secureContentValidatorProvider;
    this.certificateStoreProvider = certificateStoreProvider;
    this.signatureStoreProvider = signatureStoreProvider;
    this.ssnapMetricsHelperProvider = ssnapMetricsHelperProvider;
    this.developerHooksProvider = developerHooksProvider;
  }

  @Override
  public FileSignatureValidator get() {
    // Wrapping in DoubleCheck.lazy delays building the secure content validator until the file
    // signature validator first asks for it.
    return Preconditions.checkNotNull(module.provideFileSignatureValidator(
        DoubleCheck.lazy(secureContentValidatorProvider), 
        certificateStoreProvider.get(), 
        signatureStoreProvider.get(), 
        ssnapMetricsHelperProvider.get(), 
        developerHooksProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the constructor's parameter order, including the certificate store before the signature
   * store.
   */
  public static Factory<FileSignatureValidator> create(ClientStoreModule module,
      Provider<SecureContentValidator> secureContentValidatorProvider,
      Provider<FileStore> certificateStoreProvider, Provider<FileStore> signatureStoreProvider,
      Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider,
      Provider<DeveloperHooks> developerHooksProvider) { 
    return new ClientStoreModule_ProvideFileSignatureValidatorFactory(module, secureContentValidatorProvider, certificateStoreProvider, signatureStoreProvider, ssnapMetricsHelperProvider, developerHooksProvider);
  }
}
