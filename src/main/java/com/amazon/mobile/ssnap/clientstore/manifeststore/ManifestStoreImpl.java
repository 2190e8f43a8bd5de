/*
 * Resolves a feature name to its Manifest asynchronously. getManifestAsync looks up the feature's
 * profile, picks the debug server or the profile's CDN as the base, builds the manifest URI and
 * asks the file store for the file with the disk-then-remote policy. A continuation then logs a
 * cache hit or miss, reads the JSON, and either has the staged deployment manager resolve it or
 * parses it directly. Failures before the fetch come back as failed tasks rather than thrown
 * exceptions. Resolve and parse failures are logged as metrics and then fail the task.
 */
package com.amazon.mobile.ssnap.clientstore.manifeststore;

import android.app.Application;
import android.net.Uri;

import bolts.Continuation;
import bolts.Task;

import com.amazon.mobile.ssnap.clientstore.delegate.WeblabDelegate;
import com.amazon.mobile.ssnap.clientstore.developerhooks.DeveloperHooks;
import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureManager;
import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureProfile;
import com.amazon.mobile.ssnap.clientstore.featurestore.FetchResponse;
import com.amazon.mobile.ssnap.clientstore.filestore.FileStore;
import com.amazon.mobile.ssnap.clientstore.metrics.ClientStoreMetric;
import com.amazon.mobile.ssnap.clientstore.util.ClientStorePlatform;
import com.amazon.mobile.ssnap.debug.DebugSettings;
import com.amazon.mobile.ssnap.metrics.SsnapMetricEvent;
import com.amazon.mobile.ssnap.metrics.SsnapMetricsHelper;

import org.json.JSONObject;

import java.io.File;

/**
 * Fetches a feature's manifest from its CDN (or the server in the debug settings) at
 * {base}/{app}/{feature}/android/{ssnap version}/manifest.json through the manifest file store,
 * which answers from its cache and refreshes it, and checks the signature of what it stores. A
 * manifest whose "location" maps marketplaces to dial-ups is a staged deployment manifest and is
 * resolved by the staged deployment manager; otherwise it is read as it is. The application,
 * developer hooks and weblab delegate it is given are not needed: the feature manager applies the
 * hooks, and no manifest of this app names a weblab.
 */
public class ManifestStoreImpl implements ManifestStore {
    private static final String TAG = "ManifestStoreImpl";

    private final FileStore mManifestFileStore;
    private final FeatureManager mFeatureManager;
    private final ManifestParser mManifestParser;
    private final SsnapMetricsHelper mMetricsHelper;
    private final DebugSettings mDebugSettings;
    private final StagedDeploymentManifestManager mStagedDeploymentManifestManager;
    private final ClientStorePlatform mClientStorePlatform;

    public ManifestStoreImpl(Application application, DeveloperHooks developerHooks, FileStore manifestFileStore,
                             FeatureManager featureManager, ManifestParser manifestParser,
                             SsnapMetricsHelper metricsHelper, DebugSettings debugSettings,
                             StagedDeploymentManifestManager stagedDeploymentManifestManager,
                             WeblabDelegate weblabDelegate, ClientStorePlatform clientStorePlatform) {
        mManifestFileStore = manifestFileStore;
        mFeatureManager = featureManager;
        mManifestParser = manifestParser;
        mMetricsHelper = metricsHelper;
        mDebugSettings = debugSettings;
        mStagedDeploymentManifestManager = stagedDeploymentManifestManager;
        mClientStorePlatform = clientStorePlatform;
    }

    @Override
    public Task<FetchResponse<Manifest>> getManifestAsync(final String featureName) {
        // The feature manager applies the developer hooks' profile overrides.
        final FeatureProfile profile = mFeatureManager.getFeature(featureName);
        // An unknown feature gives a failed task with IllegalArgumentException, so callers see
        // every error through the task.
        if (profile == null) {
            return Task.forError(new IllegalArgumentException("No feature profile for " + featureName));
        }
        // A debug manifest server, when set, takes precedence over the profile's CDN for every
        // feature; the preferences are read twice here, once to test the value and once to use it.
        Uri base = mDebugSettings.getManifestServerUrl() != null ? mDebugSettings.getManifestServerUrl() : profile.getBaseCDN();
        if (base == null) {
            return Task.forError(new IllegalArgumentException("No CDN for feature " + featureName));
        }
        // For base b, app "A", feature "F" and SSNAP version 3 this gives
        // b/A/F/android/3/manifest.json; appendPath encodes each segment, so a feature name
        // containing "/" stays one segment.
        final Uri manifestUri = base.buildUpon()
                .appendPath(mClientStorePlatform.getAppName())
                .appendPath(featureName)
                .appendPath("android")
                .appendPath(String.valueOf(mClientStorePlatform.getSsnapVersion()))
                .appendPath("manifest.json")
                .build();

        // onSuccess runs the continuation only when the fetch succeeded; a failed or cancelled
        // fetch passes through unchanged.
        return mManifestFileStore.getFileAsync(FileStore.CachePolicy.DISK_REMOTE, manifestUri)
                .onSuccess(new Continuation<FetchResponse<File>, FetchResponse<Manifest>>() {
                    @Override
                    public FetchResponse<Manifest> then(Task<FetchResponse<File>> task) throws Exception {
                        FetchResponse<File> fileResponse = task.getResult();
                        // Only a REMOTE source counts as a cache miss; any other fetch source is
                        // logged as a hit.
                        mMetricsHelper.logCounter(new SsnapMetricEvent.Builder(
                                fileResponse.getFetchSource() == FetchResponse.FetchSource.REMOTE
                                        ? ClientStoreMetric.MANIFEST_STORE_CACHE_MISS
                                        : ClientStoreMetric.MANIFEST_STORE_CACHE_HIT)
                                .featureName(featureName).build());
                        File manifestFile = fileResponse.getResponse();
                        // Read errors here fall outside the try below, so they fail the task
                        // without a parse-error metric.
                        JSONObject manifestJSON = mManifestParser.read(manifestFile);
                        // An object-valued "location" marks a staged manifest; a string, or a
                        // missing location, goes to the plain parser, which refuses a missing one.
                        boolean staged = manifestJSON.opt("location") instanceof JSONObject;
                        Manifest manifest;
                        try {
                            // The staged manager is given the file itself, not the JSON already
                            // read from it.
                            manifest = staged
                                    ? mStagedDeploymentManifestManager.getManifest(manifestFile)
                                    : mManifestParser.parse(manifestJSON);
                        } catch (Exception e) {
                            // The metric records which path failed, along with the exception and
                            // URI; rethrowing keeps the original exception as the task's error.
                            mMetricsHelper.logCounter(new SsnapMetricEvent.Builder(staged
                                    ? ClientStoreMetric.STAGED_DEPLOYMENTS_INVALID_MANIFEST
                                    : ClientStoreMetric.MANIFEST_PARSE_ERROR)
                                    .featureName(featureName).exception(e).uri(manifestUri).build());
                            throw e;
                        }
                        // The result keeps the file response's source and URI, so callers can tell
                        // a cached manifest from a fresh one.
                        return new FetchResponse<>(manifest, fileResponse.getFetchSource(), fileResponse.getUri());
                    }
                });
    }
}
