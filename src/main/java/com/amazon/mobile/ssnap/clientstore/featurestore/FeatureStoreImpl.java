/*
 * Resolves a feature in two asynchronous steps: it fetches the manifest, then fetches the bundle
 * at the manifest's location URL, and combines both into a Feature with metadata about each fetch.
 * The work starts on a background thread, and every outcome is reported through one
 * TaskCompletionSource, whose task is returned at once. The manifest step blocks inside that
 * thread, while the bundle step finishes in a continuation. A failure in either fetch, or an
 * exception thrown in the background callable, ends the returned task with an error.
 */
package com.amazon.mobile.ssnap.clientstore.featurestore;

import android.net.Uri;

import bolts.Continuation;
import bolts.Task;

import com.amazon.mobile.ssnap.clientstore.bundlestore.BundleStore;
import com.amazon.mobile.ssnap.clientstore.delegate.MarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.manifeststore.Manifest;
import com.amazon.mobile.ssnap.clientstore.manifeststore.ManifestStore;
import com.amazon.mobile.ssnap.clientstore.util.ClientStorePlatform;
import com.amazon.mobile.ssnap.util.Log;

import java.io.File;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Implementation of the {@link FeatureStore}. It will fetch the manifest first.
 * It will then parse the location url and hand it off to the bundleStore where
 * it will either return the bundle from the cache (if it exists), or fetch the
 * bundle from a remote location.
 */
@Singleton
public class FeatureStoreImpl implements FeatureStore {
    private static final String TAG = "FeatureStoreImpl";

    private final MarketplaceDelegate mMarketplaceDelegate;
    private final BundleStore mBundleStore;
    private final ManifestStore mManifestStore;
    private final ClientStorePlatform mClientStorePlatform;

    @Inject
    public FeatureStoreImpl(MarketplaceDelegate marketplaceDelegate, BundleStore bundleStore,
            ManifestStore manifestStore, ClientStorePlatform crossPlatformThreadAbstraction) {
        mMarketplaceDelegate = marketplaceDelegate;
        mBundleStore = bundleStore;
        mManifestStore = manifestStore;
        mClientStorePlatform = crossPlatformThreadAbstraction;
    }

    @Override
    public Task<Feature> getFeatureAsync(final String featureName) {
        // Every path settles this source with trySet*, so only the first result or error sticks
        // and later attempts are ignored.
        final Task<Feature>.TaskCompletionSource tcs = Task.create();

        Callable<Void> getBundleCallable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final Task<FetchResponse<Manifest>> manifestTask = mManifestStore.getManifestAsync(featureName);
                // This blocks only the background thread that runs this callable, not the thread
                // that called getFeatureAsync.
                manifestTask.waitForCompletion();
                if (manifestTask.isFaulted()) {
                    Log.e(TAG, "fetch manifest failed for feature:" + featureName);
                    tcs.trySetError(manifestTask.getError());
                    return null;

                }

                // Kick off fetch for bundle.
                Manifest manifest = manifestTask.getResult().getResponse();
                Uri locationUrl = Uri.parse(manifest.getLocationURL());
                // The callable returns right after scheduling this continuation, so the outer task
                // completes before the bundle arrives; the result is delivered only through tcs.
                mBundleStore.getBundleAsync(locationUrl).continueWith(new Continuation<FetchResponse<File>, Void>() {
                    @Override
                    public Void then(Task<FetchResponse<File>> bundleTask) throws Exception {
                        // A completed task with a null result also counts as failure, so a new
                        // Exception is created when there is no task error to pass on.
                        if (bundleTask.isFaulted() || bundleTask.getResult() == null) {
                            Log.e(TAG, "fetch bundles failed for feature:" + featureName);
                            tcs.trySetError(bundleTask.isFaulted() ? bundleTask.getError()
                                    : new Exception("fetch bundles failed for feature:" + featureName));
                        } else {
                            Feature.Metadata metadata = new Feature.Metadata(
                                    manifestTask.getResult(), bundleTask.getResult());
                            Feature feature = new Feature(featureName, manifest,
                                    bundleTask.getResult().getResponse(), metadata);
                            tcs.trySetResult(feature);
                        }

                        return null;
                    }
                });

                return null;
            }
        };
        // Kick off get info call in background and handle the result.
        Task.callInBackground(getBundleCallable)
                .continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        // Catches exceptions thrown inside the callable, such as from the manifest
                        // getter or Uri parsing; a normal return leaves tcs to be settled by the
                        // other paths.
                        if (task.isFaulted()) {
                            Log.e(TAG, "getFeatureAsync failed for feature: " + featureName);
                            tcs.trySetError(task.getError());
                        }

                        return null;
                    }
                });

        return tcs.getTask();
    }
}
