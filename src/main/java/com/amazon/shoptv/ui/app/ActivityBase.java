/*
 * Base activity that the app's screens extend, tying each screen to shared services: account
 * changes, network connectivity, the nav bar, parental PIN checks and metrics. onCreate either
 * sends the user to the loader activity and finishes, or registers the account notifier, a
 * page-load metric, a connectivity receiver and a foreground/background listener; onDestroy undoes
 * them, null-checking for the early-return case. A static per-class stopwatch map measures
 * foreground time: onResume starts or resumes it, onPause suspends it, and going to the background
 * or being destroyed reports and resets it. onKeyDown routes D-pad, back and media keys to show,
 * hide or navigate the nav bar when isAppNavEnabled is true.
 */
package com.amazon.shoptv.ui.app;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.amazon.shoptv.R;
import com.amazon.shoptv.amazonlive.doubleup.DoubleUpWeblabs;
import com.amazon.shoptv.application.DaggerActivity;
import com.amazon.shoptv.application.ForegroundApplicationLoaderActivity;
import com.amazon.shoptv.application.ForegroundComponentManager;
import com.amazon.shoptv.model.RelatedVideo;
import com.amazon.shoptv.model.RelatedVideosGroup;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.AccountChangedEvent;
import com.amazon.shoptv.platform.authentication.AccountChangedService;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceCallback;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusDurationMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetric;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetric;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsProvider;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.platform.util.CallbackAction;
import com.amazon.shoptv.platform.util.ThreePAppUtil;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveActivity;
import com.amazon.shoptv.ui.appnav.AppNav;
import com.amazon.shoptv.ui.appnav.AppNavEventListener;
import com.amazon.shoptv.ui.appnav.AppNavItem;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.ui.debug.DebugActivity;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.multiasin.MultiAsinActivity;
import com.amazon.shoptv.ui.video.VideoPlayerManager;
import com.amazon.shoptv.util.AppUtils;
import com.amazon.shoptv.util.ForegroundBackgroundUtil;
import com.amazon.shoptv.util.SharedPreferencesUtils;
import com.amazon.shoptv.util.WeblabHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.time.StopWatch;

/**
 * The Base UI Activity for the ShopTV module.
 */
public abstract class ActivityBase extends DaggerActivity
        implements AccountChangedEvent, PageLoadMetricsProvider, AppNavDisplayEventListener, NetworkConnectivityEventListener, AppNavEventListener {

    private static final String TAG = ActivityBase.class.getCanonicalName();

    @Inject
    public DoubleUpWeblabs mDoubleUpWeblabs;

    @Inject
    public PageLoadMetricsController mPageLoadMetricsController;

    @Inject
    protected ErrorLogger mErrorLogger;

    @Inject
    protected MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    AccountChangedService mAccountChangedService;

    @Inject
    CartCountReceiver mCartCountReceiver;

    @Inject
    UserInfoService mUserInfoService;

    @Inject
    AccountService mAccountService;

    @Inject
    PlatformInfo mPlatformInfo;

    @Inject
    VideoPlayerManager mVideoPlayerManager;

    @Inject
    public WebLabService mWebLabService;

    @Inject
    ParentalControlService mParentalControlService;

    @Inject
    protected NexusMetricsLogger mNexusMetricsLogger;

    @Inject
    EnvironmentManager mEnvironment;

    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;

    @Inject
    protected RelatedVideosService mRelatedVideosService;

    @Inject
    protected PiPVideoService mPiPVideoService;

    @Inject
    public WeblabHelper mWeblabHelper;

    /**
     * Set only by initAppNav, and only when the nav bar is enabled; otherwise it stays null, which
     * is why several paths null-check it.
     */
    public AppNav mAppNav;
    /**
     * Caches the resolved nav item for non-detail activities; DetailActivity never fills it and
     * recomputes on each call.
     */
    private AppNavItem mAppNavItem;

    /**
     * Assigned in onCreate; it stays null if onCreate returned early to show the loader activity.
     */
    protected PageLoadMetric mPageLoadMetric;

    /**
     * Created and registered in onCreate on the application context; onDestroy removes the
     * listener and unregisters it only when it is non-null.
     */
    private NetworkReceiver mNetworkReceiver;
    /**
     * Last status seen; it starts null, so the first callback only records the status and never
     * shows or hides the dialog.
     */
    private NetworkReceiver.ConnectivityStatus mConnectivityStatus;
    /**
     * Built lazily by showConnectivityDialog and reused for every later show or dismiss; onDestroy
     * dismisses it.
     */
    private AlertDialog mConnectivityDialog;

    /**
     * One stopwatch per concrete Activity class, shared by every instance of that class, so
     * foreground time adds up across instances until the app goes to the background or an
     * instance is destroyed, when the time so far is reported.
     */
    private static Map<Class, StopWatch> mTimeSpentInActivityMap = new HashMap<>();
    /**
     * Filled from the subclass's getActivityInForegroundDurationMetricType each time the
     * background callback reports time.
     */
    private TimeSpanMetricType mActivityTimeSpanMetricType;
    /**
     * Simple class name used in log lines and as the label of the time-spent metric.
     */
    private String mClassName = this.getClass().getSimpleName();

    public ErrorLogger getErrorLogger() {
        return mErrorLogger;
    }

    @Inject
    public ErrorDisplayService mErrorDisplayService;

    @Override
    protected void onPause() {
        super.onPause();
        // Any page-load metric still open when the screen pauses is marked as abandoned.
        mPageLoadMetricsController.notifyEvent(mPageLoadMetric, "_Abandoned_Before_Complete");
        // commons-lang3 StopWatch throws IllegalStateException when suspending a watch that is not
        // running, so only a started, unsuspended watch is suspended; getStopWatch creates and
        // starts one if the class has none yet.
        if (getStopWatch().isStarted() && !getStopWatch().isSuspended()) {
            getStopWatch().suspend();
        }
        Log.i(TAG, mClassName + " onPause");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context applicationContext = getApplicationContext();

        // Returning early here leaves the receiver, metric and listeners unregistered, which is
        // why onDestroy guards each teardown with a null check.
        if (!ForegroundComponentManager.get().areStartupComponentsReady()) {
            // Startup components aren't ready yet, so show the loader activity instead
            ForegroundApplicationLoaderActivity.show(this, getComponentName().getClassName(), getIntent(), true, R.style.LoaderActivityTheme, mPlatformInfo);
            this.finish();
            return;
        }

        // Registration lets onAccountChanged finish this activity; onDestroy deregisters it.
        mAccountChangedService.getNotifier().register(this);

        //adding metric to track page load latency
        mPageLoadMetric = mPageLoadMetricsController.register(getPageLoadLatencyType());

        mNetworkReceiver = new NetworkReceiver();
        final IntentFilter connectivityChangedIntent = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context, so onDestroy must unregister it through the same
        // context.
        applicationContext.registerReceiver(mNetworkReceiver, connectivityChangedIntent);
        mNetworkReceiver.addNetworkConnectivityEventListener(this);

        ForegroundBackgroundUtil.init(this.getApplication());
        final String className = this.getClass().getSimpleName();
        // The listener is keyed by the class string, so onDestroy removes it with that same key;
        // every instance of one class uses the same key.
        ForegroundBackgroundUtil.get(this.getApplication()).addListener(getClass().toString(),
                new ForegroundBackgroundUtil.AppVisibilityChangedListener() {

                    @Override
                    public void onAppIsInForeground() {
                        Log.i(TAG, mClassName + " onAppIsInForeground");
                    }

                    @Override
                    public void onAppIsInBackground() {
                        //assign 'The Last Visited ASIN' and its content based on the last visited.
                        if (mRelatedVideosService.getMapAsinRelatedVideos() != null) {
                            RelatedVideosGroup lastVisitedVideoGroup
                                    = mRelatedVideosService.getMapAsinRelatedVideos().get(DetailActivity.getLatestVisitedAsin());
                            if (lastVisitedVideoGroup != null && lastVisitedVideoGroup.getRelatedVideos() != null && !lastVisitedVideoGroup.getRelatedVideos().isEmpty()) {
                                RelatedVideo relatedVideo = lastVisitedVideoGroup.getRelatedVideos().get(0);
                                SharedPreferencesUtils.setSharedPreferenceString(applicationContext, "app_aux_shared_pref_key_last_visited_asin", DetailActivity.getLatestVisitedAsin());
                                SharedPreferencesUtils.setSharedPreferenceString(applicationContext, "app_aux_shared_pref_key_last_visited_asin_image_url", relatedVideo.getImageUrl());
                                SharedPreferencesUtils.setSharedPreferenceString(applicationContext, "app_aux_shared_pref_key_last_visited_asin_video_url", relatedVideo.getVideoUrl());
                                SharedPreferencesUtils.setSharedPreferenceString(applicationContext, "app_aux_shared_pref_key_last_visited_asin_product_image_url", relatedVideo.getProductImageUrl());
                            }
                        }

                        // Reports the class's accumulated foreground time to both metrics loggers
                        // only if its watch has started; e.g. 45000 ms on the watch is recorded
                        // once as a time-span metric and once as DurationInMilliseconds 45000.0.
                        if (getStopWatch().isStarted()) {
                            mActivityTimeSpanMetricType = getActivityInForegroundDurationMetricType();

                            Log.i(TAG, mClassName + " onAppIsInBackground");
                            long totalTimeInMilliseconds = getStopWatch().getTime();

                            // Time spent in activity - duration in Milliseconds
                            TimeSpanMetric timeSpentInActivityMetric = new TimeSpanMetric(mActivityTimeSpanMetricType, totalTimeInMilliseconds);
                            mMobileAnalyticsMetricsLogger.recordDurationMetric(timeSpentInActivityMetric);

                            // Nexus time spent in activity - duration in Milliseconds
                            NexusMetric timeSpentInActivityNexusMetric = new NexusMetric(NexusDurationMetricType.ACTIVITY_TIMESPENT, null, className);
                            timeSpentInActivityNexusMetric.addMetric("DurationInMilliseconds", (double) totalTimeInMilliseconds);
                            mNexusMetricsLogger.recordNexusMetric(timeSpentInActivityNexusMetric);
                        }
                        // Reset runs even when nothing was reported, so the next onResume starts
                        // counting from zero.
                        getStopWatch().reset();
                    }

                    @Override
                    public void onAppFirstStarted() {
                    }
                });
    }

    /**
     * Get stopwatch session used for tracking time in foreground for this Activity.
     */
    private StopWatch getStopWatch() {
        // Lazily creates one stopwatch per concrete class and starts it at once, so the first
        // caller, whether onResume or onPause, gets a running watch; later callers of the same
        // class get the shared one.
        if (mTimeSpentInActivityMap.containsKey(getClass())) {
            Log.i(TAG, " DURATION - " + mClassName + " = " + mTimeSpentInActivityMap.get(getClass()).toString());
            return mTimeSpentInActivityMap.get(getClass());
        }

        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        mTimeSpentInActivityMap.put(getClass(), stopWatch);
        Log.i(TAG, " DURATION - " + mClassName + " = " + mTimeSpentInActivityMap.get(getClass()).toString());
        return mTimeSpentInActivityMap.get(getClass());
    }

    /**
     * Each teardown is guarded because onCreate may have returned before the services and receiver
     * were set up.
     */
    @Override
    public void onDestroy() {
        // Null Check AccountChangedService
        if (mAccountChangedService != null && mAccountChangedService.getNotifier() != null) {
            mAccountChangedService.getNotifier().deregister(this);
        }
        
        // Null Check CartCountReceiver
        if (mCartCountReceiver != null) {
            // mAppNav may be null here when the nav bar was never enabled.
            mCartCountReceiver.removeCartCountEventListener(mAppNav);
        }

        if (mNetworkReceiver != null) {
            mNetworkReceiver.removeNetworkConnectivityEventListener(this);
            getApplicationContext().unregisterReceiver(mNetworkReceiver);
        }

        if (mUserInfoService != null) {
            mUserInfoService.setUserInfoServiceCallback(null);
        }

        if (mConnectivityDialog != null) {
            mConnectivityDialog.dismiss();
        }

        // Reported before the foreground listener is removed, so the time this instance saw is not
        // lost when it goes away without a background event.
        reportTimeSpentOnDestroy();
        ForegroundBackgroundUtil.get(this.getApplication()).removeListener(getClass().toString());
        super.onDestroy();
    }

    /**
     * Reports the class's time so far and clears it; a watch that was running is started again
     * from zero so another live instance of the class keeps counting. E.g. running at 30000 ms:
     * record 30000, reset, start; suspended at 30000 ms: record 30000, reset, leave it for
     * onResume to start.
     */
    private void reportTimeSpentOnDestroy() {
        StopWatch stopWatch = mTimeSpentInActivityMap.get(getClass());
        if (stopWatch == null || !stopWatch.isStarted()) {
            return;
        }
        // Read before reset, since reset clears the suspended state that decides whether to
        // restart.
        boolean running = !stopWatch.isSuspended();
        long totalTimeInMilliseconds = stopWatch.getTime();
        mMobileAnalyticsMetricsLogger.recordDurationMetric(new TimeSpanMetric(getActivityInForegroundDurationMetricType(), totalTimeInMilliseconds));
        NexusMetric timeSpentInActivityNexusMetric = new NexusMetric(NexusDurationMetricType.ACTIVITY_TIMESPENT, null, mClassName);
        timeSpentInActivityNexusMetric.addMetric("DurationInMilliseconds", (double) totalTimeInMilliseconds);
        mNexusMetricsLogger.recordNexusMetric(timeSpentInActivityNexusMetric);
        stopWatch.reset();
        if (running) {
            stopWatch.start();
        }
    }

    @Override
    protected void onResume() {
        Log.i(TAG, mClassName + " onResume");
        // Returns focus to this screen's nav item when the bar is showing.
        if (mAppNav != null && mAppNav.getVisibility() == View.VISIBLE) {
            mAppNav.requestFocus(getNavItemForCurrentActivity());
        }

        if (!(this instanceof DetailActivity)) {
            // PiP video only plays on the detail page
            mPiPVideoService.stop();
        }
        // A watch suspended by onPause is resumed; one reset by the background or destroy paths is
        // started again.
        StopWatch stopWatch = getStopWatch();
        if (stopWatch.isSuspended()) {
            stopWatch.resume();
        }
        if (stopWatch.isStopped()) {
            stopWatch.start();
        }
        // Refreshes the debug message on the nav bar each time the screen comes back.
        updateUserInfo();

        super.onResume();
    }

    @Override
    public void onAccountChanged() {
        // Any account change closes the screen rather than refreshing it.
        this.finish();
    }

    /**
     * Handling network connection status changes.
     * @param connectivityStatus the new connectivity status
     */
    @Override
    public void connectionStateChanged(NetworkReceiver.ConnectivityStatus connectivityStatus) {
        // A metric is recorded on every callback, while the dialog changes only on a real
        // transition: CONNECTED to anything else shows it, DISCONNECTED to CONNECTED dismisses it.
        // Any status other than CONNECTED takes the disconnected branch.
        ActionImpressionMetric metric;
        if (connectivityStatus == NetworkReceiver.ConnectivityStatus.CONNECTED) {
            metric = new ActionImpressionMetric(ActionImpressionMetricType.NETWORK_STATUS_CONNECTED);
            if (mConnectivityStatus == NetworkReceiver.ConnectivityStatus.DISCONNECTED) {
                showConnectivityDialog(false);
            }
            mConnectivityStatus = connectivityStatus;
        } else {
            metric = new ActionImpressionMetric(ActionImpressionMetricType.NETWORK_STATUS_DISCONNECTED);
            if (mConnectivityStatus == NetworkReceiver.ConnectivityStatus.CONNECTED) {
                showConnectivityDialog(true);
            }
            mConnectivityStatus = connectivityStatus;
        }
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);
    }

    /**
      * Show alert dialog to inform user about the available connectivity .
     */
    public void showConnectivityDialog(Boolean networkStateChangedForInternet) {
        // Passing true shows the no-network dialog if hidden; false dismisses it if showing.
        if (mConnectivityDialog == null) {
            mConnectivityDialog = new AlertDialog.Builder(this)
                    .setTitle("Internet Connection")
                    .setMessage("There is no network available. \nTry going to FireTV settings")
                    .setIcon(R.drawable.no_network_icon)
                    .setCancelable(true)
                    .create();
        }
        // A finishing activity can't show a window, so the call does nothing then; the dialog is
        // still built first.
        if (isFinishing()) {
            return;
        }
        try {
            if (networkStateChangedForInternet) {
                if (!mConnectivityDialog.isShowing()) {
                    mConnectivityDialog.show();
                }
            } else {
                if (mConnectivityDialog.isShowing()) {
                    mConnectivityDialog.dismiss();
                }
            }
        } catch (Exception ex) {
            // Show or dismiss failures are logged as internal error IE5 instead of being rethrown.
            mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(InternalErrorType.IE5, ex));
        }
    }

    @Override
    public void onNavItemSelection(final AppNavItem appNavItem) {
        // record NAVBAR item focused
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.NAVBAR_ITEM_FOCUS),
                getResources().getString(appNavItem.getDisplayStringId()));

        // decide launch action based on pin check requirement
        switch (appNavItem.getPinCheckRequirement()) {
            case NO_PIN_CHECK:
                launchAppNavItem(appNavItem);
                break;
            case CHECK_IF_LAST_CHECK_EXPIRED:
                if (!mParentalControlService.hasLastSuccessfulPinCheckExpired()) {
                    launchAppNavItem(appNavItem);
                    break;
                }
            case ALWAYS_CHECK:
                launchAppNavItemWithPinCheck(appNavItem);
                break;
            default:
                launchAppNavItem(appNavItem);
                break;
        }
    }

    private void launchAppNavItemWithPinCheck(final AppNavItem appNavItem) {
        // When PIN protection of purchases is off, even items that require a check launch
        // directly.
        if (!mParentalControlService.isPINProtectPurchasesOn()) {
            launchAppNavItem(appNavItem);
        } else {
            // Only a successful PIN entry launches the item; error or cancel leaves the user on
            // the current screen.
            mParentalControlService.executeWithPinCheck(new CallbackAction() {
                @Override
                public void onSuccess() {
                    launchAppNavItem(appNavItem);
                }

                @Override
                public void onError(Exception exception) {}

                @Override
                public void onCancel() {}
            });
        }
    }

    @Override
    public void onNavItemClick(final AppNavItem appNavItem) {
        // Only a click on the current activity's nav item is handled here.
        if (appNavItem != getNavItemForCurrentActivity()) {
            return;
        }

        // On the detail screen, clicking its own nav item reopens that screen's activity with
        // resetData and removes this task; other screens only record the click.
        if (this instanceof DetailActivity) {
            launchAppNavItem(appNavItem, true);
        }

        // record NAVBAR item clicked
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.NAVBAR_ITEM_CLICK),
                getResources().getString(appNavItem.getDisplayStringId()));
    }

    private void launchAppNavItem(AppNavItem appNavItem) {
        launchAppNavItem(appNavItem, false);
    }

    /**
     * After starting the target, a detail screen removes its own task so it does not remain behind
     * the launched screen.
     */
    private void launchAppNavItem(AppNavItem appNavItem, boolean resetData) {
        startActivity(appNavItem, resetData);
        if (this instanceof DetailActivity) {
            this.finishAndRemoveTask();
        }
    }

    /**
     * The item's activity name is a string resource holding the class to start; focus then moves
     * to that item on the bar.
     */
    public void startActivity(final AppNavItem appNavItem, boolean resetData) {
        startActivity(getString(appNavItem.getActivityName()), resetData);
        if (mAppNav != null) {
            mAppNav.requestFocus(appNavItem);
        }
    }

    /**
     * A null class name starts nothing; the component is resolved inside this app's package.
     */
    protected void startActivity(final String className, boolean resetData) {
        if (className != null) {
            final Intent activityIntent = new Intent();
            final ComponentName componentName = new ComponentName(getPackageName(), className);
            activityIntent.setComponent(componentName);
            if (resetData) {
                // The target reads the boolean extra resetData to know it should reload its data.
                activityIntent.putExtra("resetData", true);
            }
            startActivity(activityIntent);
            // Zero animations make the switch between nav screens instant.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // track cancellation of background services
        // intentionally fires on all key events
        mPageLoadMetricsController.notifyEvent(mPageLoadMetric, "_Service_Cancelled");

        //When user presses Up arrow key show AppNavBar, Down arrow key hides it
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (!isAppNavEnabled()) {
                    // With the nav bar disabled, a subclass that reports isCustomScrollUsed
                    // consumes up and down itself; otherwise the framework handles them.
                    return !isCustomScrollUsed() ? super.onKeyDown(keyCode, event) : true;
                }
                // Down while the bar is focused or visible hides it and consumes the key.
                if (mAppNav != null && mAppNav.getFocusedItem() != null && (mAppNav.hasFocus() || mAppNav.getVisibility() == View.VISIBLE)) {
                    mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.NAVBAR_REMOTEBUTTON_DOWN_HIDENAVBAR),
                            getResources().getString(mAppNav.getFocusedItem().getDisplayStringId()));
                    mAppNav.changeAppNavVisibility(false);
                    return true;
                }
                // Consume the key
                if (this instanceof DetailActivity) {
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_DPAD_UP:
                if (!isAppNavEnabled()) {
                    return !isCustomScrollUsed() ? super.onKeyDown(keyCode, event) : true;
                }
                // Up while the bar already has focus is consumed so focus does not leave the bar.
                if (mAppNav.hasFocus()) {
                    return true;
                }
                if (mAppNav.getVisibility() == View.VISIBLE) {
                    mAppNav.requestFocus(getNavItemForCurrentActivity());
                    return true;
                }
                // The bar is shown only when hasMoreNavigableViews reports nothing further up, so
                // Up first moves through the screen's own views.
                if (!hasMoreNavigableViews(keyCode)) {
                    mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.NAVBAR_REMOTEBUTTON_UP_SHOWNAVBAR),
                            getResources().getString(getNavItemForCurrentActivity().getDisplayStringId()));
                    mAppNav.changeAppNavVisibility(true);
                    return true;
                }
                // Consume the key
                if (this instanceof DetailActivity) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (!isAppNavEnabled()) {
                    return super.onKeyDown(keyCode, event);
                }
                // Launch nav menu item in corresponding direction
                if (mAppNav.hasFocus()) {
                    mAppNav.launchNavigatedMenuItem(keyCode);
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_BACK:
                if (!isAppNavEnabled()) {
                    break;
                }
                if (mAppNav != null && mAppNav.hasFocus()) {
                    mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.NAVBAR_REMOTEBUTTON_BACK_CLICK),
                            getResources().getString(mAppNav.getFocusedItem().getDisplayStringId()));
                    // Looked up with the fully qualified name, so this matches only if the item's
                    // activity-name string contains the full class name.
                    if (getAppNavItemFor(this.getClass().getName()) == AppNavItem.HOME) {
                        AppUtils.exitApp(this);
                        finishAffinity();
                    } else {
                        // Back from any other screen clears this task's activities and opens the
                        // home screen, so back on the bar always ends at home before exiting.
                        finishAffinity();
                        // Otherwise return to home.
                        mAppNav.requestFocus(AppNavItem.HOME);
                        startActivity(AppNavItem.HOME, false);
                    }
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                // Debug builds navigate the nav bar with rewind/fast forward
                if (mPlatformInfo.isDebugBuild() && isAppNavEnabled()) {
                    // Fast forward maps to D-pad right and rewind to left, then reuses the bar's
                    // directional navigation.
                    int keyCodeToCheck = keyCode;
                    if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                        keyCodeToCheck = KeyEvent.KEYCODE_DPAD_RIGHT;
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_REWIND){
                        keyCodeToCheck = KeyEvent.KEYCODE_DPAD_LEFT;
                    }
                    mAppNav.launchNavigatedMenuItem(keyCodeToCheck);
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            default:
                break;
        }

        // These checks run only for keys that did not already return above.
        if (mPlatformInfo.isDebugBuild() && event.isLongPress()) {
            // Debug builds show Debug Activity on menu long press
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                DebugActivity.show(this);
                return true;
            }

            // Debug builds crash on play/pause or fast forward long press
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                throw new RuntimeException("Intentional UI Thread Crash!");
            }
            if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                Handler myHandler = new Handler();
                myHandler.post(new Runnable() {
                    public void run() {
                        throw new RuntimeException("Intentional Worker Thread Crash!");
                    }
                });
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // A TwoPApp activity that is its task's root also removes that task before normal back
        // handling.
        if (ThreePAppUtil.isTwoPApp(this)) {
            // Also remove the task when this activity is its root
            if (this.isTaskRoot()) {
                this.finishAndRemoveTask();
            }
        }
        // If the framework's back handling throws IllegalStateException, the activity is finished
        // with finishAfterTransition instead.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            super.finishAfterTransition();
        }
    }

    /**
     * Whether this is the ThreePApp.
     * @return true for the ThreePApp
     */
    public boolean isThreePApp() {
        return ThreePAppUtil.isThreePApp(this);
    }

    /**
     * Subclasses may override this; by default the nav bar and its key handling apply only to the
     * ThreePApp.
     */
    protected boolean isAppNavEnabled() {
        return isThreePApp();
    }

    /**
     * Get the nav item for the current activity.
     * @return the nav item for the current activity
     */
    public AppNavItem getNavItemForCurrentActivity() {
        // Return the cached nav item once it has been resolved.
        if (mAppNavItem != null) {
            return mAppNavItem;
        }
        // For DetailActivity the item comes from the base intent of the second entry in the app's
        // task list, when running as the ThreePApp with at least two tasks; a missing match, fewer
        // tasks or another app flavour all yield HOME.
        if (this instanceof DetailActivity) {
            // For the ThreePApp, use the nav item of the activity in the previous task
            List<ActivityManager.AppTask> appTasks = ((ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE)).getAppTasks();
            int recentTasksSize = appTasks.size();
            if (isThreePApp() && recentTasksSize >= 2) {
                AppNavItem navItem = getAppNavItemFor(appTasks.get(1).getTaskInfo().baseIntent.getComponent().getClassName());
                if (navItem != null) {
                    return navItem;
                } else {
                    return AppNavItem.HOME;
                }
            } else {
                return AppNavItem.HOME;
            }
        }
        // Matched by simple class name; no match falls back to HOME, and the result is cached.
        AppNavItem navItem = getAppNavItemFor(getClass().getSimpleName());
        mAppNavItem = navItem == null ? AppNavItem.HOME : navItem;
        return mAppNavItem;
    }

    /**
     * Returns the first item, in enum declaration order, whose activity-name string contains the
     * given name as a substring; e.g. "HomeActivity" matches a string ending in ".HomeActivity".
     * Returns null if none match.
     */
    private AppNavItem getAppNavItemFor(String activityName) {
        for (AppNavItem item : AppNavItem.values()) {
            if (getString(item.getActivityName()).contains(activityName)) {
                return item;
            }
        }
        return null;
    }

    public void initAppNav() {
        // The layout must already be set and contain app_nav_bar, since its visibility is set on
        // both branches.
        AppNav appNav = (AppNav) findViewById(R.id.app_nav_bar);
        if (isAppNavEnabled()) {
            mAppNav = appNav;

            // Rebuilds the bar with the experiment-driven items before adding the listener and
            // focusing this screen's item.
            mAppNav.reInitializeAppNavBar(mDoubleUpWeblabs.getExperimentalAppNavItems());
            mAppNav.addListener(this);
            mAppNav.requestFocus(getNavItemForCurrentActivity());
            mAppNav.setDebugBuild(mPlatformInfo.isDebugBuild());
            mAppNav.setCartCountReceiver(mCartCountReceiver);
            updateUserInfo();
            // The bar starts visible except on the detail, multi-ASIN and live screens, where the
            // user reveals it with Up.
            if (!(this instanceof DetailActivity) && !(this instanceof MultiAsinActivity) && !(this instanceof AmazonLiveActivity)) {
                appNav.setVisibility(View.VISIBLE);
            }
        } else {
            appNav.setVisibility(View.GONE);
        }
    }

    private void updateUserInfo() {
        // Runs only once the nav bar exists; the fetched preferences are not used, and success
        // just refreshes the debug text with the current environment name and memory usage.
        if (isAppNavEnabled() && mAppNav != null) {
            mPreferredMarketplaceService.getCurrentMarketplacePreferences(new PreferredMarketplaceCallback<MarketplacePreferences>() {
                @Override
                public void onSuccess(MarketplacePreferences marketplacePreferences) {
                    mAppNav.setDebugBuildMessage("DEBUG: " +
                            mEnvironment.getCurrent().name() + "\n" +
                            getMemoryUsage());
                }
            });
        }
    }

    private String getMemoryUsage() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // availMem is in bytes and divided twice by 1024 with integer division, so 536870912 bytes
        // reads as 512MB.
        return "Available Memory - " + memoryInfo.availMem / 1024 / 1024 + "MB | \n" +
                "Low memory - " + memoryInfo.lowMemory;
    }

    /**
     * Removes the fragments that a recreated activity restored into the given containers. They
     * have lost their listeners, so the activity adds new ones.
     */
    protected final void removeRestoredFragments(final int... containerIds) {
        // Removes restored fragments whose container id is among the given ids, skipping null
        // entries, in a single transaction.
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && ArrayUtils.contains(containerIds, fragment.getId())) {
                transaction.remove(fragment);
            }
        }
        // Allowing state loss keeps the commit from throwing when the activity has already saved
        // its state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Redirect to the target 3P app with given deeplink uri.
     * @param deeplinkUri deeplink uri of target 3P app
     */
    protected void redirectToThreePApp(final Uri deeplinkUri) {
        Log.i(TAG, mClassName + " redirecting to ThreePAp " + deeplinkUri.toString());
        if (mPlatformInfo.isDebugBuild()) {
            Toast.makeText(this, "redirecting to 3p", Toast.LENGTH_SHORT).show();
        }

        // After launching the target app, this activity and every activity below it in the task
        // are finished.
        startActivity(getRedirectToThreePAppIntent(deeplinkUri));
        finish();
        finishAffinity();
    }

    /**
     * Create intent with deeplink uri for target 3P app.
     * @param deeplinkUri deeplink uri of target 3P app
     * @return created intent with deeplinkUri
     */
    protected Intent getRedirectToThreePAppIntent(final Uri deeplinkUri) {
        String modifiedUri = deeplinkUri.getSchemeSpecificPart().replace("mshop", "mshop.3p");
        Uri threePUri = Uri.parse(deeplinkUri.getScheme() + ":" + modifiedUri);
        return new Intent(Intent.ACTION_VIEW, threePUri);

    }

    /**
     * Abstract method that needs to be overriden by every activity to return the metric type for time spent in foreground.
     */
    public abstract TimeSpanMetricType getActivityInForegroundDurationMetricType();


    public PageLoadMetric getPageLoadMetric() {
        return mPageLoadMetric;
    }

    @Override
    public void onNavShow() {
        // To be implemented by sub-class.
    }

    @Override
    public void onNavHide() {
        // To be implemented by sub-class.
    }

    /**
     * Override this method if you do not want key press event of AppNavItems to be forwarded to the onKeyDown of Activity
     * @return boolean
     */
    protected boolean isCustomScrollUsed() {
        // Returning true makes Up and Down be consumed in onKeyDown when the nav bar is disabled,
        // instead of reaching the framework.
        return false;
    }
}
