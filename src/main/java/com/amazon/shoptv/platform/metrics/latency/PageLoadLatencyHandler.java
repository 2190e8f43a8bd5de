/*
 * Tracks each registered page-load metric's pending components and reports the metric through the
 * analytics logger once they have all finished and no more can be added. registerNewMetric creates
 * the per-metric state, addComponents fills the pending set, and markUpdateComplete closes it to
 * further additions. notifyEvent counts successes and failures, and verifyAndMarkComplete removes
 * finished components. Once the set is empty and closed, it logs each tag's slowest component
 * latency, then the metric's own latency, and drops the metric from the map. Events that arrive
 * after a metric has left the map are reported as action impressions.
 */
package com.amazon.shoptv.platform.metrics.latency;

import android.util.Log;

import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.util.StringUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

abstract class PageLoadLatencyHandler {
    private static final String TAG = PageLoadLatencyHandler.class.getCanonicalName();
    private final MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    /**
     * Presence of a key means the metric is still open for this handler; entries are removed on
     * completion or abandonment, and the concurrent map lets notify and add calls from different
     * threads share it.
     */
    protected Map<PageLoadMetric, PageLoadLatencyData> mMetricToLatencyDataMap;

    /**
     * Mutable state for one metric, reached only through the handler's map entry for that metric.
     */
    protected static class PageLoadLatencyData {
        /**
         * Components still awaited; verifyAndMarkComplete removes each one as its event arrives.
         */
        private Set<PageLoadLatencyComponent> mPageLoadLatencyComponent;
        /**
         * Timing data for every added component; entries stay after completion, and re-adding an
         * equal component replaces its data.
         */
        private Map<PageLoadLatencyComponent, PageLoadComponentLatencyData> mComponentToLatencyMap;
        /**
         * Keyed by component tag; keeps the completed component with the largest latency, so each
         * tag yields one logged latency. Example: two "X" components finishing at 120 and 300 ms
         * leave the 300 ms one.
         */
        private Map<String, PageLoadComponentLatencyData> mCompletedComponentMaximimLatency;
        /**
         * Until markUpdateComplete sets this false, the metric cannot complete even with an empty
         * pending set, and addComponents keeps accepting components.
         */
        private boolean mHasMoreComponentsAddition = true;

        /**
         * Set by a subclass so that its cancelled event is recorded once per metric.
         */
        protected boolean mIsUserInteractionRecorded = false;
        /**
         * Together with the failure counter this decides the final status reported on completion.
         */
        private AtomicInteger mComponentsSuccessCounter;
        private AtomicInteger mComponentsFailureCounter;

        PageLoadLatencyData() {
            // Concurrent set view, so components can be added and removed from different threads
            // without external locking.
            mPageLoadLatencyComponent = Collections.newSetFromMap(new ConcurrentHashMap<PageLoadLatencyComponent, Boolean>());
            mComponentToLatencyMap = new ConcurrentHashMap<>();
            mCompletedComponentMaximimLatency = new ConcurrentHashMap<>();
            mComponentsSuccessCounter = new AtomicInteger();
            mComponentsFailureCounter = new AtomicInteger();
        }
    }

    public PageLoadLatencyHandler(final MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger) {
        mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
        mMetricToLatencyDataMap = new ConcurrentHashMap<>();
    }

    /**
     * Uses put, so registering the same metric again discards its earlier components, counters and
     * latencies.
     */
    public void registerNewMetric(PageLoadMetric metric) {
        mMetricToLatencyDataMap.put(metric, new PageLoadLatencyData());
    }

    public void notifyEvent(PageLoadMetric metric, PageLoadLatencyComponent component, String eventWithStatus) {
        // Reached for metrics never registered here, already completed, or abandoned.
        if (!mMetricToLatencyDataMap.containsKey(metric)) {
            // Only component events are reported, and only when this handler never recorded a
            // completion time, which is the abandoned case; late events for a completed metric are
            // dropped silently.
            if (!metric.isComplete(getPageLoadLatencyType()) && component != null) {
                final ActionImpressionMetric actionImpressionMetric = new ActionImpressionMetric(ActionImpressionMetricType.COMPONENT_NOTIFY_EVENT_AFTER_ABANDON);
                // Message is the handler type, latency type name, component tag and event joined
                // by ":".
                actionImpressionMetric.addAttributeAllowNull("developerMessage",
                        StringUtils.concatenateWithSeparator(":", getPageLoadLatencyType(), metric.getLoadLatencyType().getName(), component.getTag(), eventWithStatus));
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(actionImpressionMetric);
            }
            return;
        }

        // Switching on a String throws NullPointerException for a null event.
        switch (eventWithStatus) {
            case "_Abandoned_Before_Complete":
                // Drops the state without logging anything, so later events for this metric take
                // the abandoned-report branch above.
                removeMetricFromMap(metric);
                return;

            // The component stays in the pending set, so a cancelled component keeps the metric
            // from completing.
            case "_Service_Cancelled":
                // do nothing
                return;

            case "_Service_Success":
                // Component may be null for metric-level events; the count still rises, but only
                // the completion check runs.
                mMetricToLatencyDataMap.get(metric).mComponentsSuccessCounter.incrementAndGet();
                verifyAndMarkComplete(metric, component);
                return;

            case "_Service_Failure":
                mMetricToLatencyDataMap.get(metric).mComponentsFailureCounter.incrementAndGet();
                verifyAndMarkComplete(metric, component);
                return;

            default:
                // Any other event counts as both success and failure, so it alone yields
                // "_Service_Partial_Success".
                mMetricToLatencyDataMap.get(metric).mComponentsFailureCounter.incrementAndGet();
                mMetricToLatencyDataMap.get(metric).mComponentsSuccessCounter.incrementAndGet();
                verifyAndMarkComplete(metric, component);
                return;
        }
    }

    /**
     * public method to mark a metric completed
     *
     * @param metric update the metric is completed
     */
    public void markUpdateComplete(PageLoadMetric metric) {
        // Reports a late completion for any metric no longer in the map, including one that
        // already completed normally.
        if (!mMetricToLatencyDataMap.containsKey(metric)) {
            final ActionImpressionMetric actionImpressionMetric = new ActionImpressionMetric(ActionImpressionMetricType.METRIC_COMPLETE_AFTER_ABANDONED);
            actionImpressionMetric.addAttributeAllowNull("developerMessage",
                    StringUtils.concatenateWithSeparator(":", getPageLoadLatencyType(), metric.getLoadLatencyType().getName()));
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(actionImpressionMetric);
            return;
        }

        // Closing additions first lets the check below complete a metric whose components have all
        // already finished.
        mMetricToLatencyDataMap.get(metric).mHasMoreComponentsAddition = false;
        verifyAndMarkComplete(metric, null);
    }

    /**
     * private method to verify if the metric is completed and if so, marks complete
     * Assumption 1: Method is entered only when metric is in map
     *
     * @param metric    verify the metric is completed
     * @param component component to be removed from the tracking list for this metric
     */
    private synchronized void verifyAndMarkComplete(PageLoadMetric metric, PageLoadLatencyComponent component) {
        // Another thread may have completed the metric while this one waited for the lock.
        if (!mMetricToLatencyDataMap.containsKey(metric)) {
            return;
        }
        // Live set from the map entry, so the removal below is visible to later checks and to
        // addComponents.
        Set<PageLoadLatencyComponent> events = mMetricToLatencyDataMap.get(metric).mPageLoadLatencyComponent;

        if (component != null) {
            // Removing a component that is not pending changes nothing, so a repeated event does
            // not complete the metric early.
            events.remove(component);
            Log.d(TAG, "Metric : " + metric.getName() + " | Component completed: " + component.getTag());

            final PageLoadComponentLatencyData completedComponentLatencyData = mMetricToLatencyDataMap.get(metric).mComponentToLatencyMap.get(component);
            // Null when the component was never added through addComponents for this metric.
            if (completedComponentLatencyData != null) {
                // Marked complete before its latency is read for the comparison below.
                completedComponentLatencyData.markComplete();

                PageLoadComponentLatencyData maximumPageLoadComponentLatencyData = mMetricToLatencyDataMap.get(metric).mCompletedComponentMaximimLatency.get(completedComponentLatencyData.getTag());
                // Replaces when nothing is stored, the stored latency is null, or the new one is
                // larger. Example: stored 200 ms, new 350 ms replaces it; new 150 ms does not.
                if (maximumPageLoadComponentLatencyData == null
                        || maximumPageLoadComponentLatencyData.getLatencyInMilliseconds() == null
                        || maximumPageLoadComponentLatencyData.getLatencyInMilliseconds() < completedComponentLatencyData.getLatencyInMilliseconds()) {
                    mMetricToLatencyDataMap.get(metric).mCompletedComponentMaximimLatency.put(completedComponentLatencyData.getTag(), completedComponentLatencyData);
                }
            }
        }

        // Both conditions must clear: additions closed by markUpdateComplete and no component left
        // pending.
        if (mMetricToLatencyDataMap.get(metric).mHasMoreComponentsAddition || !events.isEmpty()) {
            // not all components are completed or not all components are added to the metric
            return;
        }

        // No failures gives success; failures without successes give failure; both give partial
        // success. Example: 3 successes and 1 failure report "_Service_Partial_Success"; zero
        // components and zero counts report success.
        String finalStatus = "_Service_Success";
        if (mMetricToLatencyDataMap.get(metric).mComponentsFailureCounter.get() > 0) {
            finalStatus = "_Service_Failure";
            if (mMetricToLatencyDataMap.get(metric).mComponentsSuccessCounter.get() > 0) {
                finalStatus = "_Service_Partial_Success";
            }
        }

        // Component latencies must be logged first, because markComplete removes the map entry
        // that logComponentLatencies reads.
        logComponentLatencies(metric, finalStatus);
        markComplete(metric, finalStatus);
    }

    /**
     * public method to add components to map
     *
     * @param metric metric to add the components to
     * @param components components to be added to track for payload completion.
     */
    public void addComponents(PageLoadMetric metric, List<PageLoadLatencyComponent> components) {

        // Unknown, completed or abandoned metrics ignore additions.
        if (!mMetricToLatencyDataMap.containsKey(metric)) {
            return;
        }

        // After markUpdateComplete, further components are dropped without being tracked.
        if (!mMetricToLatencyDataMap.get(metric).mHasMoreComponentsAddition) {
            return;
        }

        Set<PageLoadLatencyComponent> metricComponents = mMetricToLatencyDataMap.get(metric).mPageLoadLatencyComponent;
        Map<PageLoadLatencyComponent, PageLoadComponentLatencyData> componentLatencyDatas = mMetricToLatencyDataMap.get(metric).mComponentToLatencyMap;

        // Latency data is stored before the components join the pending set, so any pending
        // component already has data when its event arrives.
        for (PageLoadLatencyComponent component : components) {
            componentLatencyDatas.put(component, new PageLoadComponentLatencyData(component));
        }
        metricComponents.addAll(components);
    }


    /**
     * Handler type string, used as the key for the metric's completion time and in every log and
     * developer message.
     */
    protected abstract String getPageLoadLatencyType();

    /**
     * paga load event callback to mark an event success, failure or something else
     *
     * @param metric     metric to be marked
     * @param finalEvent event success, failure, or something else
     */
    protected void markEvent(PageLoadMetric metric, String finalEvent) {

        // DEFAULT metrics record no completion time here, so isComplete stays false for this
        // handler.
        if (LoadLatencyType.DEFAULT.equals(metric.getLoadLatencyType())) {
            return;
        }

        // Stores the elapsed time under this handler's type, which makes isComplete true for it
        // afterwards.
        Long latencyInMilliseconds = metric.markComplete(getPageLoadLatencyType());
        LatencyMetric latencyMetric = new LatencyMetric(metric.getLoadLatencyType(), latencyInMilliseconds);

        Log.d(TAG, "Metric event : " + metric.getName() + " | Type: " + getPageLoadLatencyType() + " | Status = " + finalEvent);

        // Passes the metric's additional data, whereas component latencies pass the metric's name.
        mMobileAnalyticsMetricsLogger.recordLatencyMetric(latencyMetric, metric.getAdditionalData(), getPageLoadLatencyType(), finalEvent);
    }

    /**
     * callback method to send a metric completed
     *
     * @param metric metric to be sent to mobile analytics
     */
    protected void markComplete(PageLoadMetric metric, String finalEvent) {
        Log.d(TAG, "Metric complete : " + metric.getLoadLatencyType().getName() + " | Type: " + getPageLoadLatencyType() + " | Status = " + finalEvent);
        // Recording the completion time before removal makes later events for this metric count as
        // completed rather than abandoned.
        markEvent(metric, finalEvent);
        removeMetricFromMap(metric);
    }

    protected void removeMetricFromMap(PageLoadMetric metric) {
        mMetricToLatencyDataMap.remove(metric);
    }

    // log latencies from component to map
    private void logComponentLatencies(PageLoadMetric metric, String finalEvent) {
        // One entry per component tag, holding that tag's slowest completed component.
        for (PageLoadComponentLatencyData latencyData : mMetricToLatencyDataMap.get(metric).mCompletedComponentMaximimLatency.values()) {
            Long latencyInMilliseconds = latencyData.getLatencyInMilliseconds();
            // Components with no measured latency are skipped rather than logged.
            if (latencyInMilliseconds == null) {
                continue;
            }
            LatencyMetric latencyMetric = new LatencyMetric(latencyData.getLatencyMetricType(), latencyInMilliseconds);
            // ASIN may be null; the attribute is added either way.
            latencyMetric.addAttributeAllowNull("asin", latencyData.getAsin());
            Log.d(TAG, "Metric : " + metric.getName() + " | Component completed: " + latencyMetric.getName() + " | Latency = " + latencyInMilliseconds);
            mMobileAnalyticsMetricsLogger.recordLatencyMetric(latencyMetric, metric.getName(), getPageLoadLatencyType(), finalEvent);
        }
    }
}
