/*
 * Lets JavaScript move native view focus by direction name. The string is mapped to a
 * FocusDirection, the next view from the currently focused one is looked up, and focus is
 * requested on it on the UI thread.
 */
package com.amazon.shoptv.reactnative.nativemodules;

import android.app.Activity;
import android.view.View;

import com.amazon.shoptv.reactnative.ViewUtils;
import com.amazon.shoptv.reactnative.ViewUtils.FocusDirection;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ReactFocusModule extends ReactContextBaseJavaModule {
    private static final String NAME = "ReactFocusModule";

    public ReactFocusModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void requestFocus(String directionString) {
        Activity currentActivity = getReactApplicationContext().getCurrentActivity();
        // With no current activity there is no view tree to search, so the request is dropped.
        if (currentActivity == null) return;
        View currentFocus = currentActivity.getCurrentFocus();
        FocusDirection direction = parseDirectionString(directionString);
        View nextView = ViewUtils.findNextView(currentFocus, direction);
        // React methods run on a bridge thread, while focus changes on Android views must be made
        // on the UI thread.
        currentActivity.runOnUiThread( () -> ViewUtils.requestFocusOnView(nextView));
    }

    /**
     * valueOf needs the exact constant name, so "UP" maps to UP, while "up" or any unknown name
     * becomes UNKNOWN.
     */
    private FocusDirection parseDirectionString(String directionString) {
        try {
            return FocusDirection.valueOf(directionString);
        } catch (IllegalArgumentException e) {
            return FocusDirection.UNKNOWN;
        }
    }

}
