/*
 * Builds the cookie value that MASH pages read to learn about the hosting app. It asks the
 * AppContext's CapabilityManager which features are offered and gathers app, OS and device facts
 * from the AppContext and the platform build. It then serializes everything as one JSON object and
 * URL-encodes it. The value is rebuilt on every call, so changes to the context or its
 * capabilities appear in the next value.
 */
package com.amazon.mobile.mash.appcontext;

import android.content.Context;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The value of the cookie that carries an {@link AppContext} to MASH pages: the app, OS and device
 * facts and the names of the offered capabilities, as URL-encoded JSON.
 */
public class AppContextCookie {
    private final AppContext mAppContext;

    public AppContextCookie(AppContext appContext) {
        mAppContext = appContext;
    }

    public String getCookieValue(Context context) {
        CapabilityManager capabilities = mAppContext.getCapabilityManager();
        // Only offered capabilities are added, in the fixed order below; when every check is false
        // the array is empty but still present.
        JSONArray offered = new JSONArray();
        addIf(offered, capabilities.isAvailableShowAmazonPoints(), "showAmazonPoints");
        addIf(offered, capabilities.isAvailableShowDeliveryDestinationPicker(), "showDeliveryDestinationPicker");
        addIf(offered, capabilities.isAvailableAppNavMenu(), "appNavMenu");
        addIf(offered, capabilities.isAvailableShowNotificationSettings(), "showNotificationSettings");
        addIf(offered, capabilities.isAvailableEnforceParentalControls(), "enforceParentalControls");
        addIf(offered, capabilities.isAvailableAivPlayback(), "aivPlayback");
        addIf(offered, capabilities.isAvailableShowAdsBrowser(), "showAdsBrowser");
        addIf(offered, capabilities.isAvailableAppstore(), "appstore");

        Map<String, Object> values = new LinkedHashMap<>();
        values.put("appName", mAppContext.getAppName());
        values.put("appVersion", mAppContext.getAppVersion());
        values.put("appRevision", mAppContext.getAppRevisionNumber(context));
        values.put("osName", mAppContext.getOSName());
        // The OS version comes from the running platform, not from the AppContext.
        values.put("osVersion", Build.VERSION.RELEASE);
        values.put("deviceSerialNumber", mAppContext.getDeviceDmsSerialNumber());
        values.put("deviceType", mAppContext.getDeviceDmsDeviceType());
        values.put("capabilities", offered);
        try {
            // URL-encoding keeps the JSON's braces, quotes and colons out of the raw cookie; for
            // example {"a":1} becomes %7B%22a%22%3A1%7D.
            return URLEncoder.encode(new JSONObject(values).toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private static void addIf(JSONArray array, boolean available, String name) {
        if (available) {
            array.put(name);
        }
    }
}
