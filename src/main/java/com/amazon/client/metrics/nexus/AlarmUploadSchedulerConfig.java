/*
 * Holds an upload interval in seconds and a Wi-Fi-only flag inherited from SchedulerConfig. The
 * Builder clamps the interval to the allowed range, while Jackson deserializes through the
 * annotated private constructor. equals and hashCode compare only these two values, and
 * AlarmUploadScheduler uses the hashCode as the PendingIntent request code, so configs with equal
 * values share a single alarm.
 */
package com.amazon.client.metrics.nexus;

import android.util.Log;

import java.util.Locale;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Provides configurable options for grouping together Schedulers which have a same configuration.
 * Simple version of {@link android.app.job.JobInfo}.
 */
public final class AlarmUploadSchedulerConfig extends SchedulerConfig {

    /**
     * Serialized by Jackson under the field name, which matches the constructor's property name so
     * the value survives a round trip.
     */
    @JsonProperty
    private int mIntervalSeconds;

    /**
     * @param intervalSeconds The desired interval of operation.
     */
    private AlarmUploadSchedulerConfig(
            @JsonProperty("mIntervalSeconds") final int intervalSeconds,
            @JsonProperty("mRequireWifiOnlyUpload") final boolean requireWifiOnlyUpload) {

        // This path skips the Builder's clamping, so a deserialized interval keeps whatever value
        // was serialized.
        mIntervalSeconds = intervalSeconds;
        mRequireWifiOnlyUpload = requireWifiOnlyUpload;
    }


    protected int getIntervalSeconds() {
        return mIntervalSeconds;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final AlarmUploadSchedulerConfig that = (AlarmUploadSchedulerConfig) o;

        if (mIntervalSeconds != that.mIntervalSeconds) {
            return false;
        }
        if (mRequireWifiOnlyUpload != that.mRequireWifiOnlyUpload) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // For example, 900 seconds with Wi-Fi-only gives 2 × 900 + 1 = 1801, and without it gives
        // 1800, so for intervals in range the two flag values never collide.
        int result = mIntervalSeconds;
        result = 2 * result + (mRequireWifiOnlyUpload ? 1 : 0);
        return result;
    }

    /**
     * Builder for UploadService configuration.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static class Builder {

        private int mIntervalSeconds;
        private boolean mRequireWifiOnlyUpload = false;

        /**
         * @param intervalSeconds The desired interval of operation, clamped to the allowed range.
         */
        public Builder(final int intervalSeconds) {
            // An interval below the minimum is logged as a warning and raised to the minimum. One
            // above the maximum is lowered silently, and in-range values are kept as given.
            if (intervalSeconds < MIN_UPLOAD_INTERVAL_SECONDS) {
                Log.w(Constants.TAG, String.format(Locale.US,
                        "Trying to set upload interval to %d, " +
                                "which is less than the minimum %d",
                        intervalSeconds, MIN_UPLOAD_INTERVAL_SECONDS));
                mIntervalSeconds = MIN_UPLOAD_INTERVAL_SECONDS;
            } else if (intervalSeconds > MAX_UPLOAD_INTERVAL_SECONDS) {
                mIntervalSeconds = MAX_UPLOAD_INTERVAL_SECONDS;
            } else {
                mIntervalSeconds = intervalSeconds;
            }
        }


        public AlarmUploadSchedulerConfig build() {
            return new AlarmUploadSchedulerConfig(
                    mIntervalSeconds,
                    mRequireWifiOnlyUpload);
        }
    }

}
