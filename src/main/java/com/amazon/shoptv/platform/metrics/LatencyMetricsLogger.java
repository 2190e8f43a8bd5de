package com.amazon.shoptv.platform.metrics;

import android.os.SystemClock;

import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.shoptv.model.checkout.CheckoutItem;
import com.amazon.shoptv.platform.PlatformInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton class that logs and collects all latency metrics
 */
@Singleton
public class LatencyMetricsLogger {

    @Inject
    MetricsPostingService mPostService;

    @Inject
    com.amazon.shoptv.service.MetricsPostingService mMetricsPostingService;

    @Inject
    PlatformInfo mPlatformInfo;

    private final ArrayList<MetricEvent> mMinervaLatencyEvents = new ArrayList<>();

    /**
     * Entries kept in start order, so later starts of the same event sit nearer the end.
     */
    private List<LatencyEvent> mLogEvents;

    private List<LatencyMetricEventCompleteListener> mListeners;

    public LatencyMetricsLogger() {
        mLogEvents = new ArrayList<>();
        mListeners = new ArrayList<>();
    }

    /**
     * Add a listener so that other components are informed when a certain event has been logged.
     *
     * @param listener      The listener to add
     */
    public void addLogCompleteListener(LatencyMetricEventCompleteListener listener) {
        // Null is accepted here and skipped when notifying.
        mListeners.add(listener);
    }

    /**
     * Remove a registered listener from the list when it is no longer needed.
     *
     * @param listener      The listener to remove
     */
    public void removeLogCompleteListener(LatencyMetricEventCompleteListener listener) {
        if (null != listener && mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }

    /**
     * Add an event to the log list to be collected later.
     *
     * @param event The event to add
     */
    public void logStart(LatencyMetricEvent event) {
        // Each call adds a new entry, so starting the same event twice leaves two entries.
        mLogEvents.add(new LatencyEvent(event, this.getCurrentTime()));
    }

    /**
     * Complete an event in the list, mark it as completed, and record the end time.
     *
     * @param event The event to complete
     */
    public void logComplete(LatencyMetricEvent event) {
        // Walks backwards so the most recent start of the event is matched first.
        for (int i = mLogEvents.size() - 1; i >= 0; i--) {
            LatencyEvent curEvent = mLogEvents.get(i);

            if (curEvent.getEvent().getEventIdentifier().equals(event.getEventIdentifier())) {
                // If the event hasn't been completed
                if (!curEvent.isCompleted()) {
                    // Complete the event and set the end time
                    curEvent.setEndTime(getCurrentTime());

                    // Notify all listeners of event completion
                    for (LatencyMetricEventCompleteListener listener : mListeners) {
                        // Null listeners can be registered, so they are skipped rather than
                        // called.
                        if (null != listener) {
                            listener.onEventComplete(event);
                        }
                    }
                }

                // Stops at the newest matching entry even if it was already complete, so older
                // open entries for that event stay open.
                break;
            }
        }
    }

    /**
     * Gather up all the collected events and post the metrics then clear all events from the log.
     */
    public void collectAllLatencyMetrics() {
        // Null when the log is empty; empty when nothing in it has completed.
        List<LatencyData> latencyDataList = getAllLatencyData();
        if (null != latencyDataList && !latencyDataList.isEmpty()) {
            mPostService.postLatencyMetrics(latencyDataList);

            // Runs only after a post, and drops incomplete entries too; with nothing completed the
            // log, open entries included, is kept.
            mLogEvents.clear();
        }
    }

    /**
     * Get the latency data for all events in the list that have been completed
     *
     * @return All of the latency data for every enqueued event that has been completed.
     */
    private List<LatencyData> getAllLatencyData() {
        // Stays null when there are no entries, which the caller treats as nothing to post.
        List<LatencyData> latencyList = null;

        // If there are events in the log
        if (null != mLogEvents && 0 != mLogEvents.size()) {
            latencyList = new ArrayList<>();

            // For every event in the log
            for (LatencyEvent event : mLogEvents) {
                // If the event is completed
                if (event.isCompleted()) {
                    // Record the latency data for the event
                    latencyList.add(new LatencyData(event.getEvent(), event.getLoadTime()));
                }
            }
        }

        return latencyList;
    }

    /**
     * A simple function to get the current time.
     *
     * @return Milliseconds since boot.
     */
    protected long getCurrentTime() {
        // Time since boot, which keeps counting in deep sleep and does not jump when the wall
        // clock changes.
        return SystemClock.elapsedRealtime();
    }

    public LatencyMetric start(LatencyMetricType latencyType, String nondetailMetricsType) {
        return new LatencyMetric(latencyType, nondetailMetricsType);
    }

    /**
     * The first checkout item's ASIN is kept with the metric.
     */
    public LatencyMetric start(LatencyMetricType latencyType, List<CheckoutItem> checkoutItems) {
        return new LatencyMetric(latencyType,
                checkoutItems == null || checkoutItems.isEmpty() ? null : checkoutItems.get(0).getAsin());
    }

    public void finish(LatencyMetric latencyMetric, LatencyMetricStatus latencyMetricStatus) {
        latencyMetric.markComplete();
    }

    /**
     * Queues a Minerva latency event; names outside the latency allow list are dropped.
     */
    public void recordLatencyEvent(String metricName, Long latencyInMillis, String status) {
        MetricEvent minervaMetric = mMetricsPostingService.createMinervaMetricEvent(metricName, "MINERVA_LATENCY");
        if (minervaMetric != null && latencyInMillis != null) {
            minervaMetric.addLong("eventDuration", latencyInMillis);
            minervaMetric.addString("metricEventEnum", metricName);
            minervaMetric.addString("metricStatus", status);
            synchronized (mMinervaLatencyEvents) {
                mMinervaLatencyEvents.add(minervaMetric);
            }
        }
    }

    /**
     * Queues the completed metric under its full name, suffix included.
     */
    public void addCompletedLatencyMetric(LatencyMetric latencyMetric) {
        recordLatencyEvent(latencyMetric.getMetricName(), latencyMetric.getLatencyInMillis(), latencyMetric.getName());
    }

    public void submitAllCompletedLatencyMetrics() {
        ArrayList<MetricEvent> events;
        synchronized (mMinervaLatencyEvents) {
            if (mMinervaLatencyEvents.isEmpty()) {
                return;
            }
            events = new ArrayList<>(mMinervaLatencyEvents);
            mMinervaLatencyEvents.clear();
        }
        mMetricsPostingService.postMinervaMetrics(events);
    }

    /**
     * Helper class to hold values for enqueued events
     */
    private class LatencyEvent {

        private final LatencyMetricEvent mEvent;
        private final long mStartTime;
        private long mEndTime;
        private boolean mCompleted;

        LatencyEvent(LatencyMetricEvent event, long startTime) {
            mEvent = event;
            mStartTime = startTime;
            // Marks the entry as not yet completed; mCompleted, not this value, is what is
            // checked.
            mEndTime = (long)-1;
            mCompleted = false;
        }

        public LatencyMetricEvent getEvent() {
            return mEvent;
        }

        public long getStartTime() {
            return mStartTime;
        }

        public long getEndTime() {
            return mEndTime;
        }

        public void setEndTime(long endTime) {
            this.mEndTime = endTime;
            this.mCompleted = true;
        }

        public boolean isCompleted() {
            return mCompleted;
        }

        public long getLoadTime() {
            // Start 1000 and end 1350 give 350 ms; incomplete entries give -1.
            return (mCompleted ? mEndTime - mStartTime : (long) -1);
        }
    }
}
