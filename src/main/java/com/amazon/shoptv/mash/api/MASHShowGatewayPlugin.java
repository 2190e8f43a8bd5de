/*
 * Sends the user back to the launcher's home menu when the webview asks, passing the home menu
 * name read from string resources; the work is posted to the UI thread and execute returns true
 * immediately.
 */
package com.amazon.shoptv.mash.api;

import com.amazon.shoptv.R;
import com.amazon.tv.launcher.Navigator;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;

public class MASHShowGatewayPlugin extends ShopTVPlugin {
    @Override
    public boolean execute(String action, String data, CallbackContext callbackContext)
            throws JSONException {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Navigator.gotoMenu(cordova.getActivity(),
                        cordova.getActivity().getString(R.string.launcher_home_name));
            }
        });
        return true;
    }
}
