package com.amazon.tv.view;

/**
 * The light band that sweeps over the focused cover (drawn by FocusedShimmerView).
 */
public final class FocusedShimmerGradient {
    private FocusedShimmerGradient() {
    }

    /** The focused shimmer is shown on every device this app runs on. */
    public static boolean isEnabled() {
        return true;
    }
}
