package com.amazon.shoptv.platform.metrics.latency;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

class UserInteractionLatencyHandler extends PageLoadLatencyHandler {

    public UserInteractionLatencyHandler(MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger) {
        super(mobileAnalyticsMetricsLogger);
    }

    /**
     * If abandoned, mark the metric complete. If cancelled, record the event once.
     * @param metric to be verified
     * @param component components receiving the call back
     * @param event call to be parsed
     */
    @Override
    public void notifyEvent(PageLoadMetric metric, PageLoadLatencyComponent component, String event) {
        // Unlike the base class, late events are ignored without recording an impression.
        if (!mMetricToLatencyDataMap.containsKey(metric)) {
            return;
        }

        // Abandonment reports the metric and removes it. The cancelled check below then returns.
        if ("_Abandoned_Before_Complete".equals(event)) {
            markComplete(metric, "_Abandoned_Before_Complete");
        }

        // Success and failure events are ignored entirely by this handler.
        if (!"_Service_Cancelled".equals(event)) {
            return;
        }

        // for user interaction it is only marked on cancellation
        if (mMetricToLatencyDataMap.get(metric).mIsUserInteractionRecorded) {
            // This flag limits the cancelled report to once per metric.
            return;
        }
        mMetricToLatencyDataMap.get(metric).mIsUserInteractionRecorded = true;
        // markEvent is used instead of markComplete, so the metric stays registered and a later
        // abandon can still report it.
        markEvent(metric, "_Service_Cancelled");
    }

    /**
     * Get the page load latency type for the page
     *
     * @return the page load latency type for the page
     */
    @Override
    protected String getPageLoadLatencyType() {
        // This must match the "UI" key in PageLoadMetricsController.start().
        return "UI";
    }
}
