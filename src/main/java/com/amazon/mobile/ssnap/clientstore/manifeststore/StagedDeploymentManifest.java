package com.amazon.mobile.ssnap.clientstore.manifeststore;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * A model object representing a staged deployment manifest - a manifest whose bundle distribution can differ per
 * Marketplace.
 * </p>
 * <p>
 * The "location" section specifies where the bundles are located - by Marketplace. Each Marketplace has a "dialup"
 * list whose entries come with a:
 * <ul>
 * <li>
 * "url": base url of the bundle
 * </li>
 * <li>
 *     "id": hash id of the bundle which will be inserted in the overall Manifest for the feature
 * </li>
 * <li>
 *     "distribution": percentage chance the user will be bucketed into the url/id bundle
 * </li>
 * </ul>
 * </p>
 * <p>The "metadata" section includes the deployment stage and the package version for each bundle.</p>
 */
public class StagedDeploymentManifest {
    @SerializedName("cachingPolicy")
    private Manifest.CachingPolicy mCachingPolicy;

    @SerializedName("metadata")
    private Metadata mMetadata;

    @SerializedName("name")
    private String mFeatureName;

    @SerializedName("sharedBridge")
    private boolean mIsSharedBridge;

    @SerializedName("split")
    private boolean mIsStripped;

    @SerializedName("dependencies")
    private HashMap<String, List<Object>> mDependencyMap;

    @SerializedName("location")
    private HashMap<String, StagedDeploymentManifest.MarketplaceDistribution> mMarketplaceDistributionMap;

    private JSONObject mManifestJSON;

    /**
     * Get the feature name associated with the Manifest.
     * @return feature name
     */
    public String getFeatureName() {
        return mFeatureName;
    }

    /**
     * Check if the manifest represents a shared bridge
     * @return true if the manifest represents a shared bridge
     */
    public boolean isSharedBridge() {
        return mIsSharedBridge;
    }

    /**
     * Check if the bundles should be evaluated as a bundle split
     * @return true if the bundles are stripped
     */
    public boolean isBundleStripped() {
        return mIsStripped;
    }

    /**
     * Get the caching policy for the manifest
     * @return caching policy for the feature
     */
    public Manifest.CachingPolicy getCachingPolicy() {
        return mCachingPolicy;
    }

    public Map<String, MarketplaceDistribution> getAllMarketplaceDistributions() {
        return mMarketplaceDistributionMap;
    }

    public MarketplaceDistribution getMarketplaceDistribution(final String marketplace) {
        // Returns null when the marketplace has no entry, which lets the caller fall back to the
        // "ALL" entry.
        return mMarketplaceDistributionMap.containsKey(marketplace) ? mMarketplaceDistributionMap.get(marketplace) : null;
    }

    /**
     * Get a list of dependencies for a bundle hash ID
     * @param bundleID
     * @return A list of dependencies, or an empty list if the bundle has none.
     */
    public List<Object> getDependencyListForBundleID(String bundleID) {
        // Starts as an empty list so that a missing "dependencies" section or a bundle ID without
        // an entry both give an empty result, never null.
        List<Object> dependencyList = new LinkedList<>();

        if (mDependencyMap != null && mDependencyMap.containsKey(bundleID)) {
            // The list stored in the map is returned itself, so changes made by the caller also
            // change this manifest.
            dependencyList = mDependencyMap.get(bundleID);
        }
        return dependencyList;
    }

    /**
     * Get metadata for a bundle's hash ID
     * @param bundleID Bundle's ID - the HashID that represents the bundle
     * @return Metadata corresponding to the bundle ID.
     */
    public Manifest.Metadata getMetadataForBundleID(String bundleID) throws JSONException {
        // One deployment stage applies to every bundle; only the package version is looked up per
        // bundle ID.
        String stageID = mMetadata.getDeploymentStage();
        // Null when the "packageVersion" map has no entry for this bundle ID.
        String packageVersion = mMetadata.getPackageVersionForBundleID(bundleID);
        return new Manifest.Metadata(packageVersion, stageID);
    }

    /**
     * Called by the parser with the object the model was read from. getManifestHash depends on it
     * being set first.
     */
    void setManifestJSON(JSONObject manifestJSON) {
        this.mManifestJSON = manifestJSON;
    }

    public JSONObject getManifestJSON() {
        return this.mManifestJSON;
    }

    /**
     * Gives the 32-character hex MD5 of the serialized JSON. Any change to the manifest changes
     * it, even one to another marketplace's entries, and that forces a new bucket draw.
     */
    public String getManifestHash() {
        JSONObject manifestJSON = getManifestJSON();
        String manifestString = manifestJSON.toString();

        return Hashing.md5().hashString(manifestString, Charsets.UTF_8).toString();
    }

    public static class MarketplaceDistribution {
        @SerializedName("dialup")
        private List<Dialup> mDialupList;

        public List<Dialup> getDialupList() {
            return mDialupList;
        }
    }

    public static class Dialup {
        @SerializedName("id")
        private String mHashID;

        @SerializedName("url")
        private String mURL;

        /**
         * Whole-number percentage. Across one marketplace's dialup list the values are expected to
         * total 100.
         */
        @SerializedName("distribution")
        private int mDistribution;

        public String getURL() {
            return mURL;
        }

        public int getDistribution() {
            return mDistribution;
        }

        public String getHashID() {
            return mHashID;
        }
    }

    public static class Metadata {
        @SerializedName("stage")
        private String mDeploymentStage;

        @SerializedName("packageVersion")
        private HashMap<String, String> mPackageVersions;

        public String getPackageVersionForBundleID(String bundleID) {
            // Null when the bundle ID has no package version.
            return mPackageVersions.containsKey(bundleID)
                    ? mPackageVersions.get(bundleID)
                    : null;
        }

        public String getDeploymentStage() {
            return mDeploymentStage;
        }
    }
}
