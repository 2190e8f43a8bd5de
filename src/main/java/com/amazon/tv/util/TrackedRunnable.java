package com.amazon.tv.util;

import android.os.Handler;

/**
 * Runnable that remembers whether it is posted, so it can be cancelled and reposted safely.
 */
public abstract class TrackedRunnable implements Runnable {
    private boolean mPosted;

    protected abstract void onRun();

    @Override
    public final void run() {
        mPosted = false;
        onRun();
    }

    public final void post(Handler handler, long delayMs) {
        cancel(handler);
        if (handler != null) {
            mPosted = handler.postDelayed(this, delayMs);
        }
    }

    public final void cancel(Handler handler) {
        if (mPosted && handler != null) {
            handler.removeCallbacks(this);
        }
        mPosted = false;
    }
}
