/*
 * Process-wide singleton storing the uptime and size of the latest user navigation; reports are
 * synchronized so both fields change together.
 */
package com.amazon.tv.util;

import android.os.SystemClock;

/**
 * Records when the user last navigated between screens.
 */
public final class UserNavigationTracker {
    public enum NavigationSize {
        MAJOR
    }

    private static final UserNavigationTracker sInstance = new UserNavigationTracker();

    private long mLastNavigationMs;
    private NavigationSize mLastNavigationSize;

    public static UserNavigationTracker getInstance() {
        return sInstance;
    }

    public synchronized void reportUserNavigated(NavigationSize size) {
        // Uptime clock, so time spent in deep sleep does not count.
        mLastNavigationMs = SystemClock.uptimeMillis();
        mLastNavigationSize = size;
    }
}
