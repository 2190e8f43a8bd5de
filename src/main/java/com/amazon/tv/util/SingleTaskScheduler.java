/*
 * Posts one delayed runnable at a time on a Handler and remembers it, so scheduling again or
 * removing cancels the one still pending.
 */
package com.amazon.tv.util;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

/**
 * Single task scheduler that runs its task on the given handler's thread.
 */
public class SingleTaskScheduler implements ISingleTaskScheduler {
    protected final Handler mHandler;
    protected Runnable mLastScheduledRunnable;

    public SingleTaskScheduler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void schedule(Runnable runnable, long interval, TimeUnit unit) {
        removePendingRunnable();
        mLastScheduledRunnable = runnable;
        // The delay is turned into milliseconds for postDelayed: 2 SECONDS gives 2000 ms, and a
        // delay under one millisecond truncates to 0.
        mHandler.postDelayed(runnable, TimeUnit.MILLISECONDS.convert(interval, unit));
    }

    @Override
    public final void removePendingRunnable() {
        if (mLastScheduledRunnable != null) {
            mHandler.removeCallbacks(mLastScheduledRunnable);
            mLastScheduledRunnable = null;
        }
    }
}
