/*
 * Counts user actions and error cases in memory and hands them to the injected
 * MetricsPostingService as one batch. Each recordEvent call finds or creates one MetricEvent per
 * metric name and adds 1 to its counter. The error overload keys the event by name plus status
 * code, so CS2 with 404 gives "CS2_Error_404". postAllActionImpressionMetrics posts every pending
 * event and then empties the map, so counts start again from zero after each post.
 */
package com.amazon.shoptv.platform.metrics;

import android.util.Log;

import com.amazon.client.metrics.MetricEvent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActionImpressionLogger {

    private static final String TAG = ActionImpressionLogger.class.getSimpleName();

    private static final String SEPARATOR = "_";

    private static final double COUNTER_START_VALUE = 0.0;

    private static final double COUNTER_INCREMENT_VALUE = 1.0;

    private Map<String, MetricEvent> mActionEvents = new HashMap<String, MetricEvent>();

    @Inject MetricsPostingService mPostService;

    ActionImpressionLogger() {}

    public void recordEvent(ActionImpressionMetricEvent metric) {
        final MetricEvent metricEvent = getMetricEvent(metric.getName());
        metricEvent.incrementCounter(metric.getName(), COUNTER_INCREMENT_VALUE);
    }

    public void recordEvent(ActionImpressionMetricEvent metric, int statusCode) {
        final String errorMetricName = metric.getName() + SEPARATOR + statusCode;
        Log.e(TAG, "Logging error metric event: " + errorMetricName);
        final MetricEvent errorMetricEvent = getMetricEvent(errorMetricName);
        errorMetricEvent.incrementCounter(errorMetricName, COUNTER_INCREMENT_VALUE);
    }

    public void postAllActionImpressionMetrics() {
        if (mActionEvents != null && !mActionEvents.isEmpty()) {
            // The map is cleared only after the post call returns, so the next recordEvent for any
            // name creates a new event.
            mPostService.postActionImpression(mActionEvents.values().toArray(new MetricEvent[mActionEvents.size()]));
            clearAllEvents();
        }        
    }
    
    /**
     * A name seen for the first time gets a new event whose counter starts at 0, so the caller's
     * increment makes its first count 1. Later calls with the same name reuse that event.
     */
    private MetricEvent getMetricEvent(String metricName) {
        MetricEvent metricEvent = mActionEvents.get(metricName);
        if (metricEvent == null) {
            metricEvent = mPostService.createMetricEvent();
            metricEvent.addCounter(metricName, COUNTER_START_VALUE);
            mActionEvents.put(metricName, metricEvent);
        }
        
        return metricEvent;
    }

    private void clearAllEvents() {
        mActionEvents.clear();
    }
}
