package com.amazon.shoptv.platform.ftvos.pmr;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;

import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.platform.ftvos.notification.recommendation.ContentRecommendationItem;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.platform.util.ThreePAppUtil;
import com.amazon.shoptv.util.SharedPreferencesUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Generated;

/**
 * Service for daily PMR refresh
 */
@Singleton
public class PMRRecommendationJobService extends JobService {
    private static final String TAG = PMRRecommendationJobService.class.getCanonicalName();
    // Minimum time that has to pass between two PMR refreshes.
    // Our aim here is to mimic 24 hours with the least number of checks.
    private static int JOB_REFRESH_TIMEOUT_IN_MILLISECONDS = 86100000;
    @Inject
    PMRContentService mPmrContentService;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    private Future mJobExecutorFuture; // The Job that is executing the PMR flow.
    // This is the thread which will actually handle the workload for PMR and send messages to the framework
    private ExecutorService mExecutorService;

    @Inject
    Context mContext;

    /**
     * Schedules the high frequency job; it acts only in the 3P app, and refreshes at most once a day
     */
    public static void scheduleJob(Context context, MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(new JobInfo.Builder(5, new ComponentName(context, PMRRecommendationJobService.class))
                .setPeriodic(DateUtils.HOUR_IN_MILLIS).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
        mobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                new ActionImpressionMetric(ActionImpressionMetricType.PMR_HIGHEST_FREQUENCY_JOB_SCHEDULED));
    }

    /**
     * Stops the legacy & new pmr jobs from running
     *
     * @param context - used to get job scheduler
     */
    public static void cancelJob(Context context) {
        // This will be the cancellation for both the types of jobs
        final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        try {
            // Cancel legacy job
            jobScheduler.cancel(1);
            Log.i(TAG, "PMR legacy job cancelled");
        } catch (Exception e) {
            Log.i(TAG,"Exception cancelling legacy PMR jobs " + e.getMessage());
        }
        try {
            // Cancel high frequency
            jobScheduler.cancel(5);
            Log.i(TAG, "PMR high frequency job cancelled");
        } catch (Exception e) {
            Log.i(TAG,"Exception cancelling high frequency PMR jobs " + e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // DI helper
        DaggerComponentUtil.getApplicationComponent().inject(this);
    }

    // Returns 'true' since time consuming work has to be done on a background thread.
    // The default behavior of onStartJob() is to run on the main thread.
    @Override
    public boolean onStartJob(JobParameters params) {
        // Job comes back from system every few hours, we only want to refresh tiles if enough time passed from the last refresh
        if (!isTimeToRefreshPMR()) {
            jobFinished(params, false);
            Log.d(TAG, "PMR high frequency - onStartJob will not be executed due to timeout");
            return true;
        }
        // Time to refresh, let's get the ball rolling
        Log.d(TAG, "Received mCallback for PMR high frequency - onStartJob");
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.PMR_HIGHEST_FREQUENCY_JOB_START));
        if (!ThreePAppUtil.isThreePApp(this)) {
            Log.d(TAG, "New PMR update frequency DOES NOT support non 3P apps");
            jobFinished(params, false);
            return true;
        }
        mExecutorService = getExecutorService();
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.PMR_HIGHEST_FREQUENCY_SEND_NOTIFICATIONS);

        // Can enqueue multiple tasks, but will accept them on the same thread
        if (!mExecutorService.isShutdown()) {
            Log.i(TAG, "NEW PMR Job runnable started");
            mJobExecutorFuture = mExecutorService.submit(new PMRJobRunnable(params, latencyMetric));
            mExecutorService.shutdown();
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.PMR_HIGHEST_FREQUENCY_JOB_STOP));
        Log.d(TAG, "Received callback for PMR high frequency - onStopJob");
        // ongoing work will cancel if we choose to reschedule
        if (mJobExecutorFuture != null) {
            mJobExecutorFuture.cancel(true);
        }
        // clean up work done by this job in the executor thread.
        if (mExecutorService != null && !mExecutorService.isShutdown()) {
            mExecutorService.shutdown();
        }
        return true;
    }

    protected ExecutorService getExecutorService() {
        return Executors.newSingleThreadExecutor();
    }


    /**
     * @return true if it is time to call the endpoint again.
     * Called each time job is scheduled to decide if endpoint should be called
     */
    protected boolean isTimeToRefreshPMR() {
        long currentEpochTimeInMs = System.currentTimeMillis();

        final long lastRefreshDateTime = SharedPreferencesUtils.getSharedPreferences(mContext)
                .getLong("app_aux_shared_pref_key_last_pmr_job_time", Long.MIN_VALUE);
        SharedPreferencesUtils.getSharedPreferences(mContext)
                .getLong("app_aux_shared_pref_key_current_refresh_attempts", 0);

        // First time it runs, the last refresh time won't be set.
        // Otherwise check how much time has elapsed since last refresh.
        if (lastRefreshDateTime >= 0
                && (currentEpochTimeInMs <= 0 || (currentEpochTimeInMs - lastRefreshDateTime) <= JOB_REFRESH_TIMEOUT_IN_MILLISECONDS)) {
            return false;
        }
        SharedPreferencesUtils.getSharedPreferences(mContext).edit()
                .putLong("app_aux_shared_pref_key_last_pmr_job_time", currentEpochTimeInMs)
                .apply();
        SharedPreferencesUtils.getSharedPreferences(mContext).edit()
                .putLong("app_aux_shared_pref_key_current_refresh_attempts", 0)
                .apply();
        Log.i(TAG, "Refreshed at time: " + currentEpochTimeInMs);
        return true;
    }

    // our job will be rescheduled and cancelled by the system, this call on behalf of JobService tells the system how to process rescheduling
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    /**
     * Runnable that handles the PMR per-day flow
     */
    class PMRJobRunnable implements Runnable {
        JobParameters params;
        LatencyMetric latencyMetric;

        @Generated
        public PMRJobRunnable(JobParameters params, LatencyMetric latencyMetric) {
            this.params = params;
            this.latencyMetric = latencyMetric;
        }

        @Override
        public void run() {
            mPmrContentService.fetchAmazonLiveRecommendations(new SuccessErrorCallback<List<ContentRecommendationItem>>() {
                @Override
                public void onSuccess(List<ContentRecommendationItem> result) {
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                    jobFinished(params, false);
                    Log.i(TAG, "PMR high frequency - onSuccess");
                }
                @Override
                public void onError(Exception e) {
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
                    jobFinished(params, false);
                    Log.i(TAG, "PMR high frequency - onError");
                }
            });
        }
    }
}
