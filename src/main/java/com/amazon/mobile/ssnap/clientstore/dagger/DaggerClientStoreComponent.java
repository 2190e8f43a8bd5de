/*
 * Assembles the client store object graph from delegates supplied through Builder and exposes its
 * stores through the ClientStoreComponent methods. Builder.build fills in default modules and an
 * OkHttpClient and rejects missing required delegates. The constructor then calls initialize,
 * which wires one javax.inject Provider per binding. Caller objects are wrapped with
 * InstanceFactory, and most built objects with DoubleCheck, so each is created on first get() and
 * then reused for this component. Lower-level providers such as the metrics helper, the file
 * signature validator and the marketplace delegate feed several stores, so those stores share the
 * same instances.
 */
package com.amazon.mobile.ssnap.clientstore.dagger;

import android.app.Application;

import com.amazon.mobile.ssnap.clientstore.bundlestore.BundleStore;
import com.amazon.mobile.ssnap.clientstore.delegate.DeveloperHooksDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.MarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.MetricsDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.WeblabDelegate;
import com.amazon.mobile.ssnap.clientstore.developerhooks.DeveloperHooks;
import com.amazon.mobile.ssnap.clientstore.developerhooks.DeveloperHooks_Factory;
import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureManager;
import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureManager_Factory;
import com.amazon.mobile.ssnap.clientstore.featurestore.FeatureStore;
import com.amazon.mobile.ssnap.clientstore.filestore.FileStore;
import com.amazon.mobile.ssnap.clientstore.manifeststore.ManifestParser_Factory;
import com.amazon.mobile.ssnap.clientstore.manifeststore.ManifestStore;
import com.amazon.mobile.ssnap.clientstore.manifeststore.StagedDeploymentManifestManager;
import com.amazon.mobile.ssnap.clientstore.signaturevalidation.FileSignatureValidator;
import com.amazon.mobile.ssnap.clientstore.util.ClientStorePlatform;
import com.amazon.mobile.ssnap.debug.DebugSettings;
import com.amazon.mobile.ssnap.debug.DebugSettings_Factory;
import com.amazon.mobile.ssnap.internal.security.SecureContentValidator;
import com.amazon.mobile.ssnap.internal.security.SecurityModule;
import com.amazon.mobile.ssnap.internal.security.SecurityModule_ProvideSecureContentValidatorFactory;
import com.amazon.mobile.ssnap.metrics.SsnapMetricsHelper;
import com.amazon.mobile.ssnap.metrics.SsnapMetricsHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerClientStoreComponent implements ClientStoreComponent {
  /**
   * Every field is assigned once by initialize and afterwards only read, by the accessors and by
   * the factories that captured it.
   */
  private Provider<Application> applicationProvider;
  private Provider<DeveloperHooksDelegate> developerHooksDelegateProvider;
  private Provider<DeveloperHooks> developerHooksProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<MetricsDelegate> metricsDelegateProvider;
  private Provider<MarketplaceDelegate> marketplaceDelegateProvider;
  private Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider;
  private Provider<SecureContentValidator> provideSecureContentValidatorProvider;
  /**
   * The certificate, signature, manifest and bundle FileStore providers are separate bindings of
   * the same type, and each is memoized by its own DoubleCheck.
   */
  private Provider<FileStore> provideCertificateStoreProvider;
  private Provider<FileStore> provideSignatureStoreProvider;
  private Provider<FileSignatureValidator> provideFileSignatureValidatorProvider;
  private Provider<FileStore> provideManifestFileStoreProvider;
  private Provider<FeatureManager> featureManagerProvider;
  private Provider<DebugSettings> debugSettingsProvider;
  private Provider<StagedDeploymentManifestManager> provideStagedManifestManagerProvider;
  private Provider<WeblabDelegate> weblabDelegateProvider;
  private Provider<ManifestStore> provideManifestStoreProvider;
  private Provider<FileStore> provideBundleFileStoreProvider;
  private Provider<BundleStore> provideBundleStoreProvider;
  private Provider<FeatureStore> provideFeatureStoreProvider;
  private Provider<ClientStorePlatform> clientStorePlatformProvider;

  /**
   * Private, so the only way in is Builder.build, which has already applied defaults and
   * required-delegate checks by the time this runs.
   */
  private DaggerClientStoreComponent(Builder builder) {  
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Order matters: each factory receives the current value of the provider fields passed to it. A
   * provider must therefore be assigned above any line that passes it on; moving the metrics
   * helper line below the certificate store line, for example, would hand that factory a null
   * provider.
   */
  private void initialize(final Builder builder) {
    // InstanceFactory returns the builder's object itself on every get(), so clientStorePlatform()
    // and developerHooksDelegate() hand back exactly what the caller set.
    this.clientStorePlatformProvider = InstanceFactory.create(builder.clientStorePlatform);
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.developerHooksDelegateProvider = InstanceFactory.create(builder.developerHooksDelegate);
    // Not wrapped in DoubleCheck, so this component does not cache the result of repeated get()
    // calls on this provider.
    this.developerHooksProvider = DeveloperHooks_Factory.create(developerHooksDelegateProvider);
    this.okHttpClientProvider = InstanceFactory.create(builder.okHttpClient);
    this.metricsDelegateProvider = InstanceFactory.create(builder.metricsDelegate);
    this.marketplaceDelegateProvider = InstanceFactory.create(builder.marketplaceDelegate);
    // Memoized, so every consumer below, including the file stores, the signature validator, the
    // staged manifest manager and the manifest store, shares one metrics helper.
    this.ssnapMetricsHelperProvider = DoubleCheck.provider(SsnapMetricsHelper_Factory.create(metricsDelegateProvider, marketplaceDelegateProvider, applicationProvider));
    this.provideSecureContentValidatorProvider = DoubleCheck.provider(SecurityModule_ProvideSecureContentValidatorFactory.create(builder.securityModule));
    this.provideCertificateStoreProvider = DoubleCheck.provider(ClientStoreModule_ProvideCertificateStoreFactory.create(builder.clientStoreModule, applicationProvider, okHttpClientProvider, ssnapMetricsHelperProvider, marketplaceDelegateProvider, clientStorePlatformProvider));
    this.provideSignatureStoreProvider = DoubleCheck.provider(ClientStoreModule_ProvideSignatureStoreFactory.create(builder.clientStoreModule, applicationProvider, okHttpClientProvider, ssnapMetricsHelperProvider, marketplaceDelegateProvider, clientStorePlatformProvider));
    // Takes the certificate and signature stores, so those two lines must stay above it; the
    // manifest and bundle file stores in turn take this validator.
    this.provideFileSignatureValidatorProvider = DoubleCheck.provider(ClientStoreModule_ProvideFileSignatureValidatorFactory.create(builder.clientStoreModule, provideSecureContentValidatorProvider, provideCertificateStoreProvider, provideSignatureStoreProvider, ssnapMetricsHelperProvider, developerHooksProvider));
    this.provideManifestFileStoreProvider = DoubleCheck.provider(ClientStoreModule_ProvideManifestFileStoreFactory.create(builder.clientStoreModule, applicationProvider, okHttpClientProvider, ssnapMetricsHelperProvider, marketplaceDelegateProvider, provideFileSignatureValidatorProvider, clientStorePlatformProvider));
    this.featureManagerProvider = DoubleCheck.provider(FeatureManager_Factory.create(developerHooksProvider));
    this.debugSettingsProvider = DoubleCheck.provider(DebugSettings_Factory.create(applicationProvider));
    this.provideStagedManifestManagerProvider = DoubleCheck.provider(ClientStoreModule_ProvideStagedManifestManagerFactory.create(builder.clientStoreModule, applicationProvider, marketplaceDelegateProvider, ssnapMetricsHelperProvider));
    this.weblabDelegateProvider = InstanceFactory.create(builder.weblabDelegate);
    // ManifestParser_Factory.create() is passed without DoubleCheck, so the parser is not memoized
    // here; every other provider this line needs is assigned above it.
    this.provideManifestStoreProvider = DoubleCheck.provider(ClientStoreModule_ProvideManifestStoreFactory.create(builder.clientStoreModule, applicationProvider, developerHooksProvider, provideManifestFileStoreProvider, featureManagerProvider, ManifestParser_Factory.create(), ssnapMetricsHelperProvider, debugSettingsProvider, provideStagedManifestManagerProvider, weblabDelegateProvider, clientStorePlatformProvider));
    this.provideBundleFileStoreProvider = DoubleCheck.provider(ClientStoreModule_ProvideBundleFileStoreFactory.create(builder.clientStoreModule, applicationProvider, okHttpClientProvider, ssnapMetricsHelperProvider, marketplaceDelegateProvider, provideFileSignatureValidatorProvider, clientStorePlatformProvider));
    this.provideBundleStoreProvider = DoubleCheck.provider(ClientStoreModule_ProvideBundleStoreFactory.create(builder.clientStoreModule, provideBundleFileStoreProvider));
    // Built last because it needs both the bundle store and the manifest store providers.
    this.provideFeatureStoreProvider = DoubleCheck.provider(ClientStoreModule_ProvideFeatureStoreFactory.create(builder.clientStoreModule, marketplaceDelegateProvider, provideBundleStoreProvider, provideManifestStoreProvider, clientStorePlatformProvider));
  }

  @Override
  public ClientStorePlatform clientStorePlatform() {
    return clientStorePlatformProvider.get();
  }

  /**
   * Each accessor calls get() on its provider, so the first call to a memoized binding builds it
   * along with its dependencies, and later calls return that same object.
   */
  @Override
  public ManifestStore manifestStore() {
    return provideManifestStoreProvider.get();
  }

  @Override
  public BundleStore bundleStore() {
    return provideBundleStoreProvider.get();
  }

  @Override
  public FeatureStore featureStore() {
    return provideFeatureStoreProvider.get();
  }

  @Override
  public FeatureManager featureManager() {
    return featureManagerProvider.get();
  }

  @Override
  public DeveloperHooksDelegate developerHooksDelegate() {
    return developerHooksDelegateProvider.get();
  }

  /**
   * Returns the same signature FileStore that the file signature validator received, because both
   * come from one memoized provider.
   */
  @Override
  public FileStore signatureStore() {
    return provideSignatureStoreProvider.get();
  }

  /**
   * The weblab, developer hooks, marketplace and metrics delegates and the Application are
   * required. The modules and OkHttpClient fall back to new default instances when unset.
   */
  public static final class Builder {
    /**
     * SecurityModule, ClientStoreModule and OkHttpClient have no setters in this builder, so only
     * build() assigns them.
     */
    private SecurityModule securityModule;
    private ClientStoreModule clientStoreModule;
    private WeblabDelegate weblabDelegate;
    private DeveloperHooksDelegate developerHooksDelegate;
    private MarketplaceDelegate marketplaceDelegate;
    private MetricsDelegate metricsDelegate;
    private Application application;
    private OkHttpClient okHttpClient;
    private ClientStorePlatform clientStorePlatform;
    
    private Builder() {
    }
    
    /**
     * Checks run in order, so when several required delegates are missing only the first is
     * reported. For example, a builder given only an Application fails with an
     * IllegalStateException naming WeblabDelegate. Defaults are stored on the builder itself, so a
     * second build() from the same builder reuses the same modules and OkHttpClient.
     */
    public ClientStoreComponent build() {
      if(securityModule == null) {
        this.securityModule = new SecurityModule();
      }
      if(clientStoreModule == null) {
        this.clientStoreModule = new ClientStoreModule();
      }
      if(weblabDelegate == null) {
        throw new IllegalStateException(WeblabDelegate.class.getCanonicalName() + " must be set");  
      }
      if(developerHooksDelegate == null) {
        throw new IllegalStateException(DeveloperHooksDelegate.class.getCanonicalName() + " must be set");  
      }
      if(marketplaceDelegate == null) {
        throw new IllegalStateException(MarketplaceDelegate.class.getCanonicalName() + " must be set");  
      }
      if(metricsDelegate == null) {
        throw new IllegalStateException(MetricsDelegate.class.getCanonicalName() + " must be set");  
      }
      if(application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if(okHttpClient == null) {
        this.okHttpClient = new OkHttpClient();
      }
      return new DaggerClientStoreComponent(this);
    }
    
    /**
     * Each setter rejects null at once through checkNotNull, which throws NullPointerException,
     * and returns this for chaining.
     */
    public Builder weblabDelegate(WeblabDelegate weblabDelegate) {
      this.weblabDelegate = Preconditions.checkNotNull(weblabDelegate);
      return this;
    }
    
    public Builder developerHooksDelegate(
        DeveloperHooksDelegate developerHooksDelegate) {
      this.developerHooksDelegate = Preconditions.checkNotNull(developerHooksDelegate);
      return this;
    }
    
    public Builder marketplaceDelegate(MarketplaceDelegate marketplaceDelegate) {
      this.marketplaceDelegate = Preconditions.checkNotNull(marketplaceDelegate);
      return this;
    }
    
    public Builder metricsDelegate(MetricsDelegate metricsDelegate) {
      this.metricsDelegate = Preconditions.checkNotNull(metricsDelegate);
      return this;
    }

    public Builder clientStorePlatform(ClientStorePlatform clientStorePlatform) {
      this.clientStorePlatform = Preconditions.checkNotNull(clientStorePlatform);
      return this;
    }
    
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
