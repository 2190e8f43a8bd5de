/*
 * Adapts the platform's shared GeolocationPermissions instance to the AmazonGeolocationPermissions
 * API. allow, clear and clearAll pass straight through. The two queries answer asynchronously, so
 * each wraps the caller's AmazonValueCallback in a platform ValueCallback.
 */
package com.amazon.android.webkit.android;

import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

import com.amazon.android.webkit.AmazonGeolocationPermissions;
import com.amazon.android.webkit.AmazonValueCallback;

import java.util.Set;

public class AndroidGeolocationPermissions extends AmazonGeolocationPermissions {
    @Override
    public void getOrigins(final AmazonValueCallback<Set<String>> amazonValueCallback) {
        // Forwards the origin set unchanged to the caller's callback.
        ValueCallback<Set<String>> valueCallback = new ValueCallback<Set<String>>() {
            @Override
            public void onReceiveValue(final Set<String> webKitData) {
                amazonValueCallback.onReceiveValue(webKitData);
            }
        };
        // Returns at once, and the origins arrive later through valueCallback, so callers must not
        // expect them on return.
        GeolocationPermissions.getInstance().getOrigins(valueCallback);
    }

    @Override
    public void allow(String origin) {
        GeolocationPermissions.getInstance().allow(origin);
    }
    @Override
    public void clear(String origin) {
        GeolocationPermissions.getInstance().clear(origin);
    }

    @Override
    public void getAllowed(String origin, final AmazonValueCallback<Boolean> amazonValueCallback) {

        // Same adapter pattern as getOrigins, passing the Boolean for this origin through as is.
        ValueCallback<Boolean> valueCallback = new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(final Boolean webKitData) {
                amazonValueCallback.onReceiveValue(webKitData);
            }
        };
        GeolocationPermissions.getInstance().getAllowed(origin, valueCallback);
    }

    @Override
    public void clearAll() {
        GeolocationPermissions.getInstance().clearAll();
    }
}
