package com.amazon.shoptv.platform.metrics;

import android.util.Log;

import com.amazon.shoptv.util.ForegroundBackgroundUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

/**
 * Util class to record app interaction metrics. This class aggregates data metrics and posts them
 * when the app goes to background.
 */
public class AppInteractionMetricsUtil implements ForegroundBackgroundUtil.AppVisibilityChangedListener {
    private static final String TAG = AppInteractionMetricsUtil.class.getCanonicalName();

    /**
     * Holds at most one DataMetric per name: the one with the highest value seen so far. Being a
     * concurrent map, iterating it in publishMetrics does not throw if another thread records
     * meanwhile.
     */
    private final Map<String, DataMetric> mDataMetrics = new ConcurrentHashMap<String, DataMetric>();

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    public AppInteractionMetricsUtil() {
        // Registers under TAG so that onAppIsInBackground publishes whatever has been aggregated.
        ForegroundBackgroundUtil.get().addListener(TAG, this);
    }

    @Override
    public void onAppIsInBackground() {
        // publish the recorded data metrics
        publishMetrics();
    }

    @Override
    public void onAppFirstStarted() {

    }

    @Override
    public void onAppIsInForeground() {

    }

    /**
     * Posts all the aggregated data metrics
     */
    public void publishMetrics() {
        if (mDataMetrics.isEmpty()) {
            return;
        }

        for (DataMetric dataMetric : mDataMetrics.values()) {
            mMobileAnalyticsMetricsLogger.recordDataMetric(dataMetric);
        }
        // Clearing after posting starts a fresh period, so maxima never carry over into the next
        // one.
        mDataMetrics.clear();
    }

    /**
     * Aggregates the dataMetric by choosing the one instance which has a higher max value for metricToAggregateOn among
     * the recorded metrics.
     *
     * @param dataMetric            The metric that is being recorded
     * @param metricToAggregateOn   The metric inside this dataMetric that must be used to get the max value.
     */
    public void recordMaxDataMetric(DataMetric dataMetric, String metricToAggregateOn) {
        if (dataMetric == null || metricToAggregateOn == null) {
            Log.w(TAG, "dataMetric and metricToAggregateOn cannot be null");
            return;
        }

        DataMetric existingMetric = mDataMetrics.get(dataMetric.getName());
        // The value must be a Double. Any other type stored under this key throws
        // ClassCastException.
        Double newValue = dataMetric.getMetrics().get(metricToAggregateOn);
        if (newValue == null) {
            Log.w(TAG, "dataMetric does not have a value set for " + metricToAggregateOn);
            return;
        }

        if (existingMetric == null) {
            Log.d(TAG, "Metric = " + dataMetric.getName() + ", value = " + newValue);
            // add the first data metric
            mDataMetrics.put(dataMetric.getName(), dataMetric);
        } else {
            Double existingMax = existingMetric.getMetrics().get(metricToAggregateOn);
            // A stored metric without the key is always replaced. Ties keep the stored one: with
            // 5.0 stored, a new 5.0 is ignored but a new 7.0 replaces it.
            if (existingMax != null) {
                if (existingMax >= newValue) {
                    // for other times, choose the max, no need to do anything if existing max value is higher
                    return;
                }
            }

            Log.d(TAG, "Metric = " + dataMetric.getName() + ", existing value = " + existingMax + ", new value = " + newValue);
            mDataMetrics.put(dataMetric.getName(), dataMetric);
        }
    }
}
