/*
 * A Cordova plugin base that runs each call on the main thread. The string-argument execute parses
 * rawArgs as a JSON object, then posts a task that calls the JSONObject overload, which subclasses
 * override. Actions left unhandled and arguments that fail to parse are reported through the
 * callback as errors. When debug is on, calls that take longer than 150 ms are logged.
 */
package com.amazon.mobile.mash.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazon.mobile.mash.error.MASHError;
import com.amazon.mobile.mash.util.MASHDebug;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MASHCordovaPlugin extends CordovaPlugin {
    protected static final String TAG = MASHCordovaPlugin.class.getSimpleName();
    private static final int BLOCK_UITHREAD_WARNING_THRESHOLD = 150;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread Cordova
     * calls execute from.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private void runOnUiThread(Runnable r) {
        mHandler.post(r);
    }

    /**
     *
     * Checks that the string is non-null, non-empty and not "null" or "undefined" (ignoring case).
     *
     */
    public static boolean isDefined(String value) {
        // For example, "Null" and "UNDEFINED" give false, while "0" gives true.
        return value != null &&
            value.length() != 0 &&
            !"null".equalsIgnoreCase(value) &&
            !"undefined".equalsIgnoreCase(value);
    }

    @Override
    public boolean execute(final String action, final String rawArgs, final CallbackContext callbackContext) throws JSONException {
        // The action runs later, so results reach the caller only through callbackContext.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject args = new JSONObject(rawArgs);

                    // Only the overload call is timed; JSON parsing is excluded.
                    long start = System.currentTimeMillis();
                    boolean handled = MASHCordovaPlugin.this.execute(action, args, callbackContext);
                    long end = System.currentTimeMillis();
                    if (MASHDebug.isEnabled() && (end - start) > BLOCK_UITHREAD_WARNING_THRESHOLD) {
                        Log.w(TAG, "UI THREAD WARNING: " + action + " blocked UI thread for " + (end - start)
                                + "ms. Should use CordovaInterface.getThreadPool().");
                    }

                    // The base overload returns false, so an action no subclass claims gets
                    // NOT_SUPPORTED.
                    if (!handled) {
                        callbackContext.error(MASHError.NOT_SUPPORTED.toJSONObejct());
                    }
                } catch (JSONException e) {
                    // This also catches JSONException thrown by the overload itself.
                    callbackContext.error(MASHError.INVALID_ARGUMENTS.toJSONObejct());
                }
            }

        });

        // JSONExceptions are handled inside the posted runnable, so nothing is thrown from here
        return true;
    }

    @Deprecated
    @Override
    /**
     * Not supported; the JSONObject variant is used instead.
     */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    /**
     * Override this to return true for handled actions; it runs on the UI thread.
     */
    public boolean execute(String action, JSONObject args, CallbackContext callbackContext) throws JSONException {
        return false;
    }
}
