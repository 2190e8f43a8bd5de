/*
 * Delivers Callback success and error results on the Android main thread. Each call is wrapped in
 * a Runnable and posted to a Handler bound to the main looper, so results can be reported from any
 * thread and run later, not inside the post call.
 */
package com.amazon.shoptv.util;

import android.os.Handler;
import android.os.Looper;

import com.amazon.shoptv.platform.util.Callback;

public class CallbackUtils {

    public static <T> void postSuccessCallback(final Callback<T> callback, final T response) {
        postCallback(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
            }
        });
    }

    public static void postErrorCallback(final Callback callback, final Exception exception) {
        postCallback(new Runnable() {
            @Override
            public void run() {
                callback.onError(exception);
            }
        });
    }

    /**
     * A new Handler per post still feeds the one main-looper queue, so callbacks run in the order
     * they were posted.
     */
    private static void postCallback(final Runnable callbackRunnable) {
        new Handler(Looper.getMainLooper()).post(callbackRunnable);
    }
}
