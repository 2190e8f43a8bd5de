package com.amazon.mobile.ssnap.debug;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import javax.inject.Inject;

/**
 * SSNAP's own settings, kept in the "ssnap-debug-settings" preferences. "manifestServerUrl", when
 * set, replaces every feature's base CDN, so manifests and bundles come from that server.
 */
public class DebugSettings {
    private static final String PREFERENCES_NAME = "ssnap-debug-settings";
    private static final String MANIFEST_SERVER_URL = "manifestServerUrl";

    private final Application mApplication;

    @Inject
    public DebugSettings(Application application) {
        mApplication = application;
    }

    /**
     * Null when no server is set.
     */
    public Uri getManifestServerUrl() {
        String url = mApplication.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(MANIFEST_SERVER_URL, null);
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }
}
