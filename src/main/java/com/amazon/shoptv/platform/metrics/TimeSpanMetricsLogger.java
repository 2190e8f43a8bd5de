package com.amazon.shoptv.platform.metrics;

import android.util.Log;

import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.service.MetricsPostingService;
import com.amazon.shoptv.util.ForegroundBackgroundUtil;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The TimeSpan event metrics logger
 *
 * This is used to hold Minerva timespan events
 */
@Singleton
public class TimeSpanMetricsLogger {

    private static final String TAG = TimeSpanMetricsLogger.class.getCanonicalName();

    @Inject PlatformInfo mPlatformInfo;

    /**
     * Pending events. Only submitAllMetrics removes entries.
     */
    private ArrayList<MetricEvent> mMinervaTimeSpanEvents;

    @Inject
    MetricsPostingService mPostService;

    @Inject
    public TimeSpanMetricsLogger() {
        mMinervaTimeSpanEvents = new ArrayList<>();
    }

    /**
     * Records a Minerva Metric
     *
     * @param eventName name of Time Span
     * @param duration duration in millis
     */
    public void recordMinervaTimeSpanEvent(String eventName, Long duration) {
        getTimeSpanMetricEvent(eventName, duration);
        // Checked after the event is added, so a recording made while backgrounded is part of the
        // immediate post.
        if(ForegroundBackgroundUtil.get().isBackground()){
            submitAllMetrics();
        }
    }

    /**
     * Constructs a Minerva TimeSpan metric event and adds it to the pending list.
     * Fails silently if the event or duration is missing.
     */
    private void getTimeSpanMetricEvent(String eventName, Long duration) {
        MetricEvent minervaMetric = mPostService.createMinervaMetricEvent(eventName, "MINERVA_TIMESPAN");
        // A null event from the posting service or a null duration drops the recording with no log
        // or error.
        if (minervaMetric != null && duration != null) {
            minervaMetric.addLong("eventDuration", duration);
            // The event name is stored both as the event's name and as the "metricEventEnum"
            // attribute.
            minervaMetric.addString("metricEventEnum", eventName);

            if(mPlatformInfo.isDebugBuild()){
                Log.i(TAG, "Adding Minerva TimeSpan event to list: "  + eventName);
            }
            mMinervaTimeSpanEvents.add(minervaMetric);
            if(mPlatformInfo.isDebugBuild()){
                Log.i(TAG, "Timespan: " + eventName + "| Duration:" + duration);
            }
        }
    }

    /**
     * Flush out current stored time metrics.
     *
     * This is used to submit any metrices that may be orphaned
     */
    void submitAllMetrics(){
        submitAllMinervaMetrics();
        // Clearing comes after posting, so pending events are handed to the service before the
        // list is emptied.
        clearAllEvents();
    }

    /**
     * Submit all of the Minerva posts for metric list
     */
    private void submitAllMinervaMetrics(){
        // An empty list makes no post call.
        if(mMinervaTimeSpanEvents.isEmpty()){
            if(mPlatformInfo.isDebugBuild()){
                Log.i(TAG, "No minerva metrics available to submit");
            }
            return;
        }

        if(mPlatformInfo.isDebugBuild()){
            Log.i(TAG, "Submitting " + mMinervaTimeSpanEvents.size() +
                    " minerva TimeSpan metric events");
        }
        mPostService.postMinervaMetrics(mMinervaTimeSpanEvents);
    }

    /**
     * Clear all stored metric events
     */
    private void clearAllEvents(){
        if(mPlatformInfo.isDebugBuild()){
            Log.i(TAG, "Clearing all completed events");
        }

        mMinervaTimeSpanEvents.clear();
    }
}
