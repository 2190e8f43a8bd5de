/*
 * Activity that hosts a set of shopping fragments in a launcher menu. In a non-debug build it
 * finishes as soon as it is created. In a debug build it records whether the caller reported voice
 * support and registers for locale and account notifications, and either notification closes the
 * activity on the main thread. The first fragment slot shows a first-run screen or the main
 * launcher fragment, depending on a setting, and removeFTUEAndRestoreMainMenu swaps the first-run
 * screen out later. The MENU key opens the debug screen unless the Airstream fragment is showing.
 */
package com.amazon.shoptv.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.amazon.android.dagger.DaggerAndroidUtil;
import com.amazon.android.dagger.DaggerInjectingModule;
import com.amazon.android.dagger.DaggerInjectingProvider;
import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.Locale;
import com.amazon.shoptv.platform.LocaleChangedEvent;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.AccountChangedEvent;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.shopdepartment.ShopDepartmentFragment;
import com.amazon.shoptv.ui.airstream.AirstreamFragment;
import com.amazon.shoptv.ui.debug.DebugActivity;
import com.amazon.shoptv.ui.featured.FeaturedFragment;
import com.amazon.shoptv.ui.ftue.FtueHomeFragment;
import com.amazon.shoptv.ui.orders.OrdersFragment;
import com.amazon.shoptv.ui.producthistory.ProductHistoryFragment;
import com.amazon.shoptv.ui.recommendations.RecommendationsFragment;
import com.amazon.shoptv.ui.wishlist.WishListFragment1D;
import com.amazon.shoptv.ui.wishlist.WishListFragment2D;
import com.amazon.tv.launcher.LauncherMenuActivity;
import com.amazon.tv.launcher.MenuState;
import com.amazon.tv.sics.ImageManager;

import javax.inject.Inject;

public class LauncherMenuItem extends LauncherMenuActivity
        implements DaggerInjectingProvider, LocaleChangedEvent, AccountChangedEvent {

    @Inject
    Launcher mLauncher;
    @Inject
    Settings mSettings;
    @Inject
    LocaleManager mLocale;
    @Inject
    Authentication mAuthentication;
    @Inject
    PlatformInfo mInfo;

    private DaggerInjectingModule mModule;

    private boolean mIsRemoteVoiceEnabled;

    /**
     * The activity starts from the given context with no extra intent flags.
     */
    public static void show(final Context context) {
        Intent intent = new Intent(context, LauncherMenuItem.class);
        context.startActivity(intent);
    }

    @Override
    public DaggerInjectingModule getInjectingModule() {
        return mModule;
    }

    @Override
    public void setInjectingModule(final DaggerInjectingModule module) {
        mModule = module;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mInfo, mSettings and the other fields are set
        // before the base class's creation code runs.
        DaggerAndroidUtil.inject(this);
        super.onCreate(savedInstanceState);
        // In a non-debug build the activity registers for nothing, so onDestroy later calls
        // deregister on notifiers it never joined.
        if (!mInfo.isDebugBuild()) {
            finish();
        } else {
            // If the extra is missing, the flag defaults to false.
            mIsRemoteVoiceEnabled =
                    getIntent().getBooleanExtra(
                            "com.amazon.device.navigator.extras.DEVICE_SUPPORTS_VOICE", false);
            // These registrations are paired with the deregister calls in onDestroy.
            mLocale.getNotifier().register(this);
            mAuthentication.getNotifier().register(this);
        }
    }

    @Override
    public void onAccountChanged() {
        // finishOnMainThread is used here because the notifier may call back on any thread, and it
        // moves finish onto the main thread when needed.
        finishOnMainThread();
    }

    @Override
    public void onLocaleChanged(final Locale newLocale) {
        finishOnMainThread();
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before super.onDestroy runs.
        mLocale.getNotifier().deregister(this);
        mAuthentication.getNotifier().deregister(this);
        super.onDestroy();
    }

    /**
     * Get the shared {@link ImageManager}.
     *
     * @return the {@link ImageManager} to use
     */
    @Override
    public final ImageManager getImageManager() {
        // The image manager comes from Launcher's static accessor, not from the injected mLauncher
        // instance.
        return Launcher.getImageManager();
    }

    @Override
    protected final String getMenuId() {
        return getString(R.string.launcher_menu_id);
    }

    @Override
    public final String getMenuLabel() {
        return getString(R.string.launcher_menu_name);
    }

    public final boolean isRemoteVoiceEnabled() {
        return mIsRemoteVoiceEnabled;
    }

    @Override
    protected final void onPopulateFragments() {
        // For example, with FTUE_COMPLETE false the first-run fragment takes the launcher_menu_id
        // slot, and with it true LauncherFragment takes that slot. Both branches use the same id,
        // so the main menu can later replace the first-run fragment in place.
        if (!mSettings.getBoolean(Setting.FTUE_COMPLETE)) {
            addFragment(getString(R.string.launcher_menu_id), new FtueHomeFragment());
        } else {
            addFragment(getString(R.string.launcher_menu_id), new LauncherFragment());
        }
        // The remaining fragments are added in this fixed order whatever the FTUE setting is.
        addFragment(getString(R.string.producthistory_fragment_id), new ProductHistoryFragment());
        addFragment(getString(R.string.recommendations_fragment_id),
                new RecommendationsFragment());
        addFragment(getString(R.string.orders_fragment), new OrdersFragment());
        addFragment(getString(R.string.featured_fragment_id), new FeaturedFragment());
        addFragment(getString(R.string.wishlist_fragment_2d_id), new WishListFragment2D());
        addFragment(getString(R.string.wishlist_fragment_1d_id), new WishListFragment1D());
        addFragment(getString(R.string.department_fragment_1d_id), new ShopDepartmentFragment());
        addFragment(getString(R.string.airstream_fragment_1d_id), new AirstreamFragment());
    }

    public final void removeFTUEAndRestoreMainMenu() {
        // The fragment under launcher_menu_id is removed before the new one is added under the
        // same id, so two fragments never share that id. The menu then switches to the new
        // fragment and expands.
        removeFragment(findFragment(getString(R.string.launcher_menu_id)));
        addFragment(getString(R.string.launcher_menu_id), new LauncherFragment());
        switchFragment(getString(R.string.launcher_menu_id));
        changeMenuState(MenuState.EXPANDED);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // While Airstream is the current fragment, MENU goes to the base class. Otherwise
                // a debug build opens DebugActivity and consumes the key, and a non-debug build
                // falls through to the default branch.
                if (mCurrentFragment instanceof AirstreamFragment) {
                    return super.onKeyDown(keyCode, event);
                } else if (mInfo.isDebugBuild()) {
                    DebugActivity.show(this);
                    return true;
                }
                // Not handled here: fall through to the default handling.
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void finishOnMainThread() {
        // On the main thread finish runs at once. From any other thread it is posted to a handler
        // on the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            finish();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    finish();
                }
            });
        }
    }
}
