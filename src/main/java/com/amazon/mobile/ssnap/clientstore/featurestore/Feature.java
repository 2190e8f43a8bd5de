package com.amazon.mobile.ssnap.clientstore.featurestore;

import com.amazon.mobile.ssnap.clientstore.manifeststore.Manifest;
import com.google.common.base.Preconditions;

import java.io.File;

/**
 * Represents the feature specific data needed to render and/or act upon UI.
 */
public class Feature {

    private final String mFeatureName;
    private final Manifest mManifest;
    private final File mBundle;
    /**
     * Unlike the other fields this is not final, and no getter exposes it.
     */
    private Metadata mMetadata;

    /**
     * Name, manifest and bundle must be non-null, or a NullPointerException is thrown. Metadata is
     * not checked and may be null.
     */
    public Feature(String featureName, Manifest manifest, File bundle, Metadata metadata) {
        Preconditions.checkNotNull(manifest);
        Preconditions.checkNotNull(bundle);
        Preconditions.checkNotNull(featureName);

        mFeatureName = featureName;
        mManifest = manifest;
        mBundle = bundle;
        mMetadata = metadata;
    }

    public Manifest getManifest() {
        return mManifest;
    }

    public File getBundle() {
        return mBundle;
    }

    public String getFeatureName() {
        return mFeatureName;
    }

    /**
     * Metadata holds information about the request that answered the feature
     * requires for rendering. It will hold the uri that answered/originated the
     * request and it will have the source of where it resolved to.
     */
    public static class Metadata {
        private static final String TAG = "Feature$Metadata";

        private FetchResponse<Manifest> mManifestResponse;
        private FetchResponse<File> mBundleResponse;

        /**
         * Both responses are required, and a null one throws IllegalArgumentException. Each
         * response has already been checked for non-null payload, source and URI.
         */
        public Metadata (FetchResponse<Manifest> manifestResponse, FetchResponse<File> bundleResponse) {
            Preconditions.checkArgument(manifestResponse != null, "manifestResponse shouldn't be null");
            Preconditions.checkArgument(bundleResponse != null, "bundleResponse shouldn't be null");

            mManifestResponse = manifestResponse;
            mBundleResponse = bundleResponse;
        }
    }
}
