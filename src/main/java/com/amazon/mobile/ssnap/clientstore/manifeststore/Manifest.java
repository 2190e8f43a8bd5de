package com.amazon.mobile.ssnap.clientstore.manifeststore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import java.util.List;

/**
 * A feature's manifest: where its bundle is, for which platform and marketplace, how it is built
 * (shared bridge, split bundle), its dependencies and its package version and deployment stage.
 * Read with {@link #getGson()}; a staged deployment manifest is resolved into one of these.
 */
public class Manifest {
    private static final Gson GSON = new GsonBuilder().create();

    /**
     * How the feature asks its bundle to be cached; the names of the file store's policies.
     */
    public enum CachingPolicy {
        DISK, DISK_REMOTE, REMOTE, STATIC
    }

    @SerializedName("name")
    private String mName;

    @SerializedName("platform")
    private String mPlatform;

    @SerializedName("location")
    private String mLocationURL;

    @SerializedName("sharedBridge")
    private boolean mIsSharedBridge;

    @SerializedName("split")
    private boolean mIsBundleStripped;

    @SerializedName("cachingPolicy")
    private CachingPolicy mCachingPolicy;

    @SerializedName("dependencies")
    private List<Object> mDependencyList;

    @SerializedName("metadata")
    private Metadata mMetadata;

    @SerializedName("marketplace")
    private String mMarketplace;

    /**
     * The JSON the manifest was read from; not serialized itself.
     */
    private transient JSONObject mManifestJSON;

    public static Gson getGson() {
        return GSON;
    }

    public String getLocationURL() {
        return mLocationURL;
    }

    public String getPackageVersion() {
        return mMetadata != null ? mMetadata.mPackageVersion : null;
    }

    void setManifestJSON(JSONObject manifestJSON) {
        mManifestJSON = manifestJSON;
    }

    public static class Metadata {
        @SerializedName("packageVersion")
        private final String mPackageVersion;

        @SerializedName("stage")
        private final String mDeploymentStage;

        public Metadata(String packageVersion, String deploymentStage) {
            mPackageVersion = packageVersion;
            mDeploymentStage = deploymentStage;
        }
    }

    public static class Builder {
        private final Manifest mManifest = new Manifest();

        public Builder platform(String platform) {
            mManifest.mPlatform = platform;
            return this;
        }

        public Builder isSharedBridge(boolean isSharedBridge) {
            mManifest.mIsSharedBridge = isSharedBridge;
            return this;
        }

        public Builder isBundleStripped(boolean isBundleStripped) {
            mManifest.mIsBundleStripped = isBundleStripped;
            return this;
        }

        public Builder cachingPolicy(CachingPolicy cachingPolicy) {
            mManifest.mCachingPolicy = cachingPolicy;
            return this;
        }

        public Builder name(String name) {
            mManifest.mName = name;
            return this;
        }

        public Builder setDependencyList(List<Object> dependencyList) {
            mManifest.mDependencyList = dependencyList;
            return this;
        }

        public Builder locationURL(String locationURL) {
            mManifest.mLocationURL = locationURL;
            return this;
        }

        public Builder metadata(Metadata metadata) {
            mManifest.mMetadata = metadata;
            return this;
        }

        public Builder marketplace(String marketplace) {
            mManifest.mMarketplace = marketplace;
            return this;
        }

        public Manifest build() {
            return mManifest;
        }
    }
}
