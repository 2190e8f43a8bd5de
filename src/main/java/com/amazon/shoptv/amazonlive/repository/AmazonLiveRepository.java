package com.amazon.shoptv.amazonlive.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.util.Log;

import com.amazon.shoptv.amazonlive.model.Broadcast;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.util.SharedPreferencesUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Repository for Amazon Live Data. */
@Singleton
public class AmazonLiveRepository {

    /**
     * Package-private so the callbacks in this package log under the repository's tag.
     */
    static final String TAG = AmazonLiveRepository.class.getCanonicalName();
    private static final Integer SCHEDULER_INITIAL_DELAY = 0;
    private static final Integer REFRESH_PERIOD_SECONDS = 10;

    @Inject AmazonLiveService mAmazonLiveService;
    @Inject MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject Context mContext;

    /**
     * Package-private so the service callbacks can post into it; observers see only the last
     * posted value.
     */
    MutableLiveData<List<String>> mContentRowTypes = new MutableLiveData<>();
    /**
     * Callbacks publish here only on a non-empty response, so a failed refresh leaves the previous
     * rows visible.
     */
    MutableLiveData<Map<String, List<Broadcast>>> mContentRows = new MutableLiveData<>();

    private ScheduledExecutorService mScheduler = null;

    /**
     * Returns the list of content row types currently available.
     *
     * @return the list of content row types currently available.
     */
    public LiveData<List<String>> getContentRowTypes() {
        return mContentRowTypes;
    }

    /**
     * Returns each of the content rows with a list of broadcasts for each of the content rows.
     *
     * @return the list of broadcasts for each of the content rows.
     */
    public LiveData<Map<String, List<Broadcast>>> getContentRows() {
        return mContentRows;
    }

    /** Increments or decrements the stored error count, never going below zero. */
    public void UpdateAmazonLiveErrorCount(Boolean isError) {
        // A missing key reads as zero.
        long currentErrors = SharedPreferencesUtils.getSharedPreferences(mContext)
                .getLong("app_aux_shared_pref_key_al_current_errors", 0);
        currentErrors = isError ? currentErrors+1 : currentErrors-1;
        // Clamps so a success at zero stays at zero instead of going to -1; e.g. 0 then a success
        // gives 0, 2 then a success gives 1.
        currentErrors = Math.max(0, currentErrors);
        // apply() persists asynchronously; the new value is already visible to the next read in
        // this process.
        SharedPreferencesUtils.getSharedPreferences(mContext).edit()
                .putLong("app_aux_shared_pref_key_al_current_errors", currentErrors).apply();
        Log.i(TAG, "AmazonLive job scheduler job errors: "+ currentErrors);
    }

    /**
     * AmazonLiveServiceCallback abstract class.
     *
     * @param <ResponseType> Type of Response
     */
    abstract class AmazonLiveServiceCallback<ResponseType> implements Callback<ResponseType> {

        private LatencyMetric latencyMetric;

        /**
         * Closes the latency metric as a service failure; subclasses may also update the error
         * count.
         */
        @Override
        public void onError(Exception exception) {
            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                    latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
        }

        @Override
        public void onCancel() {
            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                    latencyMetric, LatencyMetricStatus.FROM_SERVICE_CANCELLED);
        }
    }
}
