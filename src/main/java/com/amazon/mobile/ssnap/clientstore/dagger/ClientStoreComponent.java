/*
 * Joins the bindings of ClientStoreModule and SecurityModule with instances supplied from outside,
 * the listed dependency types such as the delegates, platform, Application and OkHttpClient, and
 * exposes the objects ClientStore's constructor reads. Because the component is marked @Singleton,
 * each @Singleton provider in its modules runs at most once per component instance, so repeated
 * calls to these accessors on one component return the same store objects.
 */
package com.amazon.mobile.ssnap.clientstore.dagger;

import android.app.Application;

import com.amazon.mobile.ssnap.clientstore.bundlestore.BundleStore;
import com.amazon.mobile.ssnap.clientstore.delegate.DeveloperHooksDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.MarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.MetricsDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.WeblabDelegate;
import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureManager;
import com.amazon.mobile.ssnap.clientstore.featurestore.FeatureStore;
import com.amazon.mobile.ssnap.clientstore.filestore.FileStore;
import com.amazon.mobile.ssnap.clientstore.manifeststore.ManifestStore;
import com.amazon.mobile.ssnap.clientstore.util.ClientStorePlatform;
import com.amazon.mobile.ssnap.internal.security.SecurityModule;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Component(
        dependencies = {
                WeblabDelegate.class,
                DeveloperHooksDelegate.class,
                MarketplaceDelegate.class,
                MetricsDelegate.class,
                ClientStorePlatform.class,
                Application.class,
                OkHttpClient.class,
        },
        modules = {
                ClientStoreModule.class,
                SecurityModule.class
        }
)
@Singleton
public interface ClientStoreComponent {

    // Each accessor must have a binding in the modules or among the dependencies; ClientStore's
    // private constructor reads all six of these plus the signature store below.
    public ManifestStore manifestStore();
    public BundleStore bundleStore();
    public FeatureStore featureStore();
    public FeatureManager featureManager();
    public DeveloperHooksDelegate developerHooksDelegate();
    public ClientStorePlatform clientStorePlatform();

    // The qualifier selects the instance from provideSignatureStore, which is backed by the
    // ssnap-sign-store directory and has no signature checks.
    @Named("SignatureStore")
    public FileStore signatureStore();
}
