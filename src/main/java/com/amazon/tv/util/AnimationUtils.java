package com.amazon.tv.util;

import com.amazon.tv.activity.ActivityBase;
import com.amazon.tv.uilibrary.R;

/**
 * Commonly used animation utilities.
 */
public final class AnimationUtils {
    public static FragmentTransitionStyle sFragmentStyle = FragmentTransitionStyle.STYLE_NONE;
    /**
     * Static, so one flag is shared by every activity in the process.
     * applyLaunchOutOfContentAnimation resets it to false.
     */
    public static boolean sIsContentLaunched = false;

    /**
     * Apply the animation for when exiting foreground activity upon launching content, and
     * clear the content launched flag (sIsContentLaunched).
     *
     * @param foreground The activity to apply the transition to.
     */
    public static void applyLaunchOutOfContentAnimation(final ActivityBase foreground) {

        // overridePendingTransition only takes effect when called right after startActivity or
        // finish.
        foreground.overridePendingTransition(R.anim.launch_content_anim_enter, R.anim.launch_content_anim_exit);
        sIsContentLaunched = false;
    }


    /* Styles defining which animation should be run between fragments */
    public enum FragmentTransitionStyle {

        STYLE_NONE,

        STYLE_Y_SLIDE

    }
    public static boolean isContentLaunched() {
        return sIsContentLaunched;
    }
}
