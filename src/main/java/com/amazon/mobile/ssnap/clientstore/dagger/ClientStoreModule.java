/*
 * Wires the file-backed stores behind ClientStore. Four FileStoreImpl instances are built, each
 * over its own app-private directory and told apart only by @Named: the bundle and manifest stores
 * share the injected FileSignatureValidator, while the certificate and signature stores use
 * FileSignatureValidator.NO_OP. The validator in turn is built from the certificate and signature
 * stores, so those two sit beneath the validator that the other two stores use. The bundle file
 * store feeds BundleStore, the manifest file store feeds ManifestStore, and both of those feed
 * FeatureStore. Every provider here is @Singleton, so each object is created once per component.
 */
package com.amazon.mobile.ssnap.clientstore.dagger;

import android.app.Application;
import android.content.Context;

import com.amazon.mobile.ssnap.clientstore.bundlestore.BundleStore;
import com.amazon.mobile.ssnap.clientstore.bundlestore.BundleStoreImpl;
import com.amazon.mobile.ssnap.clientstore.delegate.MarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.WeblabDelegate;
import com.amazon.mobile.ssnap.clientstore.developerhooks.DeveloperHooks;
import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureManager;
import com.amazon.mobile.ssnap.clientstore.featurestore.FeatureStore;
import com.amazon.mobile.ssnap.clientstore.featurestore.FeatureStoreImpl;
import com.amazon.mobile.ssnap.clientstore.filestore.FileStore;
import com.amazon.mobile.ssnap.clientstore.filestore.FileStoreImpl;
import com.amazon.mobile.ssnap.clientstore.manifeststore.ManifestParser;
import com.amazon.mobile.ssnap.clientstore.manifeststore.ManifestStore;
import com.amazon.mobile.ssnap.clientstore.manifeststore.ManifestStoreImpl;
import com.amazon.mobile.ssnap.clientstore.manifeststore.StagedDeploymentManifestManager;
import com.amazon.mobile.ssnap.clientstore.signaturevalidation.FileSignatureValidator;
import com.amazon.mobile.ssnap.clientstore.signaturevalidation.FileSignatureValidatorImpl;
import com.amazon.mobile.ssnap.clientstore.util.ClientStorePlatform;
import com.amazon.mobile.ssnap.debug.DebugSettings;
import com.amazon.mobile.ssnap.internal.security.SecureContentValidator;
import com.amazon.mobile.ssnap.metrics.SsnapMetricsHelper;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class ClientStoreModule {

    @Provides
    @Named("BundleFileStore")
    @Singleton
    public FileStore provideBundleFileStore(final Application application,
                                            final OkHttpClient okHttpClient,
                                            final SsnapMetricsHelper metricsHelper,
                                            final MarketplaceDelegate marketplaceDelegate,
                                            final FileSignatureValidator fileSignatureValidator,
                                            final ClientStorePlatform platform) {

        // getDir creates the directory if needed and keeps it private to the app; the bundle store
        // passes the shared validator and the extra true argument, which the certificate and
        // signature stores do not.
        return new FileStoreImpl(
                application,
                okHttpClient,
                metricsHelper,
                marketplaceDelegate,
                application.getDir("bundle-store", Context.MODE_PRIVATE),
                fileSignatureValidator,
                true,
                platform
        );
    }

    @Provides
    @Singleton
    public BundleStore provideBundleStore(@Named("BundleFileStore") final FileStore bundleFileStore) {

       // The argument must be the BundleFileStore instance; without the qualifier Dagger could not
       // choose among the four FileStore bindings in this module.
       return new BundleStoreImpl(bundleFileStore);
    }

    @Provides
    @Named("ManifestFileStore")
    @Singleton
    public FileStore provideManifestFileStore(final Application application,
                                              final OkHttpClient okHttpClient,
                                              final SsnapMetricsHelper metricsHelper,
                                              final MarketplaceDelegate marketplaceDelegate,
                                              final FileSignatureValidator fileSignatureValidator,
                                              final ClientStorePlatform platform) {

        // Same construction as the bundle store but over the manifest-store directory, so
        // manifests and bundles are kept in separate directories.
        return new FileStoreImpl(
                application,
                okHttpClient,
                metricsHelper,
                marketplaceDelegate,
                application.getDir("manifest-store", Context.MODE_PRIVATE),
                fileSignatureValidator,
                true,
                platform
        );
    }

    @Provides
    @Singleton
    public ManifestStore provideManifestStore(final Application application,
                                              final DeveloperHooks developerHooks,
                                              @Named("ManifestFileStore") final FileStore manifestStore,
                                              final FeatureManager featureManager,
                                              final ManifestParser manifestParser,
                                              final SsnapMetricsHelper ssnapMetricsHelper,
                                              final DebugSettings debugSettings,
                                              final StagedDeploymentManifestManager stagedDeploymentManifestManager,
                                              final WeblabDelegate weblabDelegate,
                                              final ClientStorePlatform platform) {

        // The @Named argument selects the manifest-store instance; passing the bundle file store
        // here would put manifests into the bundle directory.
        return new ManifestStoreImpl(
                application,
                developerHooks,
                manifestStore,
                featureManager,
                manifestParser,
                ssnapMetricsHelper,
                debugSettings,
                stagedDeploymentManifestManager,
                weblabDelegate,
                platform
        );
    }

    @Provides
    @Singleton
    StagedDeploymentManifestManager provideStagedManifestManager(final Application application,
                                                                 final MarketplaceDelegate marketplaceDelegate,
                                                                 final SsnapMetricsHelper metricsHelper) {
        // Package-private provider; Dagger can still use it because the component lives in the
        // same package.
        return new StagedDeploymentManifestManager(application, marketplaceDelegate, metricsHelper);
    }

    @Provides
    @Named("CertificateStore")
    @Singleton
    public FileStore provideCertificateStore(final Application application,
                                            final OkHttpClient okHttpClient,
                                            final SsnapMetricsHelper metricsHelper,
                                            final MarketplaceDelegate marketplaceDelegate,
                                            final ClientStorePlatform platform) {

        // NO_OP keeps this store out of signature checking: provideFileSignatureValidator depends
        // on this store, so handing it the injected validator would create a dependency cycle that
        // Dagger rejects.
        FileSignatureValidator noOpValidator = FileSignatureValidator.NO_OP;
        // Uses the constructor without the boolean argument that the bundle and manifest stores
        // pass.
        return new FileStoreImpl(
                application,
                okHttpClient,
                metricsHelper,
                marketplaceDelegate,
                application.getDir("ssnap-cert-store", Context.MODE_PRIVATE),
                noOpValidator,
                platform);
    }

    @Provides
    @Named("SignatureStore")
    @Singleton
    public FileStore provideSignatureStore(final Application application,
                                           final OkHttpClient okHttpClient,
                                           final SsnapMetricsHelper metricsHelper,
                                           final MarketplaceDelegate marketplaceDelegate,
                                           final ClientStorePlatform platform) {

        // Same reasoning as the certificate store: the validator is built from this store, so this
        // store cannot itself depend on the validator.
        FileSignatureValidator noOpValidator = FileSignatureValidator.NO_OP;
        return new FileStoreImpl(
                application,
                okHttpClient,
                metricsHelper,
                marketplaceDelegate,
                application.getDir("ssnap-sign-store", Context.MODE_PRIVATE),
                noOpValidator,
                platform);
    }

    @Provides
    @Singleton
    public FileSignatureValidator provideFileSignatureValidator(Lazy<SecureContentValidator> secureContentValidatorLazy,
                                                                @Named("CertificateStore") FileStore certificateStore,
                                                                @Named("SignatureStore") FileStore signatureStore,
                                                                SsnapMetricsHelper metricsHelper,
                                                                DeveloperHooks developerHooks) {

        return new FileSignatureValidatorImpl(secureContentValidatorLazy, certificateStore, signatureStore, metricsHelper, developerHooks);
    }

    @Provides
    @Singleton
    public FeatureStore provideFeatureStore(final MarketplaceDelegate marketplaceDelegate,
                                            final BundleStore bundleStore,
                                            final ManifestStore manifestStore,
                                            final ClientStorePlatform platform) {

        // The bundle and manifest stores passed here are the @Singleton instances above, so
        // features are resolved through the same stores ClientStore exposes.
        return new FeatureStoreImpl(marketplaceDelegate, bundleStore, manifestStore, platform);
    }
}
