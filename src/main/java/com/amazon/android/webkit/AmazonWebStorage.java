/*
 * Declares per-origin storage. The origin list, usage and quota arrive later through
 * AmazonValueCallback, with sizes as longs, while quota changes and deletions are plain void
 * calls.
 */
package com.amazon.android.webkit;

import java.util.Map;

/**
 * The web storage (databases, local storage) of each origin.
 */
public abstract class AmazonWebStorage {
    /**
     * The Map is raw, so the compiler gives callers no key or value types.
     */
    public abstract void getOrigins(AmazonValueCallback<Map> callback);

    public abstract void getUsageForOrigin(String origin, AmazonValueCallback<Long> callback);

    public abstract void getQuotaForOrigin(String origin, AmazonValueCallback<Long> callback);

    public abstract void setQuotaForOrigin(String origin, long quota);

    public abstract void deleteOrigin(String origin);

    public abstract void deleteAllData();
}
