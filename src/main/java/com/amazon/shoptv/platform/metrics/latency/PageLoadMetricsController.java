package com.amazon.shoptv.platform.metrics.latency;

import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * APIs to register a new page load metric, add components and notify events triggered by the service layer
 */
@Singleton
public class PageLoadMetricsController implements ApplicationComponent {
    /**
     * Entry point that fans metrics and events out to every registered handler.
     */
    private static final String TAG = PageLoadMetricsController.class.getCanonicalName();
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    PlatformInfo mPlatformInfo;
    /**
     * Keys "ATF", "CF" and "UI" are the only valid componentsTag and pageType values. An unknown
     * key makes get return null and the call then fails.
     */
    private Map<String, PageLoadLatencyHandler> mPageLoadLatencyHandler;
    /**
     * Each component is mapped to the metric it was added to. The entry is removed on the first
     * event, so each component's event is handled once.
     */
    private Map<PageLoadLatencyComponent, PageLoadMetric> mComponentToPageLoadMetricMap;

    /**
     * Initializes the page latency handler map
     */
    @Override
    public void start() {
        // Both maps are created here, so every other method requires start() to have run first.
        mPageLoadLatencyHandler = new ConcurrentHashMap<>();
        mComponentToPageLoadMetricMap = new ConcurrentHashMap<>();
        mPageLoadLatencyHandler.put("ATF", new ATFLatencyHandler(mMobileAnalyticsMetricsLogger));
        mPageLoadLatencyHandler.put("CF", new CFLatencyHandler(mMobileAnalyticsMetricsLogger));
        mPageLoadLatencyHandler.put("UI", new UserInteractionLatencyHandler(mMobileAnalyticsMetricsLogger));
    }

    /**
     * API to register a new metric. Should be called when service calls are getting triggered.
     *
     * @param metricType page load metric event type
     * @return the registered metric
     */
    public PageLoadMetric register(LoadLatencyType metricType) {
        PageLoadMetric pageLoadMetric = new PageLoadMetric(metricType);

        // Every handler receives the same metric instance and tracks it independently.
        for (String pageType : mPageLoadLatencyHandler.keySet()) {
            mPageLoadLatencyHandler.get(pageType).registerNewMetric(pageLoadMetric);
        }

        return pageLoadMetric;
    }

    /**
     * Adding components to track against the metric for the given handler type.
     *
     * @param metric      Metric to which the components are added to track for payload completion.
     * @param componentsTag latency handler type to add list of passed in components with
     * @param components  components to be added to track for payload completion.
     */
    public void addComponents(PageLoadMetric metric, String componentsTag, List<PageLoadLatencyComponent> components) {
        if (components == null || components.isEmpty()) {
            return;
        }

        PageLoadLatencyHandler pageLoadLatencyHandler = mPageLoadLatencyHandler.get(componentsTag);
        // This skips handlers that have already reported this metric.
        if (metric.isComplete(pageLoadLatencyHandler.getPageLoadLatencyType())) {
            // metric is completed
            return;
        }
        for (PageLoadLatencyComponent component : components) {
            // A component already mapped to another metric is remapped to this one.
            mComponentToPageLoadMetricMap.put(component, metric);
        }
        pageLoadLatencyHandler.addComponents(metric, components);
    }

    /**
     * Notify event callback by service layer to track component status
     *
     * @param component component to register event for. The component should be registered earlier with the
     *                  metric and message to track
     * @param event     event to notify by the service layer
     */
    public void notifyEvent(PageLoadLatencyComponent component, String event) {
        if (component == null) {
            return;
        }

        // remove() makes later events for the same component be dropped.
        PageLoadMetric metric = mComponentToPageLoadMetricMap.remove(component);
        if (metric == null) {
            return;
        }

        for (String pageType : mPageLoadLatencyHandler.keySet()) {
            // The event reaches every handler, including ones the component was never added to.
            // Their counters still change.
            mPageLoadLatencyHandler.get(pageType).notifyEvent(metric, component, event);
        }
    }

    /**
     * Notify event callback by service layer to send the metric if managed
     *
     * @param metric Metric to notify and check completion for.
     * @param event  event to notify by the service layer
     */
    public void notifyEvent(PageLoadMetric metric, String event) {
        // A null component means an abandon event drops the metric from every handler.
        for (String pageType : mPageLoadLatencyHandler.keySet()) {
            mPageLoadLatencyHandler.get(pageType).notifyEvent(metric, null, event);
        }
    }

    /**
     * mark metric as updated complete
     *
     * @param metric metric to be check update is complete
     * @param pageType page type to update complete for.
     */
    public void markUpdateComplete(PageLoadMetric metric, String pageType) {
        // pageType must be one of the keys registered in start().
        mPageLoadLatencyHandler.get(pageType).markUpdateComplete(metric);
    }
}
