/*
 * Keeps launcher settings as a process-wide singleton backed by shared preferences read from the
 * launcher package's context. init stores the context, creates the account manager, registers a
 * permission-protected receiver for change notices and loads the preferences through update. When
 * another process broadcasts a change, the receiver reloads them on a background executor.
 * Animation defaults registered with addAnimInt act as fallbacks for getAnimInt, and the other
 * getters combine stored booleans, the account manager and DeviceInfo flags into values and
 * resource ids.
 */
package com.amazon.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.tv.concurrent.AsyncTaskManager;
import com.amazon.tv.concurrent.TaskType;
import com.amazon.tv.config.DeviceInfo;
import com.amazon.tv.uilibrary.R;
import com.amazon.tv.util.SettingsBase;

import java.util.HashMap;

public class LauncherLibrarySettings extends SettingsBase {

    private static final String TAG = LauncherLibrarySettings.class.getSimpleName();
    private static final LauncherLibrarySettings sInstance = new LauncherLibrarySettings();

    private Context mContext;
    private MAPAccountManager mAcctManager;
    private UpdateReceiver mUpdateReceiver;
    /**
     * Defaults keyed by the animation names registered in LauncherLibrary.init; getAnimInt
     * consults preferences only for names present here.
     */
    private final HashMap<String, Integer> mDefaultAnimIntegers = new HashMap<>();
    private final HashMap<String, Float>   mDefaultAnimFloats = new HashMap<>();
    private final HashMap<String, Float>   mDefaultAnimPixels = new HashMap<>();
    private final HashMap<String, Float>   mDefaultAnimFontPixels = new HashMap<>();

    public static LauncherLibrarySettings getInstance() {
        return sInstance;
    }

    public final void init(final Context context) {
        mContext = context;
        mAcctManager = new MAPAccountManager(context);
        // Setup the receiver for settings changes
        IntentFilter filter = new IntentFilter("com.amazon.tv.launcher.LauncherLibrarySettingsChanged");
        mUpdateReceiver = new UpdateReceiver();
        // Only senders holding the named permission can deliver the change broadcast to this
        // receiver.
        mContext.registerReceiver(mUpdateReceiver, filter, "com.amazon.device.permission.LAUNCHER_LIBRARY_SETTINGS", null);

        update();
    }

    /**
     * Re-read the SharedPreferences
     */
    private void update() {
        Context otherContext;
        try {
            // Reads the launcher package's preferences rather than this app's own; if that package
            // is absent, the error is logged and SettingsBase is not re-initialized by this call.
            otherContext = mContext.createPackageContext("com.amazon.tv.launcher", 0);
        } catch (PackageManager.NameNotFoundException exc) {
            Log.e(TAG, "Failed to open launcher shared preferences", exc);
            return;
        }

        // MODE_MULTI_PROCESS makes the platform reload the file on this call, so a reload after a
        // broadcast sees writes made by another process.
        super.init(otherContext.getSharedPreferences("launcher_library_settings", Context.MODE_MULTI_PROCESS));
    }

    public final void addAnimInt(String name, Integer value) {
        mDefaultAnimIntegers.put(name, value);
    }

    public final void addAnimPixel(final String name, final Float value) {
        mDefaultAnimPixels.put(name, value);
    }

    /**
     * Unregistered names return 0 without reading preferences; a registered name with default 200
     * passes 200 to getInt as its fallback.
     */
    public final int getAnimInt(String name) {
        int defaultValue = 0;
        if (mDefaultAnimIntegers.containsKey(name)) {
            defaultValue = mDefaultAnimIntegers.get(name);
            return getInt(name, defaultValue);
        }
        return defaultValue;
    }

    public final boolean hasPrimeAccount() {
        return getBoolean("primeAccount", false);
    }

    public final boolean hasAmazonAccount() {
        boolean isAmazonAccountExist = false;
        // Both account methods tolerate a missing init by logging and returning false or null, the
        // same result as having no account.
        if (mAcctManager == null) {
            Log.e(TAG, "hasAmazonAccount: missing mAcctManager; was init() never called?");
        } else if (mAcctManager.getAccount() != null) {
            isAmazonAccountExist = true;
        }
        return isAmazonAccountExist;
    }

    public final String getAmazonAccount() {
        String accountAlias = null;
        if (mAcctManager == null) {
            Log.e(TAG, "getAmazonAccount: missing mAcctManager; was init() never called?");
        } else {
            accountAlias = mAcctManager.getAccount();
        }
        return accountAlias;
    }

    public final boolean isUpButtonGoingBackIn1d() {
        return getBoolean("up_button_goes_back", true);
    }

    public final boolean getLoadLeftToRight() {
        return getBoolean("loadLeftToRight", true);
    }

    public final boolean getNavLeftBehaviorIsBack() {
        return getBoolean("navLeftBehaviorIsBack", false);
    }

    /**
     * Solid background on low-performance devices, otherwise the shrunken or full home background.
     * @return The drawable for the current configuration
     */
    public final int getBackgroundResourceId() {
        // Low performance takes precedence over the preference, so such devices get the solid
        // background even when useShrunkenBg is false; otherwise false picks the full background,
        // and a missing or true value picks the shrunken one.
        int drawableId = R.drawable.home_bg_shrunk;
        if (DeviceInfo.getInstance().isLowPerformance()) {
            drawableId = R.drawable.activity_solid_background;
        } else if (!getBoolean("useShrunkenBg", true)) {
            drawableId = R.drawable.home_bg;
        }
        return drawableId;
    }

    /** Get the resource id of the max direct texture size for the current device type.
     *
     * @return the corresponding resource id
     */
    public static int getMaxDirectTextureSizeResourceId() {
        // Returns a dimension resource id, not a size; callers still resolve it against Resources.
        final int resourceId;
        switch (DeviceInfo.getInstance().getDeviceType()) {
            case DEVICE_148:
                resourceId = R.dimen.max_direct_texture_size_148;
                break;
            default:
                resourceId = R.dimen.max_direct_texture_size_default;
                break;
        }
        return resourceId;
    }

    /**
     * Despite its name, this returns a string resource id chosen by device type.
     */
    public static int getProductName() {
        final int resourceId;
        switch (DeviceInfo.getInstance().getDeviceType()) {
            case DEVICE_148:
                resourceId = R.string.amazon_device_148;
                break;
            default:
                resourceId = R.string.amazon_fire_tv;
                break;
        }
        return resourceId;
    }

    public static boolean getDrawSelectedShadowDecorations1D() {
        boolean result = true;
        if (DeviceInfo.getInstance().isLowPerformance()) {
            // Selected shadows are drawn on low-performance devices too
        }
        return result;
    }

    /**
     * Shadows and the mini-details cross-fade are both turned off on low-performance devices.
     */
    public static boolean getDrawShadowDecorations() {
        return !DeviceInfo.getInstance().isLowPerformance();
    }

    public static boolean getCrossFadeMiniDetails() {
        return !DeviceInfo.getInstance().isLowPerformance();
    }

    private final class UpdateReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A missing pid extra reads as -1, which matches no real process id, so such
            // broadcasts are still handled.
            if (intent.getIntExtra("pid", -1) == android.os.Process.myPid()) {
                return; // Ignore our own updates
            }

            // The reload runs on the long-lived executor rather than in the receiver's main-thread
            // callback, because creating the package context and loading preferences touch the
            // disk.
            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    update();
                    return null;
                }
            }
                    .executeOnExecutor(AsyncTaskManager.getExecutor(TaskType.LONG_LIVED));
        }
    }
}
