// Stand-in for com.amazon.android.settings.GlobalControlSettingsProvider (parental control settings
// of the device OS, outside code, not served). Reads the settings from the system's global settings
// (android.provider.Settings.Global); a setting that is not there is off.
package com.amazon.android.settings;

import android.content.Context;
import android.provider.Settings;

public class GlobalControlSettingsProvider {
    private final Context mContext;

    public GlobalControlSettingsProvider(final Context context) {
        mContext = context;
    }

    /** Whether a parental control PIN is set. */
    public boolean isParentalPINOn() {
        return isOn("parental_control_pin_on");
    }

    /** Whether parental controls are enforced on this device. */
    public boolean isDevicePolicyEnabled() {
        return isOn("parental_control_device_policy_enabled");
    }

    /** Whether the permission (for example "com.lab126.settings.purchase") is guarded by the PIN. */
    public boolean getPermissionValue(final String permission) {
        return isOn(permission);
    }

    private boolean isOn(final String name) {
        return Settings.Global.getInt(mContext.getContentResolver(), name, 0) != 0;
    }
}
