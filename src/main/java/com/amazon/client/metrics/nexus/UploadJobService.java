/*
 * Runs a scheduled metrics upload when the Android job scheduler starts this job. onStartJob
 * rebuilds a JobUploadScheduler from the job's string extra. It drops the job if there is no
 * config or if the job fired before its interval elapsed; otherwise it hands an upload over every
 * producer ID to a background executor. That task injects mEventsUploader on first use, sends each
 * producer's events, and then always reports the job finished without a reschedule.
 */
package com.amazon.client.metrics.nexus;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * JobService that handles the scheduled upload.
 */
@TargetApi(24)
public class UploadJobService extends JobService {

    @Inject
    EventsUploader mEventsUploader;

    /**
     * Keeps no idle core thread and at most one worker, so queued upload tasks run one after
     * another from the unbounded queue; the worker ends after 30 idle seconds.
     */
    protected Executor mExecutorService = new ThreadPoolExecutor(
            0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        Log.i(Constants.TAG, "UploadJobService: onStartJob");
        final long schedulingTime = jobParameters.getExtras().getLong("SCHEDULING_TIME");
        final JobUploadScheduler jobUploadScheduler = getUploadScheduler(jobParameters.getExtras().getString(
                "EXTRA_CONFIG"));
        final JobUploadSchedulerConfig schedulerConfig = jobUploadScheduler.getSchedulerConfig();

        if (schedulerConfig == null) {
            // With no config the job is finished and also cancelled by its ID, so it is not
            // started again.
            jobFinished(jobParameters, false);
            cancelCurrentJob(jobParameters.getJobId());
            return false;
        }

        // Both sides are elapsed-realtime milliseconds. For example, an interval of 3600 s,
        // scheduled at 1,000,000 ms and started at 2,000,000 ms, gives 1,000,000 < 3,600,000, so
        // this run is skipped.
        if (getElapsedRealtime() - schedulingTime < schedulerConfig.getIntervalSeconds() * 1000) {
            jobFinished(jobParameters, false);
            return false;
        }

        final Set<String> producerIds = jobUploadScheduler.getAllProducerIds(getApplicationContext());

        final Runnable uploadTask = new Runnable() {
            @Override
            public void run() {
                try {
                    initDependency();

                    for (String producer : producerIds) {
                        mEventsUploader.sendEvents(producer,
                                jobUploadScheduler.getSchedulerConfig()
                                        .isRequireWifiOnlyUpload(),
                                EventsUploader.UploadType.SCHEDULED_UPLOAD, jobUploadScheduler);
                    }
                } finally {
                    jobFinished(jobParameters, false);
                }
            }
        };

        mExecutorService.execute(uploadTask);
        // True tells the system that work continues on another thread; the task's finally block
        // ends the job.
        return true;

    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Log.i(Constants.TAG, "UploadJobService: onStopJob");
        return false;
    }

    protected synchronized void initDependency() {
        if (mEventsUploader == null) {
            ComponentSingleton.getInstance(getApplicationContext()).inject(this);
        }
    }

    /**
     * Creates the upload scheduler for the given serialized config.
     *
     * @param config job config
     * @return upload scheduler
     */
    protected JobUploadScheduler getUploadScheduler(String config) {
        return new JobUploadScheduler(config);
    }

    protected long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    protected void cancelCurrentJob(int id) {
        JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.cancel(id);
    }
}
