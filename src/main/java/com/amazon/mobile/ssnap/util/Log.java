/*
 * Static pass-throughs that hand each tag, message and throwable unchanged to android.util.Log, so
 * callers log through this one class instead of the platform logger.
 */
package com.amazon.mobile.ssnap.util;

/**
 * SSNAP's logging, on the platform log; trace is the most verbose level.
 */
public final class Log {
    /**
     * Private, so the class is never instantiated; every member is static.
     */
    private Log() {}

    /**
     * Writes at the platform's verbose level, v.
     */
    public static void trace(String tag, String message) {
        android.util.Log.v(tag, message);
    }

    public static void d(String tag, String message, Throwable throwable) {
        android.util.Log.d(tag, message, throwable);
    }

    public static void w(String tag, String message, Throwable throwable) {
        android.util.Log.w(tag, message, throwable);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }

    public static String getStackTraceString(Throwable throwable) {
        return android.util.Log.getStackTraceString(throwable);
    }
}
