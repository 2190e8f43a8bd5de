package com.amazon.shoptv.client;

import android.os.Bundle;

import com.amazon.android.dagger.DaggerActivity;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.shoptv.ui.launcher.LauncherMenuItem;

import javax.inject.Inject;

/**
 * Amazon TV launcher activity.
 */
public class ClientLauncher extends DaggerActivity {

    /**
     * Set field by field by ClientLauncher$$InjectAdapter. They stay package-private so that
     * adapter can assign them.
     */
    @Inject Launcher mLauncher;
    @Inject PlatformInfo mPlatformInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Menu is only launched in debug builds
        if (mPlatformInfo.isDebugBuild()) {
            // Both calls run before finish(), while this activity is still a usable context.
            mLauncher.restartMainMenu();
            LauncherMenuItem.show(this);
        }

        // Activity finishes right away in every case
        finish();
    }

}
