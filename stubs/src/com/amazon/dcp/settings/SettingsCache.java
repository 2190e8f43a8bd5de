// Stand-in for com.amazon.dcp.settings.SettingsCache (device settings cache of the device OS,
// outside code, not served): holds the application context the settings are read through.
package com.amazon.dcp.settings;

import android.content.Context;

public final class SettingsCache {
    private static Context sContext;

    private SettingsCache() {
    }

    public static void setContext(final Context context) {
        sContext = context;
    }
}
