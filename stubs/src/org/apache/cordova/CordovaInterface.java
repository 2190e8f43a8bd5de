/*
 * Stand-in for Apache Cordova (org.apache.cordova, outside code; the served versions have another
 * API): what the activity hosting a Cordova web view offers its plugins.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;

import com.amazon.android.webkit.AmazonWebKitFactory;

import java.util.concurrent.ExecutorService;

public interface CordovaInterface {
    /**
     * Starts an activity whose result goes to the plugin's onActivityResult.
     */
    void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode);

    Activity getActivity();

    Object onMessage();

    /**
     * Threads for plugin work that must not block the UI thread.
     */
    ExecutorService getThreadPool();

    AmazonWebKitFactory getFactory();
}
