/*
 * Gives callers one object for fetching and updating features, put together by its nested builder.
 * The builder collects delegates, an app name, a platform version and the Application. build()
 * fills in default weblab, developer hooks and marketplace delegates when none are set, insists on
 * a metrics delegate, an app name and a platform version, and hands everything to the Dagger
 * component. The private constructor then pulls the stores, feature manager, developer hooks
 * delegate and platform out of that component. The public methods forward straight to the feature
 * store and the feature manager.
 */
package com.amazon.mobile.ssnap.clientstore;

import android.app.Application;

import bolts.Task;

import com.amazon.mobile.ssnap.clientstore.bundlestore.BundleStore;
import com.amazon.mobile.ssnap.clientstore.dagger.ClientStoreComponent;
import com.amazon.mobile.ssnap.clientstore.dagger.DaggerClientStoreComponent;
import com.amazon.mobile.ssnap.clientstore.delegate.DefaultWeblabDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.DeveloperHooksDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.MarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.MetricsDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.NoOpDeveloperHooksDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.NoOpMarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.WeblabDelegate;
import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureManager;
import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureProfile;
import com.amazon.mobile.ssnap.clientstore.featurestore.Feature;
import com.amazon.mobile.ssnap.clientstore.featurestore.FeatureStore;
import com.amazon.mobile.ssnap.clientstore.filestore.FileStore;
import com.amazon.mobile.ssnap.clientstore.manifeststore.ManifestStore;
import com.amazon.mobile.ssnap.clientstore.util.ClientStorePlatform;

import java.util.Map;

import javax.inject.Named;

/**
 * Stores and manages Feature caching.
 */
public class ClientStore {

    private ClientStorePlatform mClientStorePlatform;

    private FeatureStore mFeatureStore;

    private FeatureManager mFeatureManager;

    private BundleStore mBundleStore;

    private ManifestStore mManifestStore;

    private DeveloperHooksDelegate mDeveloperHooksDelegate;

    private FileStore mSignatureStore;

    private ClientStore(final ClientStoreComponent clientStoreComponent) {
        this(clientStoreComponent.clientStorePlatform(), clientStoreComponent.manifestStore(), clientStoreComponent.bundleStore(), clientStoreComponent.featureStore(), clientStoreComponent.featureManager(),
                clientStoreComponent.developerHooksDelegate(), clientStoreComponent.signatureStore());
    }

    ClientStore(ClientStorePlatform clientStorePlatform, ManifestStore manifestStore, BundleStore bundleStore, FeatureStore featureStore, FeatureManager featureManager, DeveloperHooksDelegate developerHooksDelegate, @Named("SignatureStore") final FileStore signatureStore) {
        this.mClientStorePlatform = clientStorePlatform;
        this.mFeatureStore = featureStore;
        this.mFeatureManager = featureManager;
        this.mBundleStore = bundleStore;
        this.mManifestStore = manifestStore;
        this.mDeveloperHooksDelegate = developerHooksDelegate;
        this.mSignatureStore = signatureStore;
    }

    /**
     * @param id the feature name
     *
     * @return a Task that resolves to the requested Feature
     */
    public Task<Feature> getFeatureAsync(final String id) {
       // Returns the feature store's Task unchanged; this method does no checking of id, so a null
       // or unknown name is handled however the feature store handles it.
       return mFeatureStore.getFeatureAsync(id);
    }

    /**
     *
     * @param profileMap the feature profiles to apply
     */
    public void updateFeatures(Map<String, FeatureProfile> profileMap) {
        // The map goes to the feature manager as given, with no copy or validation in this method.
        mFeatureManager.updateFeatures(profileMap);
    }

    /**
     * Returns a fresh builder on every call, so settings from one build never carry into another.
     */
    public static ClientStoreBuilder builder() {
        return new ClientStore.ClientStoreBuilder();
    }

    public static class ClientStoreBuilder {
        private WeblabDelegate mWeblabDelegate;
        private DeveloperHooksDelegate mDeveloperHooksDelegate;
        private MarketplaceDelegate mMarketplaceDelegate;
        private MetricsDelegate mMetricsDelegate;

        private String mAppName;
        private int mPlatformVersion;
        /**
         * We need a boolean that indicates if the version has been set since we can't
         * distinguish from the default value and one that was set by the developer.
         * For example, setting the platform version to 0 is a valid value.
         */
        private boolean mPlatformVersionSet;

        private Application mAndroidApplication;

        /**
         * The chained calls run left to right, so when several required values are missing the
         * metrics delegate error is thrown first, then the app name, then the platform version; a
         * builder with only appName set fails with the MetricsDelegate message. Unset optional
         * delegates are replaced by defaults before the component is built.
         */
        public ClientStore build() {

            final DaggerClientStoreComponent.Builder builder = DaggerClientStoreComponent.builder();
            builder.weblabDelegate(getWeblabDelegate())
                    .developerHooksDelegate(getDeveloperHooksDelegate())
                    .marketplaceDelegate(getMarketPlaceDelegate())
                    .metricsDelegate(getMetricsDelegate())
                    .clientStorePlatform(getClientStorePlatform())
                    .application(mAndroidApplication);

            ClientStoreComponent clientStoreComponent = builder.build();

            return new ClientStore(clientStoreComponent);
        }

        public ClientStoreBuilder metricsDelegate(MetricsDelegate metricsDelegate) {
            this.mMetricsDelegate = metricsDelegate;
            return this;
        }

        public ClientStoreBuilder appName(final String appName) {
            this.mAppName = appName;
            return this;
        }

        public ClientStoreBuilder platformVersion(final int platformVersion) {
            // The flag is set on every call, so a version of 0 counts as provided and passes
            // getPlatformVersion.
            this.mPlatformVersionSet = true;
            this.mPlatformVersion = platformVersion;
            return this;
        }

        public ClientStoreBuilder androidApplication(final Application application) {
            this.mAndroidApplication = application;
            return this;
        }

        /**
         * Returns a new DefaultWeblabDelegate when none was set; build() calls this once, so each
         * ClientStore gets its own default instance.
         */
        private WeblabDelegate getWeblabDelegate() {
            if (mWeblabDelegate == null) {
                return new DefaultWeblabDelegate();
            }

            return mWeblabDelegate;
        }

        /**
         * Falls back to a new NoOpDeveloperHooksDelegate when none was set.
         */
        private DeveloperHooksDelegate getDeveloperHooksDelegate() {
            if (mDeveloperHooksDelegate == null) {
                return new NoOpDeveloperHooksDelegate();
            }

            return mDeveloperHooksDelegate;
        }

        private MarketplaceDelegate getMarketPlaceDelegate() {
            if (mMarketplaceDelegate == null) {
                return new NoOpMarketplaceDelegate();
            }

            return mMarketplaceDelegate;
        }

        /**
         * Unlike the other delegates there is no default, so build() fails with
         * IllegalStateException until metricsDelegate() has been called with a non-null value.
         */
        private MetricsDelegate getMetricsDelegate() {

            if (mMetricsDelegate == null) {
                throw new IllegalStateException("A MetricsDelegate must be provided to the ClientStore builder");
            }

            return mMetricsDelegate;
        }

        /**
         * A name set explicitly to null is treated the same as one never set.
         */
        private String getAppName() {
            if (mAppName == null) {
                throw new IllegalStateException("An application name must be provided to the ClientStore builder");
            }

            return mAppName;
        }

        private int getPlatformVersion() {
            if (!mPlatformVersionSet) {
                throw new IllegalStateException("A platform version must be provided to the ClientStore builder");
            }
            return mPlatformVersion;
        }

        /**
         * getAppName runs before getPlatformVersion, so a missing name is reported before a
         * missing version; a new platform object is built on each call.
         */
        private ClientStorePlatform getClientStorePlatform() {
            return new ClientStorePlatform(getAppName(), getPlatformVersion());
        }
    }
}
