/*
 * Sets up the library once per process. init records the context, starts the serial task executor,
 * and initializes settings, device info and the settings cache. It then runs the optional steps
 * that a LauncherLibraryInitPolicy enables: registering default animation timings with
 * LauncherLibrarySettings, initializing TextDelimiter, registering window background images and
 * attaching a memory-trim callback to the context. When the system reports memory pressure, that
 * callback frees preloaded cover data and decoration bitmaps, and how high the pressure must be
 * depends on whether DeviceInfo reports a low-memory device.
 */
package com.amazon.tv;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.amazon.dcp.settings.SettingsCache;
import com.amazon.tv.carousel.decorations.BannerDecoration;
import com.amazon.tv.carousel.decorations.WatchProgressDecoration;
import com.amazon.tv.carousel.view.DecoratedCoverView;
import com.amazon.tv.concurrent.AsyncTaskManager;
import com.amazon.tv.config.DeviceInfo;
import com.amazon.tv.sics.WindowBackgroundManager;
import com.amazon.tv.uilibrary.R;
import com.amazon.tv.util.TextDelimiter;

public class LauncherLibrary {

    /**
     * Non-null once init has run, and it is the guard that makes every later init call log and
     * return early.
     */
    private static Context sContext;
    private static final String TAG = LauncherLibrary.class.getSimpleName();

    /**
     * One shared callback instance; init registers it at most once because later calls return
     * before reaching the registration.
     */
    private static Callbacks sCallbacks = new Callbacks();

    /**
     * Prepare the Library for use. Repeated calls are logged and ignored.
     *
     * @param context the Context to initialize with
     */
    public static void init(final Context context) {
        // A fresh Builder holds all-true defaults, so every optional step below runs.
        LauncherLibraryInitPolicy.Builder builder = new LauncherLibraryInitPolicy.Builder();
        LauncherLibraryInitPolicy policy = new LauncherLibraryInitPolicy(builder.mInitAnimValues,
                builder.mInitTextDelimiter, builder.mLoadWindowBackground, builder.mEnableTrim);

        if (sContext != null) {
            Log.e(TAG, "LauncherLibrary already initialized. Don't call LauncherLibrary.init() multiple times.");
            return;
        }

        sContext = context;
        AsyncTaskManager.initSerialExecutor();
        // Settings must be initialized before the animation block, since the breadcrumb vanish
        // entry is read back through getAnimInt.
        LauncherLibrarySettings.getInstance().init(context);
        DeviceInfo.getInstance().init(context);
        SettingsCache.setContext(context.getApplicationContext());

        if (policy.mInitAnimValues) {
            Resources res = context.getResources();
            LauncherLibrarySettings settings = LauncherLibrarySettings.getInstance();

            settings.addAnimInt("Breadcrumb_Appear_Animation_Duration_(ms)", res.getInteger(R.integer.bread_crumb_animation_duration_ms));

            settings.addAnimInt("Carousel_Fragment_2d_To_1d_Transition_Duration_(ms)", res.getInteger(R.integer.carousel_fragment_2d_to_1d_transition_duration));

            // The zoom-list duration is split between fade and slide, so a 400 ms resource gives
            // 200 ms to each, while List_to_1D keeps the full 400 ms.
            settings.addAnimInt("1D_to_List_Fade_Duration_(ms)", res.getInteger(R.integer.zoom_list_duration_ms) / 2);
            // getAnimInt returns whatever getInt yields for the fade key, using the fade default
            // as fallback, so this default follows that value rather than the raw resource.
            settings.addAnimInt("Breadcrumb_Vanish_Animation_Duration_(ms)", settings.getAnimInt("1D_to_List_Fade_Duration_(ms)"));

            settings.addAnimInt("1D_to_List_-_Slide_Duration_(ms)", res.getInteger(R.integer.zoom_list_duration_ms) / 2);
            settings.addAnimPixel("1D_to_List_-_List_Starting_X_(dp)", res.getDimension(R.dimen.zoom_list_start_x));

            settings.addAnimPixel("List_to_1D_-_1D_Starting_x_(dp)", res.getDimension(R.dimen.carousel_1d_starting_x));
            settings.addAnimInt("List_to_1D_-_Duration_(ms)", res.getInteger(R.integer.zoom_list_duration_ms));

            settings.addAnimInt("Global_Nav_-_Duration_to_leave_icon_visible_after_animation_(ms)",
                    res.getInteger(R.integer.global_nav_animation_latency_correction_ms));
        }
        if (policy.mInitTextDelimiter) {
            TextDelimiter.init(context);
        }
        if (policy.mEnableTrim) {
            context.registerComponentCallbacks(sCallbacks);
        }
        if (policy.mLoadWindowBackground) {
            WindowBackgroundManager.registerResourceImages(context.getApplicationContext());
        }
    }

    private static final class Callbacks implements ComponentCallbacks2 {

        private Callbacks() {
        }

        @Override
        public final void onTrimMemory(final int level) {
            boolean trim = false;
            // RUNNING_CRITICAL and COMPLETE always trim, BACKGROUND and MODERATE trim only on
            // low-memory devices, the other listed levels never trim, and unlisted levels are only
            // logged.
            switch(level) {
                case TRIM_MEMORY_RUNNING_CRITICAL:
                    trim = true;
                    break;

                case TRIM_MEMORY_BACKGROUND:
                    // Free decoration images only on low-memory devices
                    trim = DeviceInfo.getInstance().isLowMemory();
                    break;
                case TRIM_MEMORY_MODERATE:
                    trim = DeviceInfo.getInstance().isLowMemory();
                    break;

                case TRIM_MEMORY_COMPLETE:
                    trim = true;
                    break;

                case TRIM_MEMORY_RUNNING_MODERATE:
                case TRIM_MEMORY_RUNNING_LOW:
                case TRIM_MEMORY_UI_HIDDEN:
                // No trimming at these levels
                break;

                default:
                    Log.e(TAG, "Unknown trim level: " + level + ", doing nothing)");
                    break;
            }

            if (!trim) {
                return;
            }

            // Releases cover preload data and the banner and watch-progress decoration bitmaps in
            // one pass; nothing is freed when trim stayed false.
            DecoratedCoverView.trimPreload();
            BannerDecoration.freeBitmapsAndDrawables();
            WatchProgressDecoration.freeBitmapsAndDrawables();
        }

        @Override
        public final void onConfigurationChanged(final Configuration newConfig) {

        }

        @Override
        public final void onLowMemory() {

        }
    }
}
