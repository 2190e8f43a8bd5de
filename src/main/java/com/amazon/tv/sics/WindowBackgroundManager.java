package com.amazon.tv.sics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;

import com.amazon.tv.LauncherLibrarySettings;

/**
 * Puts the library's shared background image on an activity's window while the activity is
 * started, and takes it off while it is stopped so a hidden window holds no image.
 */
public final class WindowBackgroundManager {
    private static Drawable sBackground;

    private Window mWindow;

    public WindowBackgroundManager(Window window) {
        mWindow = window;
    }

    /**
     * Loads the background image the library settings name, shared by every window.
     */
    public static void registerResourceImages(Context context) {
        sBackground = context.getResources().getDrawable(
                LauncherLibrarySettings.getInstance().getBackgroundResourceId(), null);
    }

    public void onActivityStart() {
        if (mWindow != null && sBackground != null) {
            mWindow.setBackgroundDrawable(sBackground);
        }
    }

    public void onActivityStop() {
        if (mWindow != null && sBackground != null) {
            mWindow.setBackgroundDrawable(null);
        }
    }

    public void onActivityDestroy() {
        mWindow = null;
    }
}
