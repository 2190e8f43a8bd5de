/*
 * Stand-in for the device sign-in library (MAP, outside code, not served): the device type id
 * the device is registered under.
 */
package com.amazon.identity.auth.device.utils;

import android.content.Context;
import android.os.Build;

public final class DeviceTypeHelpers {
    private DeviceTypeHelpers() {
    }

    /** The stand-in registers the device under its model name. */
    public static String getCentralDeviceType(final Context context) {
        return Build.MODEL;
    }
}
