package com.amazon.weblab.mobile.metrics;

import android.content.Context;

/**
 * The application context, kept by {@link com.amazon.weblab.mobile.MobileWeblabClientFactory} when
 * it creates a client.
 */
public final class ApplicationContextHolder {
    private static Context sApplicationContext;

    private ApplicationContextHolder() {
    }

    public static synchronized Context getApplicationContext() {
        return sApplicationContext;
    }

    public static synchronized void setApplicationContext(Context context) {
        sApplicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
