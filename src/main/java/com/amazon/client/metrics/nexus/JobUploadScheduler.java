/*
 * Schedules periodic upload jobs for a shared scheduler config through Android's JobScheduler.
 * Each job id is the config's hashCode, so equal configs map to a single job, and scheduling again
 * with that id replaces the pending job. startSchedule builds the job with the serialized config
 * and the scheduling time as extras. isSchedulerActive and cancelScheduler find the pending job by
 * id through isScheduled and getJobInfo. A pending job counts as active only when its extras carry
 * the config.
 */
package com.amazon.client.metrics.nexus;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Schedules periodic upload jobs through the JobScheduler.
 * This class supports multiple producers for the same consumer.
 */
@TargetApi(Build.VERSION_CODES.N)
class JobUploadScheduler extends SharedMultipleProducerIdScheduler<JobUploadSchedulerConfig> {


    public JobUploadScheduler(JobUploadSchedulerConfig schedulerConfig) {
        super(schedulerConfig, JobUploadSchedulerConfig.class);
        mConfig = schedulerConfig;
    }

    public JobUploadScheduler(String schedulerConfigString) {
        super(schedulerConfigString, JobUploadSchedulerConfig.class);
    }

    @Override
    protected boolean isSchedulerActive(final Context context, final JobUploadSchedulerConfig schedulerConfig) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // The job id is the hash code of the scheduler config
        return isScheduled(jobScheduler, schedulerConfig.hashCode());
    }

    @Override
    protected void cancelScheduler(final Context context, final JobUploadSchedulerConfig schedulerConfig) {
        final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The cancel only happens when a pending job with this id also has EXTRA_CONFIG; a job
        // with the same id that lacks that key is left scheduled.
        if(isSchedulerActive(context, schedulerConfig)){
            jobScheduler.cancel(schedulerConfig.hashCode());
        }
    }

    @Override
    protected void startSchedule(final Context context, final JobUploadSchedulerConfig schedulerConfig)  {
        // Returns without scheduling below API 24 (N), because JobScheduler is only used from that
        // level in this class.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Log.w(Constants.TAG, String.format(Locale.US,
                    "Tried to configure JobSchedulerUploadScheduler on unsuported API level (%d). Level 24 required.",
                    Build.VERSION.SDK_INT));
            return;
        }

        final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        final ComponentName uploadJobService = new ComponentName(context.getApplicationContext(), UploadJobService.class);

        PersistableBundle extra = new PersistableBundle();
        // The serialized config lets the job service rebuild the scheduler. The elapsedRealtime
        // value records when scheduling happened, measured since boot.
        extra.putString("EXTRA_CONFIG", getSchedulerConfigAsString());
        extra.putLong("SCHEDULING_TIME", SystemClock.elapsedRealtime());

        // The period is the config interval converted to milliseconds plus a random 0 to 3,599,999
        // ms. For example, 3600 s becomes 3,600,000 ms, so the final period lands between one hour
        // and just under two hours. setPersisted(false) means the job does not survive a device
        // reboot.
        JobInfo jobInfo = new JobInfo.Builder(schedulerConfig.hashCode(), uploadJobService)

            .setRequiredNetworkType(schedulerConfig.getJobInfoNetworkType())

            .setPeriodic(TimeUnit.MILLISECONDS.convert(schedulerConfig.getIntervalSeconds(), TimeUnit.SECONDS)
                    + new Random().nextInt(3600000)) //Random value between 0 to 1 hour
            .setPersisted(false)

            .setRequiresDeviceIdle(schedulerConfig.getRequireDeviceIdle())
            .setRequiresCharging(schedulerConfig.getRequireDeviceCharging())
            .setExtras(extra)
            .build();

        // A failed schedule is only logged; the method does not retry or throw.
        final int scheduledResult = jobScheduler.schedule(jobInfo);
        if (scheduledResult == JobScheduler.RESULT_SUCCESS) {
            Log.i(Constants.TAG, "Successfully scheduled upload job for producerId ");
        } else {
            Log.e(Constants.TAG, "Failed to schedule upload job, events may not be uploaded");
        }
    }


    protected boolean isScheduled(final JobScheduler jobScheduler, int jobID) {
        JobInfo job = getJobInfo(jobScheduler, jobID);
        if (job == null) {
            return false;
        }

        //A JobInfo without EXTRA_CONFIG counts as not scheduled
        PersistableBundle extras = job.getExtras();
        if (!extras.containsKey("EXTRA_CONFIG")) {
            return false;
        }
        return true;
    }

    /**
     * Scans all pending jobs linearly and returns the first one whose id equals the hash, or null
     * when none matches.
     */
    protected JobInfo getJobInfo(final JobScheduler jobScheduler, final int schedulerConfigHashCode) {
        List<JobInfo> allJobs = jobScheduler.getAllPendingJobs();
        for (JobInfo job : allJobs) {
            if (schedulerConfigHashCode == job.getId()) {
                return job;
            }
        }
        return null;
    }
}
