/*
 * Answers A/B treatment lookups for a list of weblab ids, backed by a mobile weblab client that is
 * built when the service starts. start opens a latency metric and chains three async steps:
 * marketplace preferences, then session cookies, then client creation and an UpdateWebLabTask that
 * refreshes the client on a background thread. Requests made with a callback before that task
 * finishes are queued in mWeblabClientCallbacks. notifyCallbacks answers them when the task
 * finishes, or when the chain gives up and forces control. Once control is forced, every answer is
 * control unless the debug-build preference override is on.
 */
package com.amazon.shoptv.service;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.ForegroundComponentBase;
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceCallback;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.weblab.mobile.IMobileWeblab;
import com.amazon.weblab.mobile.IMobileWeblabClient;
import com.amazon.weblab.mobile.MobileWeblabClientFactory;
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;
import com.amazon.weblab.mobile.settings.MobileWeblabOS;
import com.amazon.weblab.mobile.settings.MobileWeblabRuntimeConfiguration;
import com.amazon.weblab.mobile.settings.MobileWeblabServiceEndpoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class WebLabService extends ForegroundComponentBase implements ApplicationComponent {
    private static final String TAG = WebLabService.class.getCanonicalName();

    @Inject Authentication mAuthentication;
    @Inject Context mContext;
    @Inject ErrorLogger mErrorLogger;
    @Inject MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject PlatformInfo mPlatform;
    @Inject PreferredMarketplaceService mPreferredMarketplaceService;
    @Inject @Named("WeblabIds") List<String> mWeblabIds;

    /**
     * Set only by onPostExecute and cleared when a new client is created; while it is false,
     * callback-style getTreatment calls are queued instead of answered.
     */
    private boolean mIsWeblabClientUpdateTaskCompleted;
    /**
     * Opened in start and completed in UpdateWebLabTask, so it spans preferences, cookies, client
     * creation and the update.
     */
    private LatencyMetric mLatencyMetric;
    /**
     * Null until createMobileWeblabClient runs; a lookup that reaches it earlier throws
     * NullPointerException, which getTreatment catches and turns into control.
     */
    private IMobileWeblabClient mWeblabClient;

    // Keep track of control state if unable to create webLabClient.
    private boolean mForceControl = false;

    // Save weblabId and callback until WebLab client creation and update Task complete
    private List<WeblabCallbackInfo> mWeblabClientCallbacks = new ArrayList<>();

    public void start() {
        // The metric must exist before createWebLabClient, since the update task that completes it
        // may be launched from that chain.
        mLatencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.WEBLAB_CLIENT_CREATION);
        createWebLabClient();
    }

    public boolean isWebLabClientUpdateTaskCompleted() {
        return mIsWeblabClientUpdateTaskCompleted;
    }

    /**
     * Apply the callback only when all of the treatment are returned.
     * @param isRecordTrigger
     * @param callback
     */
    public void getAllWeblabTreatments(final boolean isRecordTrigger, final Callback<Map<String, Treatment>> callback) {
        // A ConcurrentHashMap rejects null values, so a null treatment is stored as control. The
        // callback fires on the put that brings the map to mWeblabIds.size() entries; with three
        // ids, that happens once the third distinct id is stored.
        final Map<String, Treatment> treatmentMap = new ConcurrentHashMap<>();
        for (final String weblabId: mWeblabIds) {
            getTreatment(weblabId, isRecordTrigger, treatment -> {
                treatmentMap.put(weblabId, treatment != null ? treatment : Treatment.C);
                if (treatmentMap.size() == mWeblabIds.size()) {
                    callback.onSuccess(treatmentMap);
                }
            });
        }
    }

    /**
     * Queued requests keep their record-trigger flag, so the trigger is recorded only when the
     * request is finally answered.
     */
    public void getTreatment(String weblabId, boolean isRecordTrigger, WeblabCallback callback) {
        // After the update task finishes, or once control is forced, the answer is synchronous.
        // Before that, the request waits in the queue.
        if (mForceControl || isWebLabClientUpdateTaskCompleted()) {
            callback.onGetTreatment(getTreatment(weblabId, isRecordTrigger));
        } else {
            mWeblabClientCallbacks.add(new WeblabCallbackInfo(weblabId, isRecordTrigger, callback));
        }
    }

    public void getTreatment(WebLab webLab, boolean isRecordTrigger, WeblabCallback callback) {
        getTreatment(webLab.getId(), isRecordTrigger, callback);
    }

    /**
     * Returns the treatment for the given webLab.
     * Accepts a WebLab instance, and retrieves the treatment for
     * the Weblab contained within that entity instance.
     * @param webLab weblab for which to get treatment.
     * @param isRecordedTrigger whether the Weblab trigger should be recorded or not.
     * @return A treatment object, associated with the Weblab.
     */
    public Treatment getTreatment(WebLab webLab, boolean isRecordedTrigger) {
        return getTreatment(webLab.getId(), isRecordedTrigger);
    }

    /**
     * Returns the treatment for the given webLab.
     * @param webLabId the weblab for which to get treatment.
     * @param isRecordedTrigger whether the Weblab trigger should be recorded or not.
     * @return A treatment object, associated with the Weblab.
     */
    public Treatment getTreatment(String webLabId, boolean isRecordedTrigger) {

        // Use preferences if it is debug build and debug override is turned on
        if (mPlatform.isDebugBuild() &&
                PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(mContext.getString(R.string.weblab_enabled), false)) {
            // In a debug build with the weblab_enabled preference on, the stored override wins
            // over both forced control and the client, and no trigger is recorded.
            return getDebugTreatment(webLabId);
        }

        if (mForceControl) {
            return Treatment.C;
        }

        try {
            // Only this call reaches the client. Each exception caught below, including
            // NullPointerException from a client not yet created, is logged as IE70 with the
            // weblab id and answered with control.
            IMobileWeblab weblab = mWeblabClient.getWeblab(webLabId);

            String treatmentName = null;
            // The two branches differ only in whether the trigger is recorded; both yield a
            // treatment name or null.
            if (isRecordedTrigger) {
                treatmentName = weblab.getTreatmentAndRecordTrigger().getTreatment();
            } else {
                treatmentName = weblab.getTreatmentAssignment();
            }
            Treatment result = null;
            // A null name yields a null result rather than control, so callers of this overload
            // must handle null, as getAllWeblabTreatments does. A name that isn't a Treatment
            // constant makes valueOf throw IllegalArgumentException, which the catch turns into
            // control.
            if (treatmentName != null) {
                result = Treatment.valueOf(treatmentName);
            }

            Log.i(TAG, "Weblab " + webLabId + " retrieved successfully. Treatment = " + treatmentName);
            return result;
        } catch (NullPointerException | IllegalArgumentException | IllegalStateException ex) {
            InternalError error = new InternalError(InternalErrorType.IE70, ex);
            error.addAttribute("developerMessage", "WeblabID = " + webLabId);
            mErrorLogger.logError(error);
        }
        return Treatment.C;
    }

    private Treatment getDebugTreatment(String webLabId) {
        // An id with no stored override reads as control.
        String treatmentName = PreferenceManager.getDefaultSharedPreferences(mContext).getString(webLabId, Treatment.C.name());
        Log.i(TAG, "Weblab debug override for " + webLabId + " retrieved successfully. Treatment = " + treatmentName);
        return Treatment.valueOf(treatmentName);
    }

    /**
     * Create the weblab client singleton.
     */
    private void createWebLabClient() {
        Log.i(TAG, "Requesting Marketplace Preferences");
        // An unsupported marketplace and a cookie error both end in
        // forceControlTreatmentAndNotifyCallbacks, so queued requests are still answered, with
        // control.
        mPreferredMarketplaceService.getCurrentMarketplacePreferences(new PreferredMarketplaceCallback<MarketplacePreferences>() {
            @Override
            public void onSuccess(final MarketplacePreferences preferredMarketplaceResponse) {
                if (!preferredMarketplaceResponse.isSupportedMarketplace()) {
                    forceControlTreatmentAndNotifyCallbacks();
                    return;
                }

                Log.i(TAG, "Requesting sessionId from Authentication");
                mAuthentication.getMapCookies(false, new SuccessErrorCallback<String[]>() {
                    @Override
                    public void onSuccess(String[] cookies) {
                        // The cookie at index 0 is taken as the session id passed to the client.
                        String sessionId = mAuthentication.getCookie(0, cookies);
                        Log.i(TAG, "Got sessionId, creating weblab client.");
                        createMobileWeblabClient(sessionId, preferredMarketplaceResponse.getMarketplaceId());
                    }

                    @Override
                    public void onError(Exception ex) {
                        // Logs, then forces control and notifies queued callbacks.
                        InternalError error = new InternalError(InternalErrorType.IE1, ex);
                        mErrorLogger.logError(error);
                        forceControlTreatmentAndNotifyCallbacks();
                    }
                });
            }
        });
    }

    /**
     * The client's files live in a private app directory named by a string resource; a null return
     * tells the caller to force control.
     */
    private MobileWeblabRuntimeConfiguration getMobileWeblabRuntimeConfiguration() {
        try {
            String weblabCacheDirectoryName = mContext.getResources().getString(R.string.weblab_cache_directory);
            File weblabCacheDirectory = mContext.getApplicationContext().getDir(weblabCacheDirectoryName, Context.MODE_PRIVATE);

            Log.i(TAG, "Weblab working folder set to: " + weblabCacheDirectory.toString());

            MobileWeblabRuntimeConfiguration runtimeConfig = new MobileWeblabRuntimeConfiguration(weblabCacheDirectory.getAbsolutePath());

            runtimeConfig.setEndpoint(MobileWeblabServiceEndpoint.PROD);
            // Update at init is off; the update is run afterwards by UpdateWebLabTask with its own
            // timeout.
            runtimeConfig.setUpdateAtInitEnabled(false);

            return runtimeConfig;
        } catch (IllegalArgumentException ex) {
            // Only proceed check the set directory error if stack trace exist
            if (ex.getStackTrace() == null || ex.getStackTrace().length == 0) {
                throw ex;
            }

            // Only an IllegalArgumentException with a stack frame whose text contains setDirectory
            // is absorbed, logged as IE129 and turned into null. Any other is rethrown, as is one
            // with no stack trace.
            StackTraceElement[] stackTraceElements = ex.getStackTrace();
            for (StackTraceElement stackTraceElement: stackTraceElements) {
                if (stackTraceElement.toString().contains("setDirectory")) {
                    InternalError error = new InternalError(InternalErrorType.IE129, ex);
                    error.addAttribute("developerMessage", ex.getMessage());
                    mErrorLogger.logError(error);
                    return null;
                }
            }

            throw ex;
        }
    }

    private MobileWeblabClientAttributes getMobileWeblabClientAttributes() {
        // Every configured weblab is registered with control as its default treatment.
        final MobileWeblabClientAttributes attributes = new MobileWeblabClientAttributes(
                "shoptv_weblabservice",
                mPlatform.getApplicationName(),
                mPlatform.getCleanVersionName(),
                MobileWeblabOS.ANDROID,
                mPlatform.getAndroidOSVersion());

        // set weblabs
        String weblabLoggingString = "Current Weblabs are: ";
        for (String weblabId : mWeblabIds) {
            attributes.addWeblab(weblabId, Treatment.C.name());
            weblabLoggingString += weblabId + ", ";
        }
        Log.i(TAG, weblabLoggingString);

        return attributes;
    }

    private void createMobileWeblabClient(final String sessionId, final String marketplaceId) {
        MobileWeblabRuntimeConfiguration runTimeConfiguration = getMobileWeblabRuntimeConfiguration();
        if (runTimeConfiguration == null) {
            forceControlTreatmentAndNotifyCallbacks();
        } else {
            mWeblabClient = MobileWeblabClientFactory
                    .createMobileWeblabClient(
                            getMobileWeblabClientAttributes(),
                            runTimeConfiguration,
                            sessionId,
                            marketplaceId,
                            mAuthentication.getAccount(),
                            mContext
                    );
            // The flag is cleared before the task starts, so requests made during the update queue
            // until onPostExecute sets it again.
            mIsWeblabClientUpdateTaskCompleted = false;
            new UpdateWebLabTask().execute();
        }
    }

    private void forceControlTreatmentAndNotifyCallbacks() {
        // Listeners hear false. mForceControl is set before notifyCallbacks so each queued request
        // resolves to control directly, instead of reaching the null client and logging an IE70
        // error.
        notifyForegroundApplicationComponentUpdateListeners(false);
        mForceControl = true;
        notifyCallbacks();
    }

    /**
     * Notify the pending callbacks with their treatments.
     */
    private void notifyCallbacks() {
        // Copy the current callback into new list
        List<WeblabCallbackInfo> callbacks = new ArrayList<>();
        // The queue is copied and cleared before delivery, so each pending request is answered
        // once and the loop runs over a list that no callback can change.
        callbacks.addAll(mWeblabClientCallbacks);

        // Clear the current queue
        mWeblabClientCallbacks.clear();

        // Deliver the treatments to the pending callbacks
        if (callbacks.size() > 0) {
            Log.i(TAG, "Notifying callbacks with treatment");

            for (WeblabCallbackInfo info: callbacks) {
                info.mCallback.onGetTreatment(getTreatment(info.mWeblabId, info.mIsRecordTrigger));
            }
        }
    }

    /**
     * A task that updates the weblab data in background thread request.
     */
    class UpdateWebLabTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // Blocks this background thread until the client update finishes or the configured
                // number of seconds passes; a timeout, interruption or execution failure is logged
                // as IE60 and reported as false.
                Boolean updated = mWeblabClient.updateAsync().get(mContext.getResources().getInteger(R.integer.weblab_update_timeout), TimeUnit.SECONDS);
                if (!updated) {
                    InternalError error = new InternalError(InternalErrorType.IE60);
                    error.addAttribute("developerMessage", "Weblab Client update failed.");
                    mErrorLogger.logError(error);
                } else {
                    Log.i(TAG, "WebLab client updated");
                }
                // The latency metric is completed only on this path, after get returned, whether
                // or not the update succeeded.
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(mLatencyMetric);
                return updated;
            } catch (InterruptedException | ExecutionException | TimeoutException ex) {
                InternalError error = new InternalError(InternalErrorType.IE60, ex);
                error.addAttribute("developerMessage", ex.getMessage());
                mErrorLogger.logError(error);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean weblabUpdated) {
            // Runs on the main thread after doInBackground. The update result is recorded as the
            // impression value and passed to listeners before queued requests are answered.
            super.onPostExecute(weblabUpdated);
            // An update may or may not have completed, but reads are allowed anyway.
            mIsWeblabClientUpdateTaskCompleted = true;

            // Record the weblab client update result
            ActionImpressionMetric actionImpressionMetric = new ActionImpressionMetric(ActionImpressionMetricType.WEBLAB_CLIENT_UPDATE);
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(actionImpressionMetric, weblabUpdated.toString());

            // Notify the application
            notifyForegroundApplicationComponentUpdateListeners(weblabUpdated);

            // Notify the callback
            notifyCallbacks();
        }
    }

    @Override
    public boolean isCritical() {
        return true;
    }

    @Override
    public void onForegroundStart() { }

    @Override
    public void onBackgroundStart() { }

    // Callback interface for getTreatment request return
    public interface WeblabCallback {
        /**
         * Called once per request, either synchronously from getTreatment or later from
         * notifyCallbacks, with a treatment that may be null.
         */
        void onGetTreatment(Treatment treatment);
    }

    /**
     * Holds a pending treatment request until the weblab client is ready.
     */
    class WeblabCallbackInfo {
        private String mWeblabId;
        private Boolean mIsRecordTrigger;
        private WeblabCallback mCallback;

        /**
         * The primitive flag is boxed into mIsRecordTrigger and unboxed again when the request is
         * answered.
         */
        WeblabCallbackInfo(String weblabId, boolean isRecordTrigger, WeblabCallback callback) {
            mWeblabId = weblabId;
            mIsRecordTrigger = isRecordTrigger;
            mCallback = callback;
        }
    }
}
