package com.amazon.tv.util;

import android.os.SystemClock;

/**
 * Time source for animations, in the same time base as the display's frame timestamps.
 */
public final class FrameTime {
    private FrameTime() {
    }

    public static long getNanos() {
        return SystemClock.uptimeMillis() * 1000000L;
    }
}
