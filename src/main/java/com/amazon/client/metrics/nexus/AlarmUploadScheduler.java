/*
 * Schedules periodic event uploads with AlarmManager. startSchedule registers an inexact repeating
 * alarm that starts EventUploadService with the multi-upload action and the config string as an
 * extra. Each PendingIntent uses the config's hashCode as its request code, so configs that
 * compare equal share one alarm. isSchedulerActive probes for that PendingIntent without creating
 * it, and cancelScheduler cancels both the alarm and the PendingIntent. cancelOldAlarm clears an
 * alarm registered under the single-upload action, keyed instead by the config string's hashCode.
 */
package com.amazon.client.metrics.nexus;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Random;

/**
 * Based on {@link AlarmManager}
 */
class AlarmUploadScheduler extends SharedMultipleProducerIdScheduler<AlarmUploadSchedulerConfig> {

    public AlarmUploadScheduler(final AlarmUploadSchedulerConfig schedulerConfig) {
        super(schedulerConfig, AlarmUploadSchedulerConfig.class);
    }

    public AlarmUploadScheduler(final String schedulerConfigString) {
        super(schedulerConfigString, AlarmUploadSchedulerConfig.class);
    }

    /**
     * Cancels an alarm that was registered with the single upload action.
     */
    static void cancelOldAlarm(final Context applicationContext, final String schedulerConfigString) {
        // A null config string gives no request code to match, so the method returns without
        // touching AlarmManager.
        if (schedulerConfigString == null) {
            return;
        }

        final Intent oldBroadcastIntent = new Intent(applicationContext, EventUploadService.class)
                .setAction("com.amazon.client.metrics.nexus.action.UPLOAD_EVENTS");

        // PendingIntent matching ignores extras and compares the action, component and request
        // code, so this request code must be the config string's hashCode used for the old alarm.
        // FLAG_CANCEL_CURRENT cancels any existing match and returns a fresh one that still
        // matches for AlarmManager.cancel.
        final PendingIntent intent = PendingIntent.getService(
                applicationContext,
                schedulerConfigString.hashCode(),
                oldBroadcastIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        final AlarmManager alarmManager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
        // The alarm is cancelled first, then the PendingIntent itself, so later lookups with
        // FLAG_NO_CREATE no longer find it.
        alarmManager.cancel(intent);
        intent.cancel();
    }


    PendingIntent getPendingIntent(
            final Context applicationContext,
            final String schedulerConfigString,
            final AlarmUploadSchedulerConfig schedulerConfig,
            final int flags) {
        Intent broadcastIntent = new Intent(applicationContext, EventUploadService.class)
                .putExtra("EXTRA_CONFIG", schedulerConfigString)
                .setAction("com.amazon.client.metrics.nexus.action.MULTI_UPLOAD_EVENTS");

        // The request code comes from the config object's hashCode, not the string's, so two
        // configs with equal interval and Wi-Fi flag resolve to the same PendingIntent. With
        // FLAG_UPDATE_CURRENT, the newest config string replaces the extra.
        return PendingIntent.getService(
                applicationContext,
                schedulerConfig.hashCode(),
                broadcastIntent,
                flags);
    }

    PendingIntent getCancelPendingIntent(
            final Context applicationContext,
            final AlarmUploadSchedulerConfig schedulerConfig) {
        // No extra is needed here because extras take no part in PendingIntent matching. The
        // action and the request code alone identify the intent created by getPendingIntent.
        Intent broadcastIntent = new Intent(applicationContext, EventUploadService.class)
                .setAction("com.amazon.client.metrics.nexus.action.MULTI_UPLOAD_EVENTS");

        return PendingIntent.getService(
                applicationContext,
                schedulerConfig.hashCode(),
                broadcastIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    protected boolean isSchedulerActive(
            final Context applicationContext,
            final AlarmUploadSchedulerConfig schedulerConfig) {
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so a non-null result
        // means an alarm for this config is still registered.
        return getPendingIntent(applicationContext,
                getSchedulerConfigAsString(),
                schedulerConfig,
                PendingIntent.FLAG_NO_CREATE) != null;
    }

    @Override
    protected void cancelScheduler(
            final Context applicationContext,
            final AlarmUploadSchedulerConfig schedulerConfig) {
        final PendingIntent intent = getCancelPendingIntent(applicationContext, schedulerConfig);

        final AlarmManager alarmManager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(intent);
        intent.cancel();

    }

    @Override
    protected void startSchedule(
            final Context applicationContext,
            final AlarmUploadSchedulerConfig schedulerConfig) {

        // For example, a 3600-second interval with a jitter of 1,200,000 ms gives 3,600,000 +
        // 1,200,000 = 4,800,000 ms, both for the first delay and for each repeat.
        final int jitterTimer = getJitterTimerInMillis();

        // The jitter is part of both the first trigger delay and the repeat interval.
        final long intervalMillis = schedulerConfig.getIntervalSeconds() * 1000 + jitterTimer;

        final String schedulerConfigString = getSchedulerConfigAsString();

        // The trigger time must use the elapsed-realtime base to match ELAPSED_REALTIME, so the
        // first upload comes one full jittered interval after scheduling.
        long triggerTime = getCurrentElapsedTimer() + intervalMillis;

        PendingIntent pendingIntent = getPendingIntent(
                applicationContext,
                schedulerConfigString,
                schedulerConfig,
                PendingIntent.FLAG_UPDATE_CURRENT);

        final AlarmManager alarmManager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake a sleeping device, and the inexact variant lets the
        // system batch this alarm with others, so delivery can drift from the exact interval.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                triggerTime, intervalMillis, pendingIntent);
    }

    /**
     * Random delay of up to one hour, so that uploads from many devices
     * are not all scheduled at the same time.
     *
     * @return The jitter in milliseconds
     */
    protected int getJitterTimerInMillis() {
        // The result ranges from 0 to 3,599,999 ms, and a new value is drawn each time
        // startSchedule runs.
        return new Random().nextInt(3600000);
    }

    protected long getCurrentElapsedTimer() {
        // Counts milliseconds since boot, including deep sleep, which is the clock
        // ELAPSED_REALTIME alarms use.
        return SystemClock.elapsedRealtime();
    }
}
