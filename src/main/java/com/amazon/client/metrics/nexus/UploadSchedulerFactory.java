package com.amazon.client.metrics.nexus;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

/**
 * Factory used to generate uploadScheduler.
 */
public final class UploadSchedulerFactory {

    /**
     * Static methods only; the class cannot be instantiated.
     */
    private UploadSchedulerFactory() {
    }

    /**
     * Generate an AlarmUploadScheduler based on the given config
     *
     * @param config config carrying the information about the schedule
     * @return created uploadScheduler
     */
    public static UploadScheduler createAlarmUploadScheduler(AlarmUploadSchedulerConfig config) {
        return new AlarmUploadScheduler(config);
    }

    /**
     * Generate a JobSchedulerUploadScheduler based on the given config
     *
     * @param config config carrying the information about the schedule
     * @return created uploadScheduler
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static UploadScheduler createJobSchedulerUploadScheduler(JobUploadSchedulerConfig config) {
        // JobUploadScheduler needs API level N (24). Below it this returns null, so callers must
        // handle a null scheduler.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Log.w(Constants.TAG,
                  String.format(Locale.US, "Tried to create JobSchedulerUploadScheduler on unsuported API level (%d)." +
                                           " Level %d required.", Build.VERSION.SDK_INT, Build.VERSION_CODES.N));
            return null;
        }
        return new JobUploadScheduler(config);
    }
}
