/*
 * Keeps the user on a loader screen while foreground components update, then forwards to the
 * activity that asked for it. show and createIntent pack the target class name, the original
 * intent, a spinner flag and a theme into extras. onCreate reads these, starts a startup latency
 * metric and asks for the preferred marketplace. For a supported marketplace, startComponents
 * starts each component that is not yet ready and records its tag in mPendingComponents, with a
 * metric, and also in mPendingCriticalComponents when it is critical. onUpdateComplete removes
 * finished tags; once none remain, or the timeout fires after no critical ones remain,
 * onAllComponentsComplete launches the target and finishes.
 */
package com.amazon.shoptv.application;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.dagger2.ActivityDaggerModule;
import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.ForegroundApplicationComponent;
import com.amazon.shoptv.platform.ForegroundComponentUpdateListener;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceCallback;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.errorhandling.ShopTVError;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.util.ThreePAppUtil;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.ui.debug.DebugActivity;
import com.amazon.shoptv.ui.dialog.ProgressIndicatorDialogFragment;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.util.StringUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

public class ForegroundApplicationLoaderActivity extends DaggerActivity implements
        ForegroundComponentUpdateListener
{
    /**
     * Log tag for component start, update and timeout messages.
     */
    private static final String TAG = ForegroundApplicationLoaderActivity.class.getCanonicalName();

    /**
     * Caches this activity's component in place of the base class field; the overridden
     * getActivityDaggerComponent builds it on first request.
     */
    protected ActivityDaggerComponent mViewControllerComponent;

    /**
     * Maps the tag of each started component that has not finished to the latency metric begun for
     * it; updates and the timeout remove entries, and each startComponents run clears the map
     * first.
     */
    protected Map<String, LatencyMetric> mPendingComponents = new ConcurrentHashMap<String, LatencyMetric>();
    /**
     * Tags of pending components that reported isCritical; no timeout is armed while any of them
     * remain.
     */
    protected Set<String> mPendingCriticalComponents = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /**
     * Delay before pending components are timed out, read from an integer resource in onCreate.
     */
    private int mTimeoutInMs;
    /**
     * Guards startTimeoutCounter so only one timeout runnable is posted at a time; the runnable
     * clears it when it runs.
     */
    private boolean mIsTimeoutCounterRunning;

    /**
     * The runnable currently posted, kept so onDestroy and onAllComponentsComplete can cancel it.
     */
    private ComponentTimeoutRunnable mComponentsTimeoutRunnable;
    /**
     * Handler() binds to the looper of the thread that constructs the activity, so the timeout
     * runs on that thread.
     */
    private Handler mTimeoutHandler = new Handler();

    /**
     * Fully qualified class name of the activity to launch when loading ends, taken from the
     * CallingActivity extra; if it is blank, nothing is launched.
     */
    private String mActivityToLaunch;

    /**
     * True when no spinner was requested; in that case the fade transition is applied after the
     * target is launched.
     */
    private boolean mEnableTransitionAnimation;
    /**
     * Intent that started the calling activity; its extras and data are copied to the launched
     * activity.
     */
    private Intent mOriginalIntent;

    @Inject
    protected AccountService mAccountService;

    @Inject
    protected PageLoadMetricsController mPageLoadMetricsController;

    @Inject
    protected UserInfoService mUserInfoService;

    @Inject
    protected WebLabService mWebLabService;

    @Inject
    protected PlatformInfo mPlatformInfo;

    @Inject
    protected ErrorLogger mErrorLogger;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * Overall startup metric, started in onCreate and completed when the target activity is
     * launched.
     */
    private LatencyMetric mForegroundAppStartupLatencyMetric;

    @Inject
    protected PreferredMarketplaceService mPreferredMarketplaceService;

    @Inject
    ErrorDisplayService mErrorDisplayService;

    /**
    * Creates the intent that starts the loader activity.
    *
    * @param context Calling context.
     * @param callingActivity The class name of the activity to launch after foreground start.
     * @param originalIntent The intent that started the calling activity.
     * @param showLoadingSpinner Whether to show the loading spinner dialog or not.
     * @param themeId The theme to apply to the loader activity.
     * @param platformInfo Platform information, used to detect FOS5 devices.
    */

    protected static Intent createIntent(
            final Context context,
            final String callingActivity,
            final Intent originalIntent,
            final boolean showLoadingSpinner,
            final int themeId,
            PlatformInfo platformInfo)
    {
        String className;
        // The ThreeP loader class is chosen only when ThreePAppUtil reports a ThreeP app and the
        // platform is not FOS5. For example, a ThreeP app on an FOS5 device gets this class.
        if (ThreePAppUtil.isThreePApp(context) && !isFOS5Device(platformInfo)) {
            className = "com.amazon.shoptv3p.application.ThreePForegroundApplicationLoaderActivity";
        } else {
            className = "com.amazon.shoptv.application.ForegroundApplicationLoaderActivity";
        }

        Intent intent = new Intent();

        // The component is set from the package and a class-name string, so the ThreeP class is
        // resolved only when the activity is launched.
        intent.setComponent(new ComponentName(context.getPackageName(), className));

        // These extra keys must match the ones onCreate reads.
        intent.putExtra("CallingActivity", callingActivity);
        intent.putExtra("OriginalIntent", originalIntent);
        intent.putExtra("ShowLoadingSpinner", showLoadingSpinner);
        intent.putExtra("ThemeIntentExtra", themeId);

        return intent;
    }

    /**
     * A null PlatformInfo counts as not FOS5, so callers without one get the ThreeP loader
     * whenever ThreePAppUtil allows it.
     */
    private static boolean isFOS5Device(PlatformInfo platformInfo) {
        if (platformInfo != null) {
            return platformInfo.isFOS5Device();
        }
        return false;
    }

    /**
     * Convenience method to encapsulate creating a new intent of the correct type and starting it.
     *
     * @param callingActivity The activity to launch after foreground start.
     * @param originalIntent The intent that started the calling activity.
     * @param showLoadingSpinner Whether to show the loading spinner dialog or not.
     * @param themeId The theme to apply to the loader activity.
     * @param context The context to which to add the loader. Context is used to determine the correct package to use
     * in 1P vs 3P.
     * @param platformInfo Platform information, used to detect FOS5 devices.
     */
    public static void show(final Context context,
            final String callingActivity,
            final Intent originalIntent,
            final boolean showLoadingSpinner,
            final int themeId,
            final PlatformInfo platformInfo)
    {
        context.startActivity(createIntent(context, callingActivity, originalIntent, showLoadingSpinner, themeId, platformInfo));
    }

    @Override
    public ActivityDaggerComponent getActivityDaggerComponent()
    {
        // Built once per activity from the application component; DaggerActivity.onCreate and
        // child fragments both get this instance.
        if (mViewControllerComponent == null) {
            mViewControllerComponent = DaggerComponentUtil.getApplicationComponent().getActivityComponent(
                    new ActivityDaggerModule(this));
        }
        return mViewControllerComponent;
    }

    @Override
    public void injectActivity(final ActivityDaggerComponent component)
    {
        // Fills the @Inject fields. It runs inside super.onCreate, before this class's onCreate
        // uses the metrics logger and platform info.
        component.inject(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started first, so the metric covers theme setup, the marketplace check and component
        // loading up to the launch in onAllComponentsComplete.
        mForegroundAppStartupLatencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.FOREGROUND_STARTUP);
        if (mPlatformInfo.isDebugBuild()) {
            Toast.makeText(this, "Running the debug build", Toast.LENGTH_SHORT).show();
        }

        final Intent intent = getIntent();

        // We can set our loader theme if the intent flag was passed through the intent
        if (intent != null) {
            // Falls back to LoaderActivityTheme when no theme extra was passed.
            setTheme(intent.getIntExtra("ThemeIntentExtra", R.style.LoaderActivityTheme));
        }

        // If the caller has explicitly asked for the spinner
        if (intent != null && intent.getBooleanExtra("ShowLoadingSpinner", false)) {
            // The spinner can be cancelled. Cancelling it finishes this loader, and
            // onAllComponentsComplete then launches nothing.
            showLoadingIndicator();
            // Disable the 'fadeOut/fadeIn' transition animation for calling vs spinner use cases.
            mEnableTransitionAnimation = false;
        } else {
            // Enable the default 'fadeOut/fadeIn' transition animation for calling vs spinner use cases
            mEnableTransitionAnimation = true;
        }

        // Both values come from extras. Without them mActivityToLaunch stays null, and loading
        // ends without a launch.
        if (intent != null && intent.getExtras() != null) {
            mActivityToLaunch = getIntent().getExtras().getString("CallingActivity");
            mOriginalIntent = (Intent) getIntent().getExtras().getParcelable("OriginalIntent");
        }

        mTimeoutInMs = getResources().getInteger(R.integer.foreground_components_timeout_in_milliseconds);

        // Components start only after the marketplace answer arrives, not directly in onCreate.
        checkMarketplace();
    }

    protected void checkMarketplace() {
        // Only onSuccess is handled. An unsupported marketplace shows the error dialog, and no
        // component is started.
        mPreferredMarketplaceService.getCurrentMarketplacePreferences(new PreferredMarketplaceCallback<MarketplacePreferences>() {
            @Override
            public void onSuccess(MarketplacePreferences result) {
                if (!result.isSupportedMarketplace()) {
                    showMarketplaceErrorAndExit(result);
                } else {
                    startComponents();
                }
            }
        });
    }

    protected void startComponents() {
        // Drops state from any earlier run, so the pending collections reflect only this pass.
        mPendingComponents.clear();
        mPendingCriticalComponents.clear();

        for (final ForegroundApplicationComponent component : getForegroundApplicationComponents()) {
            // Null entries and components that are already ready are skipped, so they are never
            // waited for and get no metric or listener.
            if (component == null || component.isReady()) {
                continue;
            }
            component.onForegroundStart();
            String tag = component.getTag();
            mPendingComponents.put(tag, mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.FOREGROUND_STARTUP_COMPONENT));

            Log.d(TAG, "Component started : " + tag);
            // The listener is removed again in onDestroy.
            component.addForegroundApplicationComponentUpdateListener(this);
            if (component.isCritical()) {
                mPendingCriticalComponents.add(tag);
            }
        }

        // With nothing pending, the loader proceeds at once. Otherwise the timeout is armed only
        // if no started component is critical. For example, two non-critical pending components
        // arm the timer, but one critical component among them defers it until onUpdateComplete
        // empties the critical set.
        if (mPendingComponents.isEmpty()) {
            onAllComponentsComplete();
        } else if (mPendingCriticalComponents.isEmpty()) {
            // Run the timeout counter
            startTimeoutCounter();
        }
    }

    @Override
    public void onDestroy()
    {
        // Detaches from every component in the list, including those skipped at start.
        for (final ForegroundApplicationComponent component : getForegroundApplicationComponents()) {
            component.removeForegroundApplicationComponentUpdateListener(this);
        }

        // Keeps a posted timeout from firing after the activity is destroyed.
        mTimeoutHandler.removeCallbacks(mComponentsTimeoutRunnable);
        super.onDestroy();
    }

    public List<ForegroundApplicationComponent> getForegroundApplicationComponents()
    {
        // Asks ForegroundComponentManager.get() on every call instead of keeping its own copy.
        return ForegroundComponentManager.get().getForegroundComponents();
    }

    private void showLoadingIndicator() {
        final ProgressIndicatorDialogFragment progressIndicatorDialogFragment = ProgressIndicatorDialogFragment.newInstance();
        // The cancel listener finishes the loader, so backing out of the spinner abandons the
        // launch.
        progressIndicatorDialogFragment.setCancelable(true);
        progressIndicatorDialogFragment.setBackground(getDrawable(R.color.transparent));
        progressIndicatorDialogFragment.setEnableFadeAnimation(true);
        progressIndicatorDialogFragment.initialize(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        progressIndicatorDialogFragment.show(getSupportFragmentManager(), "LoadingDialogTag");
    }

    /**
     * Repeats the decision at the end of startComponents after each update; startTimeoutCounter
     * ignores repeat calls while a timer is pending.
     */
    protected void checkAllComponentsComplete() {
        if (mPendingComponents.isEmpty()) {
            onAllComponentsComplete();
        } else if (mPendingCriticalComponents.isEmpty()){
            // Run the timeout counter
            // only if no pending critical components
            startTimeoutCounter();
        }
    }

    /**
     * Called when any managed component completes.
     */
    @Override
    public void onUpdateComplete(final ForegroundApplicationComponent component, final boolean success)
    {
        String tag = component.getTag();
        Log.d(TAG, tag + " updated status = " + success);
        // remove returns null for a tag that is no longer pending, for example after a timeout. In
        // that case no suffix is set.
        LatencyMetric metric = mPendingComponents.remove(tag);
        if (metric != null) {
            // The suffix joins the tag with "_Service_Success" or "_Service_Failure", using "_" as
            // the separator.
            metric.setSuffix(StringUtils.concatenateWithSeparator("_", component.getTag(),
                    success ? "_Service_Success" :
                            "_Service_Failure"));
        }
        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(metric);
        // Emptying the critical set is what lets checkAllComponentsComplete arm the timeout once
        // the last critical component reports.
        mPendingCriticalComponents.remove(tag);
        checkAllComponentsComplete();
    }

    protected void onAllComponentsComplete() {
        // Nothing is launched once the activity is destroyed or finishing, or when there is no
        // target name. Because finish() has already run after a launch, a second call, such as
        // from the timeout, does nothing.
        if (isDestroyed() || isFinishing() || org.apache.commons.lang3.StringUtils.isBlank(mActivityToLaunch)) {
            return;
        }

        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(mForegroundAppStartupLatencyMetric);
        if (mPlatformInfo.isDebugBuild()) {
            Toast.makeText(ForegroundApplicationLoaderActivity.this,
                    String.format("Foreground startup time = %dms", mForegroundAppStartupLatencyMetric.getLatencyInMillis()), Toast.LENGTH_SHORT)
                    .show();
        }
        // Completion came first, so the posted timeout is cancelled.
        mTimeoutHandler.removeCallbacks(mComponentsTimeoutRunnable);

        try {
            // The target class is found by name at runtime. If it is not found, the catch below
            // logs an error and the loader stays open, because finish() is never reached.
            Intent intent = new Intent(ForegroundApplicationLoaderActivity.this, Class.forName(mActivityToLaunch));
            // Copies the original extras and data URI, so the target receives the same request
            // that was sent to the calling activity.
            if (mOriginalIntent != null && mOriginalIntent.getExtras() != null) {
                intent.putExtras(mOriginalIntent.getExtras());
            }

            if (mOriginalIntent != null && mOriginalIntent.getData() != null) {
                intent.setData(mOriginalIntent.getData());
            }

            startActivity(intent);

            // Finishing removes the loader from the back stack; the fade override after it applies
            // to this transition.
            finish();

            if (mEnableTransitionAnimation) {
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } catch (ClassNotFoundException e) {
            // Logs the class name and the original intent for diagnosis; there is no retry and no
            // finish.
            ShopTVError error = new InternalError(InternalErrorType.IE85, e);
            error.addAttribute("developerMessage", "Activity=" + mActivityToLaunch + ", Intent=" + (mOriginalIntent == null ? "null intent" : mOriginalIntent));
            mErrorLogger.logError(error);
        }
    }

    protected void timeoutComponentsLoad() {
        // The runnable can fire after the activity has started finishing; in that case nothing is
        // timed out.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Records one timeout error per firing, before each component is handled.
        mMobileAnalyticsMetricsLogger.recordError(new InternalError(InternalErrorType.IE128));
        for (final ForegroundApplicationComponent component : getForegroundApplicationComponents()) {
            // A component that is ready but still pending never called its listener. Debug builds
            // throw to expose this, while other builds only log it.
            if (component.isReady() && mPendingComponents.containsKey(component.getTag())) {
                Log.d(TAG, component.getTag() + " failed to notify after marking as ready");
                if (mPlatformInfo.isDebugBuild()) {
                    throw new IllegalStateException(component.getTag() + " failed to notify after marking itself as ready");
                }
            }

            // A component that is still not ready gets its metric completed with a timeout suffix
            // and is sent onTimeout. In ForegroundComponentBase, onTimeout marks it ready without
            // notifying listeners.
            if (!component.isReady()) {
                LatencyMetric latencyMetric = mPendingComponents.get(component.getTag());
                if (latencyMetric != null) {
                    latencyMetric.setSuffix(StringUtils.concatenateWithSeparator("_", component.getTag(), "_API_Call_Timeout_Error_Failure"));
                }
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric);
                Log.d(TAG, "Timeout called for " + component.getTag());
                component.onTimeout();
            }
        }
        // Pending tags are dropped, so any update that arrives late finds no metric; the launch
        // then goes ahead whatever state the components are in.
        mPendingComponents.clear();
        // Call the onAllComponentComplete for the launching the next Activity.
        onAllComponentsComplete();
    }

    private void startTimeoutCounter() {
        // Only one timer runs at a time. Later calls are ignored, so the deadline counts from the
        // first arming and not from the latest update.
        if (mIsTimeoutCounterRunning) {
            return;
        }
        mIsTimeoutCounterRunning = true;
        mComponentsTimeoutRunnable = new ComponentTimeoutRunnable();
        // For example, a resource value of 5000 makes the runnable fire five seconds after arming
        // unless it is cancelled.
        mTimeoutHandler.postDelayed(mComponentsTimeoutRunnable, mTimeoutInMs);
    }

    private void showMarketplaceErrorAndExit(MarketplacePreferences marketplacePreferences) {
        //  Unsupported marketplace, show error
        String siteId = marketplacePreferences != null ? marketplacePreferences.getMarketplaceId() : null;
        CustomerError marketPlaceErrorCustomerError = new CustomerError(ForegroundApplicationLoaderActivity.this, CustomerErrorType.CS12);
        marketPlaceErrorCustomerError.addAttribute("developerMessage", " MarketplaceID=" + siteId);
        // Both dialog outcomes finish the loader.
        mErrorDisplayService.showErrorMessageDialog(marketPlaceErrorCustomerError, new ErrorDialogCallback() {
            @Override
            public void onPositiveButtonClicked() {
                // Debug builds open DebugActivity before finishing.
                if (mPlatformInfo.isDebugBuild()) {
                    DebugActivity.show(ForegroundApplicationLoaderActivity.this);
                }

                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }


    // Runnable which is called once the set time has been exceeded to load the components
    private class ComponentTimeoutRunnable implements Runnable
    {
        @Override
        public void run() {
            // The flag is cleared first, so startTimeoutCounter can arm a new timer if it is
            // called later.
            mIsTimeoutCounterRunning = false;
            timeoutComponentsLoad();
        }
    }
}
