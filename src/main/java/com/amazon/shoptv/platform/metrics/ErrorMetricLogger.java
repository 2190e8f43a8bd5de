/*
 * Counts error event strings and posts the counts in batches. recordErrorEvent sorts each event by
 * its two-character prefix into one of two maps keyed by the event string, and flushes at once
 * when the app is in the background; otherwise counts build up until submitAllMetrics is called.
 * Submission turns every map entry into a metric event carrying its count, posts them in one call
 * and then clears both maps. The injected mPostService and mPlatformInfo must be set before
 * recording or submitting.
 */
package com.amazon.shoptv.platform.metrics;

import android.util.Log;

import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.service.MetricsPostingService;
import com.amazon.shoptv.util.ForegroundBackgroundUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Collects and submits ERROR metrics
 */
@Singleton
public class ErrorMetricLogger {
    private static final String TAG = ErrorMetricLogger.class.getCanonicalName();
    @Inject MetricsPostingService mPostService;
    @Inject PlatformInfo mPlatformInfo;

    /**
     * Each map goes from event string to how many times it was recorded since the last submit.
     */
    private final HashMap<String, Long> mMinervaInternalErrorEvents;
    private final HashMap<String, Long> mMinervaCustomerErrorEvents;

    public ErrorMetricLogger() {
        mMinervaInternalErrorEvents = new HashMap<>();
        mMinervaCustomerErrorEvents = new HashMap<>();
    }

    /**
     * Records Error events that are emitted from Minerva
     * @param errorEvent
     */
    public void recordErrorEvent(String errorEvent) {

        if (errorEvent.length() < 2) {
            // We use the first two characters of the event to identify the Internal and Customer errors.
            return;
        }
        String metricType;
        // Prefixes are case-sensitive: "IE..." counts as internal, "CS..." as customer, and
        // anything else, such as "ie..." or "XX...", is dropped uncounted. A null event has
        // already thrown NullPointerException at the length check.
        if (errorEvent.startsWith("IE")) {
            metricType = "MINERVA_INTERNAL_ERROR";
        } else if (errorEvent.startsWith("CS")) {
            metricType = "MINERVA_CUSTOMER_ERROR";
        } else {
            return;
        }

        // Despite its name, this call updates a count and returns nothing.
        getErrorMetricEvent(errorEvent, metricType);

        // In the background each recorded error is posted right away; in the foreground counts
        // stay in the maps until submitAllMetrics runs.
        if (ForegroundBackgroundUtil.get().isBackground()) {
            submitAllMetrics();
        }
    }

    private void getErrorMetricEvent(String errorEvent, String eventType) {
        if (eventType.equals("MINERVA_INTERNAL_ERROR")) {
            // A missing key means a first occurrence: "IE_A" recorded twice is stored as 1, then
            // 2.
            Long count = mMinervaInternalErrorEvents.get(errorEvent);
            if (count == null) {
                mMinervaInternalErrorEvents.put(errorEvent, 1L);
            } else {
                mMinervaInternalErrorEvents.put(errorEvent, count + 1);
            }
            if (mPlatformInfo.isDebugBuild()) {
                Log.i(TAG, "Logging internal error metric : " + errorEvent);
            }
        } else if (eventType.equals("MINERVA_CUSTOMER_ERROR")) {
            Long count = mMinervaCustomerErrorEvents.get(errorEvent);
            if (count == null) {
                mMinervaCustomerErrorEvents.put(errorEvent, 1L);
            } else {
                mMinervaCustomerErrorEvents.put(errorEvent, count + 1);
            }
            if (mPlatformInfo.isDebugBuild()) {
                Log.i(TAG, "Logging customer error metric : " + errorEvent);
            }
        }
    }

    /**
     * Submits all error metrics recorded to Minerva
     */
    public void submitAllMetrics() {

        if (mMinervaInternalErrorEvents.isEmpty() && mMinervaCustomerErrorEvents.isEmpty()) {
            if (mPlatformInfo.isDebugBuild()) {
                Log.i(TAG, "No metric available to submit");
            }

            return;
        }

        ArrayList<MetricEvent> eventList = new ArrayList<>();
        for (String errorEvent : mMinervaInternalErrorEvents.keySet()) {
            // When the service returns null the entry is skipped, yet clearAllEvents still drops
            // it, so that count is not posted by a later submit.
            MetricEvent metricEvent = mPostService.createMinervaMetricEvent(errorEvent,
                    "MINERVA_INTERNAL_ERROR");
            if (metricEvent == null) {
                continue;
            }

            // The event string serves both as the event name passed above and as the
            // metricNameEnum field.
            metricEvent.addLong("eventCount", mMinervaInternalErrorEvents.get(errorEvent));
            metricEvent.addString("metricNameEnum", errorEvent);
            eventList.add(metricEvent);
        }

        for (String errorEvent : mMinervaCustomerErrorEvents.keySet()) {
            MetricEvent metricEvent = mPostService.createMinervaMetricEvent(errorEvent,
                    "MINERVA_CUSTOMER_ERROR");
            if (metricEvent == null) {
                continue;
            }

            metricEvent.addLong("eventCount", mMinervaCustomerErrorEvents.get(errorEvent));
            metricEvent.addString("metricNameEnum", errorEvent);
            eventList.add(metricEvent);
        }

        if (mPlatformInfo.isDebugBuild()) {
            Log.i(TAG, "Submitting " + eventList.size() + " minerva error metric events");
        }

        // All events go out in one call; the list is empty if every create call returned null.
        mPostService.postMinervaMetrics(eventList);

        // Clearing after posting makes each submit report only counts recorded since the previous
        // one.
        clearAllEvents();
    }

    private void clearAllEvents() {
        if (mPlatformInfo.isDebugBuild()) {
            Log.i(TAG, "Clearing all events");
        }

        mMinervaInternalErrorEvents.clear();
        mMinervaCustomerErrorEvents.clear();
    }
}
