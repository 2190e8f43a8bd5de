/*
 * Represents one queued service call with its callback and makes sure the callback receives at
 * most one final notification. The constructor captures the creating thread's looper, so outcomes
 * produced on worker threads are delivered back on that thread. Both cancel and the worker in
 * SearchServiceQueue go through post, which clears mCallback under the task's lock; whichever
 * reaches post first wins, and any later outcome is dropped.
 */
package com.amazon.shoptv.search;

import android.os.Handler;
import android.os.Looper;

import com.amazon.searchapp.retailsearch.client.web.ServiceCall;

public final class SearchTask<TServiceResponse, TCallback> {
    final ServiceCall<TServiceResponse> mCall;
    ServiceCallback<TServiceResponse, TCallback> mCallback;
    boolean mCancelled;
    private final Handler mHandler;

    SearchTask(ServiceCall<TServiceResponse> call, ServiceCallback<TServiceResponse, TCallback> callback) {
        this.mCall = call;
        this.mCallback = callback;
        this.mCancelled = false;
        this.mHandler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
    }

    public final void cancel() {
        final ServiceCallback<TServiceResponse, TCallback> callback;
        synchronized (this) {
            if (this.mCancelled) {
                return;
            }
            // Setting the flag under the lock stops a worker that has not yet checked it from
            // running the call at all.
            this.mCancelled = true;
            callback = this.mCallback;
        }
        // abort is called even if the worker has already finished; the onCancelled runnable is
        // then dropped by post, because mCallback is already null.
        this.mCall.abort();
        post(new Runnable() {
            public final void run() {
                if (callback != null) {
                    callback.onCancelled();
                }
            }
        });
    }

    /**
     * Runs the given runnable at most once per task, on the creating thread's
     * looper when there is one, otherwise on the calling thread.
     */
    final void post(Runnable runnable) {
        synchronized (this) {
            if (this.mCallback == null) {
                return;
            }
            this.mCallback = null;
        }
        if (this.mHandler == null) {
            runnable.run();
        } else {
            this.mHandler.post(runnable);
        }
    }
}
