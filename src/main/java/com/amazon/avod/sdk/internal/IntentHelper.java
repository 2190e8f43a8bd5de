/*
 * Keeps two package name variants, null placeholders for a query's selection, selection arguments
 * and sort order, and a broadcast receiver that hands the result extras of a broadcast to a
 * ResponseHandler as a CallResponse.
 */
package com.amazon.avod.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.avod.sdk.CallResponse;
import com.amazon.avod.sdk.ResponseHandler;

class IntentHelper {
    private static final String[] PACKAGE_NAMING_VARIANTS = {
            "com.amazon.avod",
            "com.amazon.avod.thirdpartyclient",
    };

    private static final String NO_SELECTION = null;
    private static final String[] NO_SELECTION_ARGS = null;
    private static final String NO_SORT_ORDER = null;

    public static class ResponseHandlerReceiver extends BroadcastReceiver {
        private final ResponseHandler mResponseHandler;

        public ResponseHandlerReceiver(final ResponseHandler responseHandler) {
            mResponseHandler = responseHandler;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Passing true makes the receiver create an empty Bundle when no result extras were
            // set, so fromBundle is never handed null from here.
            final Bundle resultExtras = getResultExtras(true);

            // No handler may be registered to receive the response.
            if (mResponseHandler != null) {
                mResponseHandler.handleResponse(CallResponse.fromBundle(resultExtras));
            }
        }
    }
}
