/*
 * Supplies the ManifestStore from the largest set of inputs in this package. Ten dependencies,
 * among them the manifest FileStore, a parser, a staged deployment manifest manager, debug
 * settings and a weblab delegate, go to the module's provideManifestStore method. Through the
 * manifest FileStore and the staged manifest manager providers, it sits on top of the other
 * factories here. Its own result in turn feeds the feature store factory. Every get resolves all
 * ten providers again in parameter order and calls the module once.
 */
package com.amazon.mobile.ssnap.clientstore.dagger;

import android.app.Application;

import com.amazon.mobile.ssnap.clientstore.delegate.WeblabDelegate;
import com.amazon.mobile.ssnap.clientstore.developerhooks.DeveloperHooks;
import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureManager;
import com.amazon.mobile.ssnap.clientstore.filestore.FileStore;
import com.amazon.mobile.ssnap.clientstore.manifeststore.ManifestParser;
import com.amazon.mobile.ssnap.clientstore.manifeststore.ManifestStore;
import com.amazon.mobile.ssnap.clientstore.manifeststore.StagedDeploymentManifestManager;
import com.amazon.mobile.ssnap.clientstore.util.ClientStorePlatform;
import com.amazon.mobile.ssnap.debug.DebugSettings;
import com.amazon.mobile.ssnap.metrics.SsnapMetricsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientStoreModule_ProvideManifestStoreFactory implements Factory<ManifestStore> {
  private final ClientStoreModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DeveloperHooks> developerHooksProvider;

  /**
   * This field is typed only as Provider<FileStore>, so it must be bound to the manifest file
   * store. The certificate and signature stores have the same type and would also compile here.
   */
  private final Provider<FileStore> manifestFileStoreProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ManifestParser> manifestParserProvider;

  private final Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider;

  private final Provider<DebugSettings> debugSettingsProvider;

  /**
   * Built by the staged manifest manager factory from the application, the marketplace delegate
   * and the metrics helper. This factory resolves it on every get.
   */
  private final Provider<StagedDeploymentManifestManager> stagedDeploymentManifestManagerProvider;

  private final Provider<WeblabDelegate> weblabDelegateProvider;

  private final Provider<ClientStorePlatform> platformProvider;

  public ClientStoreModule_ProvideManifestStoreFactory(ClientStoreModule module,
      Provider<Application> applicationProvider, Provider<DeveloperHooks> developerHooksProvider,
      Provider<FileStore> manifestFileStoreProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ManifestParser> manifestParserProvider,
      Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider,
      Provider<DebugSettings> debugSettingsProvider,
      Provider<StagedDeploymentManifestManager> stagedDeploymentManifestManagerProvider,
      Provider<WeblabDelegate> weblabDelegateProvider,
      Provider<ClientStorePlatform> platformProvider) {
    // The constructor only records the references: it checks nothing for null and resolves
    // nothing, so building this factory is cheap whatever the inputs cost.
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.developerHooksProvider = developerHooksProvider;
    this.manifestFileStoreProvider = manifestFileStoreProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.manifestParserProvider = manifestParserProvider;
    this.ssnapMetricsHelperProvider = ssnapMetricsHelperProvider;
    this.debugSettingsProvider = debugSettingsProvider;
    this.stagedDeploymentManifestManagerProvider = stagedDeploymentManifestManagerProvider;
    this.weblabDelegateProvider = weblabDelegateProvider;
    this.platformProvider = platformProvider;
  }

  /**
   * Resolution runs from application to platform. If any provider throws partway, the providers
   * after it are not asked, the module is never called, and the exception leaves get unchanged. A
   * null result from the module becomes a NullPointerException with the message below.
   */
  @Override
  public ManifestStore get() {
    return Preconditions.checkNotNull(module.provideManifestStore(
        applicationProvider.get(), 
        developerHooksProvider.get(), 
        manifestFileStoreProvider.get(), 
        featureManagerProvider.get(), 
        manifestParserProvider.get(), 
        ssnapMetricsHelperProvider.get(), 
        debugSettingsProvider.get(), 
        stagedDeploymentManifestManagerProvider.get(), 
        weblabDelegateProvider.get(), 
        platformProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor. All eleven arguments are positional, so the order must match the
   * constructor's parameters.
   */
  public static Factory<ManifestStore> create(ClientStoreModule module,
      Provider<Application> applicationProvider, Provider<DeveloperHooks> developerHooksProvider,
      Provider<FileStore> manifestFileStoreProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ManifestParser> manifestParserProvider,
      Provider<SsnapMetricsHelper> ssnapMetricsHelperProvider,
      Provider<DebugSettings> debugSettingsProvider,
      Provider<StagedDeploymentManifestManager> stagedDeploymentManifestManagerProvider,
      Provider<WeblabDelegate> weblabDelegateProvider,
      Provider<ClientStorePlatform> platformProvider) { 
    return new ClientStoreModule_ProvideManifestStoreFactory(module, applicationProvider, developerHooksProvider, manifestFileStoreProvider, featureManagerProvider, manifestParserProvider, ssnapMetricsHelperProvider, debugSettingsProvider, stagedDeploymentManifestManagerProvider, weblabDelegateProvider, platformProvider);
  }
}
