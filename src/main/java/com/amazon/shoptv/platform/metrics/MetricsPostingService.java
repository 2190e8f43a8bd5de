package com.amazon.shoptv.platform.metrics;

import android.content.Context;

import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.ClickStreamMetricsEvent;
import com.amazon.client.metrics.MetricEvent;
import com.amazon.client.metrics.MetricEventType;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.client.metrics.Priority;
import com.amazon.shoptv.mshopservice.MShopService;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A simple wrapper around {@link com.amazon.client.metrics.MetricsFactory} to create and post metric events
 */

@Singleton
public class MetricsPostingService {

    /**
     * Injected by field, so it is set only after the object is built.
     */
    @Inject
    MShopService mMShopService;

    @Inject
    Context mContext;

    /* Metrics Factory to create and record metric events, created lazily */
    MetricsFactory mMetricsFactory;

    private static final String HIT_TYPE = "pageHit";
    private static final String PAGE_TYPE = "Detail";
    private static final String SOURCE_NAME = "MetricsPostingService";
    private static final String PROGRAM_NAME = "SHOPTV";

    private static final String TAG = "ShopTV DCM";
    private static final String TEAM_NAME = "Mobile Shopping (ShopTV)";
    private static final String SITE_VARIANT = "Shopping on Fire TV";
    private static final String DATA_POINT_NAME = "ref-override";
    private static final String DP_PARSING_ERROR = "An error happened while parsing the Data Point";

    /**
     * Uses MetricsFactory to create metric event object and to add a timer for each latency entry
     *
     * records the metric event using {@link com.amazon.client.metrics.MetricsFactory#record(MetricEvent, Priority)}
     *
     * @param latencyList list contains collection of Latency metric event and data point value
     */

    public void postLatencyMetrics(final List<LatencyData> latencyList) {

        // Every public method creates the factory on first use, since any of them may be called
        // first.
        if (null == mMetricsFactory) {
            mMetricsFactory = AndroidMetricsFactoryImpl.getInstance(mContext);
        }

        // All entries go into one event as one timer each; an empty list records an event with no
        // timers.
        final MetricEvent metricEvent = createMetricEvent();

        // A null list throws here, after the factory has been created.
        for(LatencyData latencyData : latencyList) {
            metricEvent.addTimer(latencyData.getLatencyMetricEventName(), latencyData.getLatencyTime());
        }

        // Latency events are always recorded with high priority, whatever the caller wants.
        mMetricsFactory.record(metricEvent, Priority.HIGH);
    }

    /**
     * records user interaction events using
     * {@link com.amazon.client.metrics.MetricsFactory#record(ClickStreamMetricsEvent, Priority)}
     *
     * @param event clickstream metric event contains all meta data required for user interaction event
     * @param eventPriority priority of the click stream event
     */

    public void postClickStreamMetrics(final ClickStreamMetricsEvent event,
                                       final Priority eventPriority) {

        if (null == mMetricsFactory) {
            mMetricsFactory = AndroidMetricsFactoryImpl.getInstance(mContext);
        }

        // Unlike the other methods, the caller chooses the priority here.
        mMetricsFactory.record(event, eventPriority);
    }

    /**
     * Records each action impression event with high priority.
     *
     * @param actionImpressionEvents the events to record
     */
    public void postActionImpression(final MetricEvent... actionImpressionEvents) {
        if (null == mMetricsFactory) {
            mMetricsFactory = AndroidMetricsFactoryImpl.getInstance(mContext);
        }
        // Each event is recorded on its own; with no arguments nothing is recorded, but the
        // factory is still created.
        for (MetricEvent event : actionImpressionEvents) {
            mMetricsFactory.record(event, Priority.HIGH);
        }
    }

    /**
     * Returns Metric object for Latency Metric
     *
     * @return MetricEvent
     */
    MetricEvent createMetricEvent() {
        if (null == mMetricsFactory) {
            mMetricsFactory = AndroidMetricsFactoryImpl.getInstance(mContext);
        }
        // Program and source names tie these events to this service.
        return mMetricsFactory.createMetricEvent(PROGRAM_NAME, SOURCE_NAME);
    }

    /**
     * Returns metric object for Click Stream Metric
     *
     * @return ClickStreamMetricsEvent
     */
    ClickStreamMetricsEvent createClickStreamMetricEvent() {
        if (null == mMetricsFactory) {
            mMetricsFactory = AndroidMetricsFactoryImpl.getInstance(mContext);
        }
        // Aggregating type, unlike the plain events from createMetricEvent.
        return mMetricsFactory.createClickStreamMetricEvent(PROGRAM_NAME,
                SOURCE_NAME, MetricEventType.AGGREGATING);
    }

}
