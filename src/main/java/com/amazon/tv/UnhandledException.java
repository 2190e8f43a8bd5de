package com.amazon.tv;

import android.util.Log;

/**
 * Reports an exception that was caught at the top of a callback so the UI keeps running.
 */
public final class UnhandledException {
    private UnhandledException() {
    }

    public static void onException(String tag, Throwable t) {
        Log.e(tag, "Unhandled exception", t);
    }
}
