package com.amazon.mobile.ssnap.clientstore.manifeststore;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.mobile.ssnap.clientstore.delegate.MarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.filestore.AssetFile;
import com.amazon.mobile.ssnap.clientstore.metrics.ClientStoreMetric;
import com.amazon.mobile.ssnap.metrics.SsnapMetricEvent;
import com.amazon.mobile.ssnap.metrics.SsnapMetricsHelper;
import com.amazon.mobile.ssnap.util.Log;
import com.google.common.base.Optional;
import com.google.common.io.CharStreams;
import com.google.common.io.Closeables;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *     Manages the persistence of staged deployment manifest preferences. Each feature will
 *     be mapped to a SharedPreference for storage, keyed by the feature name.
 * </p>
 */
public class StagedDeploymentManifestManager {
    private static final String TAG = "StagedDeploymentManifestManager";

    private final SharedPreferences mSharedPreferences;
    private final MarketplaceDelegate mMarketplaceDelegate;
    private final SsnapMetricsHelper mMetricsHelper;

    @Inject
    public StagedDeploymentManifestManager(final Application application,
                                    final MarketplaceDelegate marketplaceDelegate,
                                    final SsnapMetricsHelper metricsHelper) {
        mSharedPreferences = application.getSharedPreferences("ssnap-manifest-manager",
                Context.MODE_PRIVATE);
        mMarketplaceDelegate = marketplaceDelegate;
        mMetricsHelper = metricsHelper;
    }

    /**
     * Parses the file and loads the saved choice for the feature. A new bundle is drawn only when
     * the marketplace or the manifest hash changed. This keeps a user in the same bucket across
     * loads of an unchanged manifest.
     */
    public Manifest getManifest(final File stagedDeploymentManifestFile) throws Exception {
        final StagedDeploymentManifest stagedDeploymentManifest = parseStagedManifest(stagedDeploymentManifestFile);
        StagedDeploymentManifestPreferences stagedDeploymentManifestPreferences = getSavedPreferencesForFeature(
                stagedDeploymentManifest.getFeatureName());

        // If neither the marketplace nor the manifest has changed, reuse the most recent distribution.
        if (!isPreviousDistributionValid(stagedDeploymentManifestPreferences,
                stagedDeploymentManifest.getManifestHash())) {
            // If we cannot use existing distribution, set new distribution for feature in SharedPreferences.
            stagedDeploymentManifestPreferences = getNewBundleDistribution(stagedDeploymentManifest);
            // Saved before the manifest is built, so the next load compares against this choice.
            setSavedPreferencesForFeature(stagedDeploymentManifest.getFeatureName(), stagedDeploymentManifestPreferences);
        }

        return buildManifest(stagedDeploymentManifestPreferences, stagedDeploymentManifest);
    }

    /**
     * <p>
     * Get a MarketplaceDistribution by checking the Marketplace in the Manifest against the current Marketplace.
     * </p>
     * <ul>
     * <li>If it exists, return its distribution, bundle ID, and base URL.</li>
     * <li>If it doesn't exist, search for the "ALL" Marketplace in the Manifest.
     *     <ul>
     *         <li>If "ALL" exists in the Manifest, use it.</li>
     *         <li>If "ALL" doesn't exist, throw an error.</li>
     *     </ul>
     * </li>
     * </ul>
     *
     * @param manifest
     * @return
     */
    private StagedDeploymentManifestPreferences getNewBundleDistribution(final StagedDeploymentManifest manifest) throws Exception {
        // Throws a RuntimeException when the app has no marketplace.
        final String currentMarketplace = getCurrentMarketplace();
        StagedDeploymentManifestPreferences stagedDeploymentManifestPreferences = null;

        // An exact marketplace key wins over "ALL". The map lookup is case-sensitive.
        if (manifest.getMarketplaceDistribution(currentMarketplace) != null) {
            stagedDeploymentManifestPreferences = getNewDistributionFromMarketplaceOverride(
                    currentMarketplace, manifest);
            // Check if the manifest contains an "ALL" marketplace override.
        } else if (manifest.getMarketplaceDistribution("ALL") != null) {
            stagedDeploymentManifestPreferences = getNewDistributionFromMarketplaceOverride(
                    "ALL", manifest);
        } else {
            throw new Exception("No marketplace information found. Can't define distributions");
        }

        return stagedDeploymentManifestPreferences;
    }

    /**
     * Throws instead of returning null, so callers always get a usable choice.
     */
    StagedDeploymentManifestPreferences getNewDistributionFromMarketplaceOverride(final String marketplaceKey, final StagedDeploymentManifest manifest) throws Exception {
        StagedDeploymentManifestPreferences stagedDeploymentManifestPreferences = null;

        final StagedDeploymentManifest.MarketplaceDistribution marketplaceDistribution = manifest.getMarketplaceDistribution(marketplaceKey);
        stagedDeploymentManifestPreferences = getNewDistributionFromDialupSection(marketplaceDistribution, manifest);

        if (stagedDeploymentManifestPreferences == null) {
            throw new Exception("Couldn't get distribution!");
        }
        return stagedDeploymentManifestPreferences;
    }

    /**
     * Pick a dialup entry at random, weighted by its distribution percentage.
     */
    private StagedDeploymentManifestPreferences getNewDistributionFromDialupSection(
            final StagedDeploymentManifest.MarketplaceDistribution marketplaceDistribution, final StagedDeploymentManifest manifest) throws Exception {
        StagedDeploymentManifestPreferences stagedDeploymentManifestPreferences = null;

        final List<StagedDeploymentManifest.Dialup> marketplaceDistributionList = marketplaceDistribution.getDialupList();
        int minimum = 0;
        int maximum = 0;
        boolean targetAssetFound = false;

        // Draws 0 to 99 inclusive, which is 100 possible values.
        int randomBucket = (new Random()).nextInt(100);

        for (int i = 0; i < marketplaceDistributionList.size(); i++) {
            StagedDeploymentManifest.Dialup marketplaceDistributionObj =
                    marketplaceDistributionList.get(i);
            // Each entry covers the cumulative range from minimum inclusive to maximum
            // exclusive. With 20 and 80, the
            // first entry wins buckets 0–19 (20 values) and the second wins 20–99. If the total
            // is below 100, buckets at or above it match nothing and the method throws.
            maximum += marketplaceDistributionObj.getDistribution();

            if (randomBucket >= minimum && randomBucket < maximum) {
                targetAssetFound = true;

                // Emit a metric for the feature's distribution and the selected target bundle.
                mMetricsHelper.logCounter(new SsnapMetricEvent.Builder(ClientStoreMetric.STAGED_DEPLOYMENTS_TREATMENT_ALLOCATION).featureName(
                        manifest.getFeatureName())
                        .appendToMetricName(Integer.toString(randomBucket))
                        .build());

                // Stores the device's marketplace rather than the matched key. A choice made
                // through "ALL" still compares correctly against the current marketplace later.
                stagedDeploymentManifestPreferences = new StagedDeploymentManifestPreferences(
                        getCurrentMarketplace(),
                        marketplaceDistributionObj.getURL(),
                        marketplaceDistributionObj.getHashID(),
                        manifest.getManifestHash()
                );

                break;
            }
            minimum = maximum;
        }

        if (!targetAssetFound) {
            throw new Exception("Unable to get distribution!");
        }
        return stagedDeploymentManifestPreferences;
    }

    /**
     * Get current Marketplace from MarketplaceDelegate.
     * @return Marketplace string based on current device's marketplace. If no marketplace is present,
     *         this will throw an exception.
     */
    private String getCurrentMarketplace() {
        final Optional<String> marketplace = mMarketplaceDelegate.getCurrentMarketplace();
        if (!marketplace.isPresent()) {
            throw new RuntimeException("Cannot use staged deployment manifests in an app with no " +
                    "marketplace!");
        }
        return marketplace.get();
    }

    /**
     * <p>
     * Detect if the previously chosen bundle is still valid. If the Marketplace is different or the parsed manifest has changed,
     * return false. Otherwise, re-use the previous distribution.
     * </p>
     * @param stagedDeploymentManifestPreferences Previously persisted Preferences loaded from SharedPreferences.
     * @param parsedManifestHash Hash of the parsed manifest.
     * @return true if the currently saved stagedDeploymentManifestPreferences exist and the saved Marketplace and manifest hash are the same as the current Marketplace ID & provided manifest hash. <br/>false, otherwise.
     */
    boolean isPreviousDistributionValid(final StagedDeploymentManifestPreferences stagedDeploymentManifestPreferences, final String parsedManifestHash) {
        if (stagedDeploymentManifestPreferences == null) {
            return false;
        }

        // Marketplace IDs are compared ignoring case.
        if (!stagedDeploymentManifestPreferences.getMarketplaceID().equalsIgnoreCase(getCurrentMarketplace())) {
            return false;
        }

        // The stored hash must match the current manifest's MD5 exactly, ignoring case.
        if (!stagedDeploymentManifestPreferences.getManifestHash().equalsIgnoreCase(parsedManifestHash)) {
            return false;
        }

        return true;
    }

    private Manifest buildManifest(final StagedDeploymentManifestPreferences stagedDeploymentManifestPreferences, final StagedDeploymentManifest stagedDeploymentManifest) throws Exception {
        Manifest manifest = null;
        // The saved bundle ID selects both the dependency list and the package version.
        final String bundleMetadataID = stagedDeploymentManifestPreferences.getBundleHashID();
        final String bundleURL = stagedDeploymentManifestPreferences.getBundleUrl();

        Manifest.Builder builder = new Manifest.Builder();
        manifest = builder.platform("android")
                                .isSharedBridge(stagedDeploymentManifest.isSharedBridge())
                                .isBundleStripped(stagedDeploymentManifest.isBundleStripped())
                                .cachingPolicy(stagedDeploymentManifest.getCachingPolicy())
                                .name(stagedDeploymentManifest.getFeatureName())
                                .setDependencyList(stagedDeploymentManifest.getDependencyListForBundleID(bundleMetadataID))
                                .locationURL(bundleURL)
                                .name(stagedDeploymentManifest.getFeatureName())
                                .metadata(stagedDeploymentManifest.getMetadataForBundleID(bundleMetadataID))
                                .marketplace(getCurrentMarketplace())
                                .build();

        // The built manifest carries its own JSON, produced by a default Gson instance.
        final String manifestJSONString = new Gson().toJson(manifest);
        manifest.setManifestJSON(new JSONObject(manifestJSONString));

        return manifest;
    }

    private StagedDeploymentManifestPreferences getSavedPreferencesForFeature(String featureName) {
        // With no saved entry, null is passed on and parse returns null, which forces a new draw.
        final String sharedPreferencesValue = mSharedPreferences.getString(featureName, null);
        return StagedDeploymentManifestPreferences.parse(sharedPreferencesValue);
    }

    void setSavedPreferencesForFeature(String featureName, StagedDeploymentManifestPreferences preferences) {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.putString(featureName, preferences.toJSONString()).apply();
    }

    StagedDeploymentManifest parseStagedManifest(File file) throws IOException, JSONException {
        InputStream is = null;
        InputStreamReader reader = null;
        try {
            // Asset files are read through their own open() call rather than as a filesystem path.
            if (file instanceof AssetFile) {
                is = ((AssetFile) file).open();
            } else {
                is = new FileInputStream(file);
            }
            // No charset is given, so the platform default charset is used.
            reader = new InputStreamReader(is);
            return parse(CharStreams.toString(reader));
        } finally {
            // The reader is closed before the stream. closeQuietly accepts null when opening
            // failed part way.
            Closeables.closeQuietly(reader);
            Closeables.closeQuietly(is);
        }
    }

    /**
     * Parse JSON String. This basic parser first converts the String to a JSONObject, which generates any
     * JSONException before attempting to use GSON to parse the
     * data into a StagedDeploymentManifest - a model class representing the Staged Deployment Manifest.
     *
     * @param manifestJSONString
     * @return A parsed manifest
     * @throws JSONException
     */
    StagedDeploymentManifest parse(String manifestJSONString) throws JSONException {
        try {
            // Building a JSONObject first makes malformed input fail as a logged JSONException.
            // The same object is kept for hashing.
            final JSONObject manifestJSON = new JSONObject(manifestJSONString);
            final String stagedDeploymentManifestJSONString = manifestJSON.toString();

            final StagedDeploymentManifest stagedDeploymentManifest = Manifest.getGson().fromJson(stagedDeploymentManifestJSONString, StagedDeploymentManifest.class);
            stagedDeploymentManifest.setManifestJSON(manifestJSON);
            validateDistributions(stagedDeploymentManifest);

            return stagedDeploymentManifest;
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing a manifest from a String.");
            throw e;
        }
    }

    /**
     * Only reports invalid totals. Selection still runs on a manifest that fails this check.
     */
    void validateDistributions(final StagedDeploymentManifest manifest) {
        // Check all distributions to ensure that they add up to 100. If not, emit a metric.
        Map<String, StagedDeploymentManifest.MarketplaceDistribution> allDistributions = manifest.getAllMarketplaceDistributions();
        for (Map.Entry<String, StagedDeploymentManifest.MarketplaceDistribution> entry : allDistributions.entrySet()) {
            List<StagedDeploymentManifest.Dialup> dialupList = entry.getValue().getDialupList();
            int totalDistribution = 0;
            // Add each total distribution up to make sure the distribution percentages for a marketplace total 100.
            for (int i = 0; i < dialupList.size(); i++) {
                int distribution = dialupList.get(i).getDistribution();
                totalDistribution += distribution;
            }

            // An empty dialup list totals 0 and is reported as well. The marketplace key is
            // appended to the metric name.
            if (totalDistribution != 100) {
                mMetricsHelper.logCounter(new SsnapMetricEvent.Builder(ClientStoreMetric.STAGED_DEPLOYMENTS_DISTRIBUTION_INVALID)
                        .featureName(manifest.getFeatureName())
                        .appendToMetricName(entry.getKey())
                        .build());
            }
        }
    }
}
