/*
 * Stand-in for Apache Cordova (org.apache.cordova, outside code; the served versions have another
 * API): the result of a plugin call, sent back to the page.
 */
package org.apache.cordova;

public class PluginResult {
    public enum Status {
        OK, ERROR
    }

    final Status mStatus;
    /** The result as JSON text. */
    final String mMessage;
    boolean mKeepCallback;

    public PluginResult(Status status, boolean value) {
        this(status, String.valueOf(value));
    }

    PluginResult(Status status, String json) {
        mStatus = status;
        mMessage = json;
    }

    /**
     * Keeps the page's callback open for later results.
     */
    public void setKeepCallback(boolean keepCallback) {
        mKeepCallback = keepCallback;
    }
}
