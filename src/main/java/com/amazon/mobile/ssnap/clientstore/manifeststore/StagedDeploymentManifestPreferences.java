package com.amazon.mobile.ssnap.clientstore.manifeststore;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * This POJO represents the preferences for staged deployment file for one given feature
 * For each feature in a staged deployment manifest we store:
 * the marketplaceID for which this feature was bootstrapped on,
 * the url path for the location of the feature asset bundle
 * the hash ID string of the chosen feature asset bundle
 * the manifest hash
 */
public class StagedDeploymentManifestPreferences {

    private static final String TAG = "StagedDeploymentManifestPreferences";
    /**
     * The stored format comes from the SerializedName keys below. If a key is renamed, values
     * saved earlier load with that field null.
     */
    private static final Gson sGson = new Gson();

    @SerializedName("marketplaceID")
    private final String mLastMarketplaceID;
    @SerializedName("bundleUrl")
    private final String mChosenBundleUrl;
    @SerializedName("bundleHashID")
    private final String mChosenBundleHashID;
    @SerializedName("manifestHash")
    private final String mManifestHash;

    /**
     * All fields are final, so a new bundle choice is always a new object.
     */
    public StagedDeploymentManifestPreferences(final String marketplaceID,
                                               final String bundleUrl,
                                               final String bundleHashID,
                                               final String manifestHash) {
        mLastMarketplaceID = marketplaceID;
        mChosenBundleUrl = bundleUrl;
        mChosenBundleHashID = bundleHashID;
        mManifestHash = manifestHash;
    }

    /**
     * Get the bundle hashID
     * @return Hash ID string associated with the last bundle used
     */
    public String getBundleHashID() {
        return mChosenBundleHashID;
    }

    /**
     * Get the bundle URL
     * @return Bundle url associated with last used bundle
     */
    public String getBundleUrl() {
        return mChosenBundleUrl;

    }

    /**
     * Get the marketplace ID
     * @return Marketplace Id associated with last used bundle
     */
    public String getMarketplaceID() {
        return mLastMarketplaceID;
    }

    /**
     * Get the manifest hash
     * @return Manifest Hash associated with the last used bundle
     */
    public String getManifestHash() {
        return mManifestHash;
    }

    /**
     * Gson returns null for null input, and a malformed string throws a JsonSyntaxException.
     */
    public static StagedDeploymentManifestPreferences parse(final String str) {
        return sGson.fromJson(str, StagedDeploymentManifestPreferences.class);
    }

    /**
     * Produces the string kept in SharedPreferences under the feature name.
     */
    public String toJSONString() {
        return sGson.toJson(this);
    }
}
