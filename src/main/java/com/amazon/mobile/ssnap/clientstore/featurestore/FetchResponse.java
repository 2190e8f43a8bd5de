package com.amazon.mobile.ssnap.clientstore.featurestore;

import android.net.Uri;

import com.google.common.base.Preconditions;

/**
 * Fetch response for ClientStore entities. This captures the response received
 * (ex. manifest/bundle), where it was fetched from (remote/cache/asset),
 * and URI associated with that fetch.
 */
public class FetchResponse<T> {
    private static final String TAG = FetchResponse.class.getSimpleName();

    private final T mResponse;
    private final FetchSource mFetchSource;
    private final Uri mUri;

    public enum FetchSource {
        ASSET, CACHE, REMOTE,
    }

    /**
     * All three arguments are required, and any null throws IllegalArgumentException. So the
     * getters never return null.
     */
    public FetchResponse(T response, FetchSource fetchSource, Uri uri) {
        Preconditions.checkArgument(response != null, "response shouldn't be null.");
        Preconditions.checkArgument(fetchSource != null, "fetchSource shouldn't be null.");
        Preconditions.checkArgument(uri != null, "uri shouldn't be null.");

        mResponse = response;
        mFetchSource = fetchSource;
        mUri = uri;
    }

    public T getResponse() {
        return mResponse;
    }

    public FetchSource getFetchSource() {
        return mFetchSource;
    }

    public Uri getUri() {
        return mUri;
    }
}
