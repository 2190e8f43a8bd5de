/*
 * Opens the device settings Terms of Use screen when the webview asks, ignoring the action and
 * data and returning true to Cordova right away.
 */
package com.amazon.shoptv.mash.api;

import android.content.ComponentName;
import android.content.Intent;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;

public class MASHLegalDisclaimerPlugin extends ShopTVPlugin {

    private static final String ACTION_TOU = "com.amazon.device.settings.action.TERMS_OF_USE";

    private static final String SETTINGS_TOU_COMPONENT =
            "com.amazon.tv.settings/.tv.legal.BuellerTermsOfUseSettingsActivity";

    @Override
    public boolean execute(String action, String data, CallbackContext callbackContext)
            throws JSONException {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ACTION_TOU);
                // The flattened name has the form "package/.class"; the leading dot makes the
                // class relative to the package, so the intent names that one activity explicitly.
                intent.setComponent(ComponentName.unflattenFromString(SETTINGS_TOU_COMPONENT));
                cordova.getActivity().startActivity(intent);
            }
        });
        return true;
    }
}
