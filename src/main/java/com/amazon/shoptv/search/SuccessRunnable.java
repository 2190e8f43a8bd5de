/*
 * Delivers a processed result to the callback's onComplete; if onComplete itself throws, the
 * exception is logged and then passed to onError, so in that case one callback receives both
 * calls.
 */
package com.amazon.shoptv.search;

import android.util.Log;

final class SuccessRunnable implements Runnable {
    final ServiceCallback callback;
    final Object result;
    final SearchTask task;

    SuccessRunnable(SearchTask task, ServiceCallback callback, Object result) {
        this.task = task;
        this.callback = callback;
        this.result = result;
    }

    public final void run() {
        try {
            this.callback.onComplete(this.result);
        } catch (Exception exception) {
            Log.w("com.amazon.shoptv.srds", "Error occured processing onSuccess", exception);
            this.callback.onError(exception);
        }
    }
}
