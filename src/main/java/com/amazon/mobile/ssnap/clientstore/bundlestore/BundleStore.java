package com.amazon.mobile.ssnap.clientstore.bundlestore;

import android.net.Uri;

import bolts.Task;

import com.amazon.mobile.ssnap.clientstore.featurestore.FetchResponse;

import java.io.File;

/**
 * Bundle store for SSNAP.
 */
public interface BundleStore {

    /**
     * Returns the bundle file for the given URI.
     * @param uri URI of bundle to be fetched.
     * @return The Task when completed will have FetchResponse object which may contain the
     *         requested bundle details.
     */
    Task<FetchResponse<File>> getBundleAsync(final Uri uri);
}
