/*
 * Holds the fixed JobScheduler settings for upload jobs: the upload interval, whether any network
 * or only an unmetered one may be used, and the idle, charging and Wi-Fi-only requirements.
 * Instances come from the nested Builder, which clamps the interval and sets defaults, and its
 * build() turns the Builder's JobInfo network constant into a boolean. The getters turn the stored
 * values back into the forms JobInfo.Builder takes. The Jackson annotations let instances be
 * written to and read from JSON.
 */
package com.amazon.client.metrics.nexus;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.os.Build;
import android.util.Log;

import java.io.Serializable;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Configuration properties for the Nexus Library scheduling.
 */
@TargetApi(Build.VERSION_CODES.N)
public final class JobUploadSchedulerConfig extends SchedulerConfig implements Serializable {

    /**
     * When built by the Builder, this always lies between MIN_UPLOAD_INTERVAL_SECONDS and
     * MAX_UPLOAD_INTERVAL_SECONDS.
     */
    @JsonProperty private final int mIntervalSecs;
    /**
     * True means any network and false means unmetered only; getJobInfoNetworkType maps these two
     * states to JobInfo constants.
     */
    @JsonProperty private final boolean mIsAnyNetwork;
    @JsonProperty private final boolean mRequireDeviceIdle;
    @JsonProperty private final boolean mRequireDeviceCharging;

    /**
     * Compares the interval and all four flags, including the inherited mRequireWifiOnlyUpload; a
     * field added here must also be added to hashCode so that equal objects keep equal hashes.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final JobUploadSchedulerConfig other = (JobUploadSchedulerConfig) obj;
        if (mIntervalSecs != other.mIntervalSecs) {
            return false;
        }
        if (mIsAnyNetwork != other.mIsAnyNetwork) {
            return false;
        }
        if (mRequireDeviceIdle != other.mRequireDeviceIdle) {
            return false;
        }
        if (mRequireWifiOnlyUpload != other.mRequireWifiOnlyUpload) {
            return false;
        }
        if (mRequireDeviceCharging != other.mRequireDeviceCharging) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Shifts the interval left once per flag and adds each flag as a bit; for example,
        // interval 60 with only the any-network flag set gives 121, then 242, 484 and finally 968.
        int result = mIntervalSecs;
        result = (result << 1) + (mIsAnyNetwork ? 1 : 0);
        result = (result << 1) + (mRequireDeviceIdle ? 1 : 0);
        result = (result << 1) + (mRequireWifiOnlyUpload ? 1 : 0);
        result = (result << 1) + (mRequireDeviceCharging ? 1 : 0);
        return result;
    }

    /**
     * Private, so instances are made by Builder.build() or by Jackson, which binds each named JSON
     * key to its parameter.
     */
    private JobUploadSchedulerConfig(@JsonProperty("mIntervalSecs") final int intervalSecs,
            @JsonProperty("mJobInfoNetworkType") final boolean isAnyNetwork,
            @JsonProperty("mRequireDeviceIdle") final boolean requiresDeviceIdle,
            @JsonProperty("mRequireDeviceCharging") final boolean requiresDeviceCharging,
            @JsonProperty("mRequireWifiOnlyUpload") final boolean requireWifiOnlyUpload) {

        mIntervalSecs = intervalSecs;
        mIsAnyNetwork = isAnyNetwork;
        mRequireDeviceIdle = requiresDeviceIdle;
        mRequireDeviceCharging = requiresDeviceCharging;
        mRequireWifiOnlyUpload = requireWifiOnlyUpload;
    }

    int getIntervalSeconds() {
        return mIntervalSecs;
    }

    /**
     * @return the JobInfo network type: any network if allowed, otherwise unmetered
     * @see android.app.job.JobInfo#NETWORK_TYPE_ANY
     * @see android.app.job.JobInfo#NETWORK_TYPE_UNMETERED
     * @see android.app.job.JobInfo#getNetworkType()
     * @see android.app.job.JobInfo.Builder#setRequiredNetworkType(int)
     */
    int getJobInfoNetworkType() {
        // Turns the boolean back into a JobInfo constant, so build() followed by this call gives
        // back NETWORK_TYPE_ANY or NETWORK_TYPE_UNMETERED.
        return mIsAnyNetwork ? NetworkType.ANY.getJobInfoNetworkType()
                : NetworkType.UNMETERED.getJobInfoNetworkType();
    }

    /**
     * @return true if this job's execution performed while device in idle state
     * @see android.app.job.JobInfo#isRequireDeviceIdle()
     * @see android.app.job.JobInfo.Builder#setRequiresDeviceIdle(boolean)
     */
    boolean getRequireDeviceIdle() {
        return mRequireDeviceIdle;
    }

    /**
     * @return true if this job's execution performed while device charges
     * @see android.app.job.JobInfo#isRequireCharging()
     * @see android.app.job.JobInfo.Builder#setRequiresCharging(boolean)
     */
    boolean getRequireDeviceCharging() {
        return mRequireDeviceCharging;
    }

    /**
     * Type of network
     *
     * @see android.app.job.JobInfo#NETWORK_TYPE_ANY
     * @see android.app.job.JobInfo#NETWORK_TYPE_UNMETERED
     */
    public enum NetworkType {
        /**
         * Ties each constant to its JobInfo value; build() compares against ANY's value to decide
         * the boolean.
         */
        ANY(JobInfo.NETWORK_TYPE_ANY),
        UNMETERED(JobInfo.NETWORK_TYPE_UNMETERED);

        private final int mJobInfoNetworkType;

        NetworkType(final int jobInfoNetworkType) {
            mJobInfoNetworkType = jobInfoNetworkType;
        }

        int getJobInfoNetworkType() {
            return mJobInfoNetworkType;
        }
    }

    public static class Builder {

        /**
         * Final, because the constructor fixes the clamped interval once.
         */
        private final int mIntervalSeconds;
        private int mJobInfoNetworkType;
        private boolean mRequireDeviceIdle;
        private boolean mRequireDeviceCharging;
        private boolean mRequireWifiOnlyUpload;

        /**
         * Builds JobScheduler compatible configuration properties
         *
         * @param uploadIntervalSeconds upload interval, clamped to the range
         * {@link #MIN_UPLOAD_INTERVAL_SECONDS} to {@link #MAX_UPLOAD_INTERVAL_SECONDS}.
         */
        public Builder(final int uploadIntervalSeconds) {
            // Clamps the interval: a value below the minimum is raised to it with a warning, and a
            // value above the maximum is lowered to it without logging.
            if (uploadIntervalSeconds < MIN_UPLOAD_INTERVAL_SECONDS) {
                Log.w(Constants.TAG, String.format(Locale.US,
                        "Trying to set upload interval to %d, which is less than the minimum %d",
                        uploadIntervalSeconds,
                        MIN_UPLOAD_INTERVAL_SECONDS));
                mIntervalSeconds = MIN_UPLOAD_INTERVAL_SECONDS;
            } else if (uploadIntervalSeconds > MAX_UPLOAD_INTERVAL_SECONDS) {
                mIntervalSeconds = MAX_UPLOAD_INTERVAL_SECONDS;
            } else {
                mIntervalSeconds = uploadIntervalSeconds;
            }
            // Defaults are any network with no idle, charging or Wi-Fi-only requirement, so the
            // job runs under the loosest conditions unless changed.
            mJobInfoNetworkType = NetworkType.ANY.getJobInfoNetworkType();
            mRequireDeviceIdle = false;
            mRequireDeviceCharging = false;
            mRequireWifiOnlyUpload = false;
        }

        /**
         * Construct {@link JobUploadSchedulerConfig} using parameters passed to {@link
         * JobUploadSchedulerConfig.Builder} constructor.
         *
         * @return New instance of {@link JobUploadSchedulerConfig}
         */
        public JobUploadSchedulerConfig build() {
            // Only ANY's JobInfo value becomes true; any other network constant, such as
            // NETWORK_TYPE_UNMETERED, becomes false and is read back as unmetered.
            return new JobUploadSchedulerConfig(
                    mIntervalSeconds,
                    mJobInfoNetworkType == NetworkType
                            .ANY
                            .getJobInfoNetworkType(),
                    mRequireDeviceIdle,
                    mRequireDeviceCharging,
                    mRequireWifiOnlyUpload);
        }
    }
}
