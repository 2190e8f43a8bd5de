package com.amazon.android.webkit;

import android.content.Context;
import android.webkit.CookieSyncManager;

/**
 * Writes the cookies of {@link AmazonCookieManager} to storage, backed by the platform's
 * {@link CookieSyncManager}. {@link #initialize} must run before the first sync.
 */
@SuppressWarnings("deprecation")
public final class AmazonCookieSyncManager {
    private static final AmazonCookieSyncManager INSTANCE = new AmazonCookieSyncManager();

    private AmazonCookieSyncManager() {
    }

    public static void initialize(Context context) {
        CookieSyncManager.createInstance(context);
    }

    public static AmazonCookieSyncManager getInstance() {
        return INSTANCE;
    }

    public void startSync() {
        CookieSyncManager.getInstance().startSync();
    }

    public void sync() {
        CookieSyncManager.getInstance().sync();
    }
}
