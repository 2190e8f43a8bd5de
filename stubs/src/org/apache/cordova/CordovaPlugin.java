/*
 * Stand-in for Apache Cordova (org.apache.cordova, outside code; the served versions have another
 * API): the base of a native plugin that pages call through the Cordova bridge.
 */
package org.apache.cordova;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {
    /** The hosting activity; set when the plugin is made. */
    public CordovaInterface cordova;

    /**
     * Runs an action with the page's raw JSON arguments; by default as a JSON array.
     *
     * @return false if the action is unknown
     */
    public boolean execute(String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        return execute(action, new JSONArray(rawArgs), callbackContext);
    }

    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
