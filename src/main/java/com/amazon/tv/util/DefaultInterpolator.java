package com.amazon.tv.util;

import android.view.animation.DecelerateInterpolator;

/**
 * Default interpolator used for general animation.
 */
public final class DefaultInterpolator extends DecelerateInterpolator {
    /** The shared default interpolator instance. */
    private static final DefaultInterpolator sInstance = new DefaultInterpolator();

    /**
     * Gets the shared DefaultInterpolator instance.
     *
     * @return The shared interpolator
     */
    public static DefaultInterpolator getInstance() {
        // All callers share one instance with the default DecelerateInterpolator factor.
        return sInstance;
    }
}
