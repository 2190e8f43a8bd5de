/*
 * Stand-in for Apache Cordova (org.apache.cordova, outside code; the served versions have another
 * API): the page's callback for one plugin call. Results are delivered to the page's
 * cordova.callbackFromNative(callbackId, isSuccess, status, [message], keepCallback).
 */
package org.apache.cordova;

import android.os.Handler;
import android.os.Looper;

import com.amazon.android.webkit.AmazonWebView;

import org.json.JSONObject;

public class CallbackContext {
    private final String mCallbackId;
    private final AmazonWebView mWebView;
    private boolean mFinished;

    public CallbackContext(String callbackId, AmazonWebView webView) {
        mCallbackId = callbackId;
        mWebView = webView;
    }

    /**
     * Sends a result; after one without keepCallback, later results are dropped.
     */
    public void sendPluginResult(PluginResult result) {
        if (mFinished) {
            return;
        }
        mFinished = !result.mKeepCallback;
        final String script = "javascript:cordova.callbackFromNative(" + JSONObject.quote(mCallbackId) + ","
                + (result.mStatus == PluginResult.Status.OK) + "," + result.mStatus.ordinal() + ",["
                + result.mMessage + "]," + result.mKeepCallback + ");";
        // Web views are driven from the main thread; plugins may answer from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(script);
            }
        });
    }

    public void success() {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, "null"));
    }

    public void success(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, JSONObject.quote(message)));
    }

    public void error(JSONObject message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message.toString()));
    }
}
