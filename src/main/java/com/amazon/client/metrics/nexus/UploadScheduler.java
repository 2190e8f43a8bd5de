package com.amazon.client.metrics.nexus;

import android.content.Context;

/**
 * Arranges for a producer's stored events to be uploaded later by {@link EventUploadService} or
 * {@link UploadJobService}.
 */
public abstract class UploadScheduler {
    protected SchedulerConfig mConfig;

    UploadScheduler(final SchedulerConfig config) {
        mConfig = config;
    }

    /**
     * Schedules uploads for the producer unless they are already scheduled with this
     * configuration.
     */
    void configure(final Context context, final String producerId) {
        if (!isScheduled(context, producerId, mConfig)) {
            schedule(context, producerId);
        }
    }

    protected abstract boolean isScheduled(Context context, String producerId, SchedulerConfig schedulerConfig);

    protected abstract void cancelPreviousSchedule(Context context, String producerId);

    protected abstract void schedule(Context context, String producerId);
}
