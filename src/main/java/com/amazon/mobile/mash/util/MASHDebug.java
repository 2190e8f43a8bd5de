package com.amazon.mobile.mash.util;

/**
 * Used to explicitly mark MASH debug logging.
 */
public final class MASHDebug {
    /**
     * Nothing in this class sets the flag, so isEnabled returns false unless it is changed here.
     */
    private static boolean sDebugable = false;

    private MASHDebug() {
    }

    public static boolean isEnabled() {
        return sDebugable;
    }
}
