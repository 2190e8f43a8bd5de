package com.amazon.shoptv.ui.launcher;

import android.content.Context;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.sics.SicsConfigs;
import com.amazon.tv.LauncherLibrary;
import com.amazon.tv.launcher.Navigator;
import com.amazon.tv.sics.ImageManager;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Handles controlling the ShopTV launcher from within the core software. */
@Singleton
public class Launcher {
    @Inject Context mContext;
    @Inject PlatformInfo mPlatformInfo;

    /**
     * Starts the launcher.
     *
     * <p>Initializes the launcher library and the image manager if this hasn't been done yet.
     */
    public final void start() {
        // A count above zero means initialization has not yet completed.
        if (LauncherState.INSTANCE.mLatch.getCount() > 0) {
            LauncherLibrary.init(mContext);

            ImageManager imageManager = new ImageManager(mContext,
                    SicsConfigs.getDefaultDlCacheDir(mContext), "ShopTV ImageManager");
            // The manager is stored before countDown, so threads released from await see it set.
            ImageManager.setInstance(imageManager);
            LauncherState.INSTANCE.mImageManager = imageManager;

            LauncherState.INSTANCE.mLatch.countDown();
        }
    }

    /**
     * Hides the launcher menu.
     *
     * <p>Blocks calls to the menu until initialization is complete.
     */
    public final void hideMainMenu() {
        await();
        Navigator.hide(mContext);
    }

    /**
     * Restarts the launcher menu.
     *
     * <p>Blocks calls to the menu until initialization is complete.
     *
     * <p>This does nothing unless this is a debug build.
     */
    public final void restartMainMenu() {
        await();
        // Waits for initialization even on non-debug builds, where the restart itself is skipped.
        if (mPlatformInfo.isDebugBuild()) {
            Navigator.restart(mContext);
        }
    }

    /**
     * Blocks until LauncherState has finished initializing.
     */
    private static void await() {
        // Blocks indefinitely if start() is never called. An interrupt is rethrown as
        // RuntimeException.
        try {
            LauncherState.INSTANCE.mLatch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Holds the state of the Launcher.
     */
    private enum LauncherState {
        /**
         * Enum singleton, so the latch and image manager are shared by every Launcher instance and
         * by static callers.
         */
        INSTANCE;

        /* The latch we hold until finishing initialization. */
        CountDownLatch mLatch = new CountDownLatch(1);
        ImageManager mImageManager;
    }

    /** Returns the image manager, blocking until initialization is complete. */
    public static ImageManager getImageManager() {
        await();
        return LauncherState.INSTANCE.mImageManager;
    }
}
