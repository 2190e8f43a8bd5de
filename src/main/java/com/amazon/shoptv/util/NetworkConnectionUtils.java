/*
 * Static helper that reads the active network from the system ConnectivityManager; the private
 * constructor keeps it from being instantiated.
 */
package com.amazon.shoptv.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;

/**
 * Network state checks.
 */
public final class NetworkConnectionUtils {

    private NetworkConnectionUtils() {
    }

    /**
     * True when the active network is connected or connecting. A null context logs IE125 and
     * gives false.
     */
    public static boolean isConnectedToNetwork(final Context context, final ErrorLogger errorLogger) {
        if (context == null) {
            errorLogger.logError(new InternalError(InternalErrorType.IE125));
            return false;
        }
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected.
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Connecting counts too, so true can come before the link is usable.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
