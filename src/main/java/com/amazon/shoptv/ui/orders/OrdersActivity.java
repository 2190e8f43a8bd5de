/*
 * Debug-only activity that hosts a single orders fragment in the carousel container and closes
 * itself on other builds. Its launcher and platform info are injected fields; the launcher
 * supplies the image manager.
 */
package com.amazon.shoptv.ui.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.ui.launcher.CarouselFragment1DContainerActivity;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.tv.sics.ImageManager;

import javax.inject.Inject;

public class OrdersActivity extends CarouselFragment1DContainerActivity
{

    @Inject
    Launcher mLauncher;

    @Inject
    PlatformInfo mPlatformInfo;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        // mPlatformInfo is read after super.onCreate, so it must already be injected by then. On a
        // non-debug build the activity finishes right after being created.
        if (!mPlatformInfo.isDebugBuild())
        {
            finish();
        }
    }

    @Override
    public final ImageManager getImageManager()
    {
        return mLauncher.getImageManager();
    }

    @Override
    protected final void onPopulateFragments()
    {
        // The fragment is added under an empty name.
        addFragment("", new OrdersFragment());
    }

    public static void showOrders(final Context currentActivity)
    {
        // A null context starts nothing.
        if (currentActivity != null)
        {
            final Intent intent = new Intent(currentActivity, OrdersActivity.class);
            currentActivity.startActivity(intent);
        }
    }
}
