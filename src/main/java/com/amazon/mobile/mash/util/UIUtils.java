package com.amazon.mobile.mash.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Helper UI-related static methods.
 */
public final class UIUtils {

    private UIUtils() {
    }

    /**
     * Returns whether current screen orientation is portrait.
     * @return boolean indicating if current orientation is portrait.
     */
    public static boolean isPortrait(final Context context) {
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        // A square display, where height equals width, is reported as not portrait.
        return display.getHeight() > display.getWidth();
    }

    /**
     * Returns display metrics of the default display.
     * @return display metrics.
     */
    public static DisplayMetrics getDeviceDisplayMetrics(final Context context) {
        // A new DisplayMetrics is made on every call, so callers never share one.
        final DisplayMetrics displayMetrics = new DisplayMetrics();

        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();

        // getMetrics fills the passed object in place rather than returning a new one.
        display.getMetrics(displayMetrics);

        return displayMetrics;
    }
}
