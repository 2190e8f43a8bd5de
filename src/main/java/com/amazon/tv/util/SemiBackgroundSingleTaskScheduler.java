package com.amazon.tv.util;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Use this class when the task being performed is less pressing than the UI
 * and is fine being scheduled in the background
 */
public final class SemiBackgroundSingleTaskScheduler extends SingleTaskScheduler {
    final Executor mExecutor;

    public SemiBackgroundSingleTaskScheduler (Handler handler, Executor executor) {
        super(handler);
        mExecutor = executor;
    }

    @Override
    public void schedule(final Runnable runnable, long interval, TimeUnit unit) {
        removePendingRunnable();

        // Zero runs on the executor at once, without the handler and without touching
        // mLastScheduledRunnable.
        if (interval == 0) {
            mExecutor.execute(runnable);
        } else {
            mLastScheduledRunnable = new Runnable() {
                @Override
                public void run() {
                    mExecutor.execute(runnable);
                }
            };
            // The delay is truncated to whole ms, e.g. 2 seconds gives 2000, and 500 microseconds
            // gives 0.
            mHandler.postDelayed(mLastScheduledRunnable,
                    TimeUnit.MILLISECONDS.convert(interval, unit));
        }
    }

}
