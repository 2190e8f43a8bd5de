package com.amazon.shoptv.platform.util;

import android.content.SharedPreferences;
import android.util.Log;

import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusDurationMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetric;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.util.ForegroundBackgroundUtil;

import java.util.UUID;

/**
 * Class that handles metric data collected during app sessions.
 */
public class AppSessionMetricUtil implements ForegroundBackgroundUtil.AppVisibilityChangedListener
{
    /**
     * This is a shared preference key for storing start time of a user session.
     * Start time of a user session is the point when the customer brings the app to foreground from background.
     * The start time is used to calculate the length of a user session.
     */
    private static final String SESSION_START_TIME_KEY = "session-start-key";
    private static final String TAG = AppSessionMetricUtil.class.getCanonicalName();
    /**
     * Static, so every instance shares it. It is null until the first foreground event.
     */
    private static String sAppSessionId = null;
    private static String sAppIngress = null;
    private SharedPreferences mSharedPreferences;
    private ParentalControlService mParentalControlService;
    private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    private NexusMetricsLogger mNexusMetricsLogger;

    public AppSessionMetricUtil(SharedPreferences sharedPreferences, ParentalControlService parentalControlService,
         MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger, NexusMetricsLogger nexusMetricsLogger)
    {
        Log.d(TAG, "constructor");

        this.mSharedPreferences = sharedPreferences;
        this.mParentalControlService = parentalControlService;
        this.mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
        this.mNexusMetricsLogger = nexusMetricsLogger;

        // Registered under TAG, so this instance receives the app visibility callbacks.
        ForegroundBackgroundUtil.get().addListener(TAG, this);
    }

    @Override
    public void onAppFirstStarted()
    {
        // log APP_FIRST_START metric
        ActionImpressionMetric appFirstStartMetric =
            new ActionImpressionMetric(ActionImpressionMetricType.APP_FIRST_START);
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(appFirstStartMetric);
    }

    // Called when the app is brought to the foreground
    @Override
    public void onAppIsInForeground()
    {
        // Clear any nexus event data associated with the previous session.
        mNexusMetricsLogger.clearAppSessionData();

        mMobileAnalyticsMetricsLogger.resumeSession();
        Log.d(TAG, "App foregrounded.");
        // Create a new App Session ID for this session.
        generateAppSessionID();
        // Save the new start time
        long newSessionStartTimeMillis = System.currentTimeMillis();
        // This stored value is what onAppIsInBackground reads to compute the session duration.
        mSharedPreferences.edit().putLong(SESSION_START_TIME_KEY, newSessionStartTimeMillis).apply();

        // log APP_TOTAL_START metric
        ActionImpressionMetric appTotalStartMetric =
            new ActionImpressionMetric(ActionImpressionMetricType.APP_TOTAL_START);
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(appTotalStartMetric);

        mNexusMetricsLogger.refreshDependencies();
    }

    // Called when the app is sent to the background
    @Override
    public void onAppIsInBackground()
    {
        // retrieve the start time of this session
        Long startTime = mSharedPreferences.getLong(SESSION_START_TIME_KEY, -1);

        // do not log APP_SESSION_DURATION metrics if start time is -1, this signals an error
        if (startTime == -1)
        {
            mMobileAnalyticsMetricsLogger.recordError(
                new com.amazon.shoptv.platform.errorhandling.InternalError(InternalErrorType.IE4));
        }
        else
        {
            // For example, a start time of 1000 and a current time of 5500 gives 4500 ms, which
            // also passes the 3-second check below.
            Long sessionDuration = (System.currentTimeMillis() - startTime);
            Log.d(TAG, "App backgrounded. Session with appSessionID=" + getAppSessionID() + " lasted for " + sessionDuration + " ms");

            // APP_SESSION_DURATION Msk TimeSpan metric
            TimeSpanMetric timeSpanMetric = new TimeSpanMetric(TimeSpanMetricType.APP_SESSION_DURATION, sessionDuration);
            mMobileAnalyticsMetricsLogger.recordDurationMetric(timeSpanMetric);

            // APP_SESSION_DURATION Nexus metric
            NexusMetric nexusMetric = new NexusMetric(NexusDurationMetricType.APP_TIMESPENT);
            nexusMetric.addMetric("DurationInMilliseconds", sessionDuration.doubleValue());
            mNexusMetricsLogger.recordNexusMetric(nexusMetric);

            // The comparison is strict, so a session of exactly 3000 ms records only the plain
            // duration metrics.
            if (sessionDuration > 3000)
            {
                // Record the appSessionDuration 3 second plus metric
                TimeSpanMetric timeSpanMetricGreaterThan3Sec = new TimeSpanMetric(TimeSpanMetricType.APP_SESSION_DURATION_3_SECONDS_PLUS, sessionDuration);
                mMobileAnalyticsMetricsLogger.recordDurationMetric(timeSpanMetricGreaterThan3Sec);

                // NEXUS metric for timespent greater than three seconds
                NexusMetric nexusGreaterThanThreeSecondsMetric = new NexusMetric(NexusDurationMetricType.APP_TIMESPENT_3_SECONDS_PLUS);
                nexusGreaterThanThreeSecondsMetric.addMetric("DurationInMilliseconds", sessionDuration.doubleValue());
                mNexusMetricsLogger.recordNexusMetric(nexusGreaterThanThreeSecondsMetric);
            }

            // remove the start time saved for this session
            mSharedPreferences.edit().remove(SESSION_START_TIME_KEY).apply();

            // reset last successful pin check if we are able
            if(mParentalControlService != null) {
                // Leaving the app forces a fresh PIN check, because
                // hasLastSuccessfulPinCheckExpired then returns true.
                mParentalControlService.resetLastSuccessfulPinCheckTime();
            }
        }

        // Pause our mobile analytics session
        mMobileAnalyticsMetricsLogger.pauseSession();

        // Upload all our information to Nexus
        mNexusMetricsLogger.uploadAllMetrics();

        // Clear any data we maintained for a specific session
        clearAppSessionData();
    }


    public static String getAppSessionID()
    {
        return sAppSessionId;
    }

    public static String getAppIngress()
    {
        return sAppIngress;
    }

    public static void setAppIngress(String appIngressInfo)
    {
        sAppIngress = appIngressInfo;

        Log.i(TAG, "New AppIngress = " + sAppIngress);
    }

    private void generateAppSessionID()
    {
        // Create a unique id for this app session.
        sAppSessionId = UUID.randomUUID().toString();
        Log.i(TAG, "New AppSessionID = " + sAppSessionId + " generated.");
    }

    private void clearAppSessionData()
    {
        // Only the ingress is cleared. The session ID stays until the next foreground event
        // replaces it.
        setAppIngress(null);
    }
}
