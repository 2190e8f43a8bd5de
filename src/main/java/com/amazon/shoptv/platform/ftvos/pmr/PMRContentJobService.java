/*
 * Schedules a daily periodic job and, when it runs, either fetches recommendations through
 * PMRContentService or clears TV notifications, depending on two weblab treatments and on whether
 * the app is the 3P or 2P variant. The path is: scheduleJob registers job id 1, then the system
 * creates the service, and onCreate injects its dependencies. Next, onStartJob checks the
 * frequency weblab and may submit a PMRJobRunnable to a fresh single-thread executor. The runnable
 * checks a second, variant-specific weblab before fetching. Each branch ends with
 * jobFinished(params, false). The executor and its Future are fields shared between onStartJob and
 * onStopJob, which cancels pending work.
 */
package com.amazon.shoptv.platform.ftvos.pmr;

import android.app.Service;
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
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusActionMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.platform.util.ThreePAppUtil;
import com.amazon.shoptv.service.WebLabService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.AllArgsConstructor;

/**
 * Background job service that sets up periodic background job that calls the PMR service
 * to get content and display notification to the customer.
 * The job is scheduled to be executed every day.
 */
@Singleton
public class PMRContentJobService extends JobService {

    private static final String TAG = PMRContentJobService.class.getCanonicalName();
    /**
     * Future of the PMRJobRunnable submitted from the weblab callback; onStopJob cancels it with
     * interruption. It is not cleared when a new run starts.
     */
    private Future mJobExecutorFuture;
    /**
     * Replaced on every onStartJob, so it refers only to the latest run's executor.
     */
    private ExecutorService mExecutorService;

    @Inject
    PMRContentService mPmrContentService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    NexusMetricsLogger mNexusMetricsLogger;

    @Inject
    WebLabService mWebLabService;

    @Inject
    TvNotificationManager mTvNotificationManager;

    /**
     * Schedules the background job
     * @param context : the context of calling app
     * @param mobileAnalyticsMetricsLogger MobileAnalyticsMetricsLogger
     */
    public static void scheduleJob(Context context,
            final MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger) {
        // Apps that are neither the 3P nor the 2P variant return here, so no job is registered and
        // no scheduled metric is logged.
        if (!ThreePAppUtil.isThreePApp(context) && !ThreePAppUtil.isTwoPApp(context)) {
            return;
        }

        ComponentName componentName = new ComponentName(context, PMRContentJobService.class);
        // JobScheduler keys jobs by id, so scheduling again with id 1 replaces the existing PMR
        // job rather than adding a second one.
        JobInfo.Builder builder = new JobInfo.Builder(1, componentName);
        // one day
        builder.setPeriodic(DateUtils.DAY_IN_MILLIS);
        // The job runs only while some network connection is available, whatever its type.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());

        // This is logged once the request has been handed to the scheduler, without checking the
        // result code returned by schedule.
        mobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                new ActionImpressionMetric(ActionImpressionMetricType.PMR_JOB_SCHEDULED));
        Log.d(TAG, "PMR job scheduled");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, because the system calls onCreate before onStartJob, and
        // onStartJob dereferences the injected fields at once.
        DaggerComponentUtil.getApplicationComponent().inject(this);
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        Log.d(TAG, "Received mCallback for PMR - onStartJob");
        // A fresh single-thread executor for each run; it is shut down once the first weblab
        // callback has handled it, or by onStopJob.
        mExecutorService = getExecutorService();
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                new ActionImpressionMetric(ActionImpressionMetricType.PMR_JOB_START));
        // This is completed with success or failure only inside the fetch callbacks, so branches
        // that finish without fetching leave it open.
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                LatencyMetricType.PMR_SEND_NOTIFICATIONS);
        // Captured because, inside the anonymous callback, this refers to the callback and not to
        // the service.
        final Context context = this;

        mWebLabService.getTreatment(WebLab.AMAZONLIVE_PMR_UPDATE_FREQUENCY_INCREASE, true, new WebLabService.WeblabCallback() {
            @Override
            public void onGetTreatment(Treatment treatment) {
                // When T1 is active, a newer update path handles PMR. This run ends with false,
                // meaning no retry.
                if (treatment == Treatment.T1) {
                    Log.d(TAG, "New PMR update frequency enabled. Not using old PMR update");
                    jobFinished(params, false);
                } else {
                    // The 3P check comes first. The 2P branch also needs the 3P app to be absent,
                    // so a 2P device with the 3P app installed does nothing.
                    if (ThreePAppUtil.isThreePApp(context)) {
                        mJobExecutorFuture = mExecutorService.submit(new PMRJobRunnable(WebLab.PMR_SUPPORT_3P,
                                params, latencyMetric, false /*isTwoPJob*/));
                        // Sent right after submit, so the broadcast may be delivered before or
                        // while the runnable executes.
                        Intent intent = new Intent("com.amazon.shoptv.action.DELETE_NOTIFICATIONS");
                        context.sendBroadcast(intent);
                    } else if (ThreePAppUtil.isTwoPApp(context) && !ThreePAppUtil.isThreePAppInstalled(context)) {
                        mJobExecutorFuture = mExecutorService.submit(new PMRJobRunnable(WebLab.PMR_SUPPORT_2P,
                                params, latencyMetric, true/*isTwoPJob*/));
                    } else {
                        jobFinished(params, false);
                    }
                }
                // shutdown only refuses new tasks; the runnable submitted just above still runs to
                // completion on the executor's thread.
                mExecutorService.shutdown();
            }
        });

        // Returning true tells the system that work continues asynchronously; the job stays active
        // until jobFinished or onStopJob.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters parameters) {
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                new ActionImpressionMetric(ActionImpressionMetricType.PMR_JOB_STOP));
        Log.d(TAG, "Received callback for PMR - onStopJob");

        if(mJobExecutorFuture != null) {
            // cancel(true) interrupts the runnable if it is still running, but callbacks already
            // handed to the weblab or content service are not withdrawn.
            mJobExecutorFuture.cancel(true);
        }
        // The executor is null before the first onStartJob and may already be shut down by the
        // weblab callback.
        if (mExecutorService != null && !mExecutorService.isShutdown()) {
            mExecutorService.shutdown();
        }
        // Returning false asks the system not to retry this interrupted run; the periodic schedule
        // itself is unaffected.
        return false;
    }

    /**
     * An overridable factory, called once per onStartJob, so a subclass can supply a different
     * executor.
     */
    protected ExecutorService getExecutorService() {
        return Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the service is started through startService, this keeps the system from recreating it
        // after the process is killed.
        return Service.START_NOT_STICKY;
    }

    /**
     * Lombok generates a constructor taking weblab, params, latencyMetric and isTwoPJob in field
     * order, which matches the two submit calls.
     */
    @AllArgsConstructor
    class PMRJobRunnable implements Runnable {
        WebLab weblab;
        JobParameters params;
        LatencyMetric latencyMetric;
        boolean isTwoPJob;

        @Override
        public void run() {
            // A second weblab gate, specific to the 3P or 2P variant, that decides between
            // fetching recommendations and clearing notifications.
            mWebLabService.getTreatment(weblab, true, new WebLabService.WeblabCallback() {
                @Override
                public void onGetTreatment(Treatment treatment) {
                    if (treatment == Treatment.T1) {
                        mPmrContentService.fetchRecommendations(new SuccessErrorCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer numEvents) {
                                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
                                        LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                                // The Nexus success metric is recorded only for 2P runs with at
                                // least one event. A 3P run, or a 2P run returning 0, records only
                                // the latency metric.
                                if (isTwoPJob && numEvents > 0) {
                                    NexusMetric nexusMetric = new NexusMetric(NexusActionMetricType.TWOP_PMR_NOTIFICATION_SUCCESS);
                                    nexusMetric.addAttributeIfNotNull("numItems", numEvents.toString());
                                    mNexusMetricsLogger.recordNexusMetric(nexusMetric);
                                }
                                jobFinished(params, false);
                            }

                            @Override
                            public void onError(Exception e) {
                                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
                                        LatencyMetricStatus.FROM_SERVICE_FAILURE);
                                jobFinished(params, false);
                            }
                        }, isTwoPJob);
                    } else {
                        // With the variant weblab off, notifications already on the TV are removed
                        // instead of new content being fetched.
                        mTvNotificationManager.clearAllNotifications();
                        jobFinished(params, false);
                    }
                }
            });
        }
    }

}
