package com.amazon.shoptv.service;

import android.content.Context;
import android.util.Log;

import com.amazon.client.metrics.Channel;
import com.amazon.client.metrics.ClickStreamMetricsEvent;
import com.amazon.client.metrics.MetricEventType;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.client.metrics.Priority;
import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.minerva.client.api.Predefined;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.MinervaMetricsFactory;
import com.amazon.shoptv.platform.metrics.MinervaMetricsUtil;
import com.amazon.shoptv.platform.util.ThreePAppUtil;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class MetricsPostingService implements ApplicationComponent {

    private static final String TAG = MetricsPostingService.class.getCanonicalName();

    @Inject
    MetricsFactory mMetricsFactory;

    @Inject
    MinervaMetricsFactory mMinervaMetricsFactory;

    @Inject
    PlatformInfo mPlatformInfo;

    @Inject
    Context mContext;

    public void start() {
        // as part of initialization, get the handle to minerva client so that it is set up at start up
        getMinervaClient();
    }

    private MetricsFactory getMetricsFactory() {
        return mMetricsFactory;
    }

    private AmazonMinerva getMinervaClient() {
        return mMinervaMetricsFactory.getMetricsFactory();
    }

    /**
     * Method to obtain the program name from device {@link Context}. In case the {@link Context} is null, an empty
     * program name suffix is used
     * @return program name
     */
    public String getProgramName() {
        // A 2P app that also has the first 3P app installed reports as SHOPTV3P1 instead of
        // SHOPTV2P.
        if (mContext != null && ThreePAppUtil.isTwoPApp(mContext) && ThreePAppUtil.isThreePAppOneInstalled(mContext)) {
            return "SHOPTV3P1";
        }

        // Gives "SHOPTV" with a null context, otherwise "SHOPTV3P" or "SHOPTV2P".
        return "SHOPTV"
                + (mContext == null ? "" : ThreePAppUtil.isThreePApp(mContext) ? "3P" : "2P");
    }

    /**
     * Create a valid MetricEvent or null
     * @param shortSchemaName The short Schema Name supplied by the caller.
     * @param shortGroupName The short Group Name supplied by the caller.
     * @return Metric Event or Null if either One is invalid(null or Not Found)
     */
    public MetricEvent createMinervaMetricEvent(String shortSchemaName, String shortGroupName) {

        String groupID = MinervaMetricsUtil.getMetricGroupID(shortGroupName);
        // The schema ID depends on both short names, so the same schema name can resolve
        // differently under different groups.
        String schemaID = MinervaMetricsUtil.getMetricSchemaID(shortSchemaName, shortGroupName);

        // A blank or unknown group or schema yields null, so callers must null-check before
        // posting.
        if (StringUtils.isBlank(groupID) || StringUtils.isBlank(schemaID)) {
            return null;
        }
        MetricEvent metricEvent = new MetricEvent(groupID, schemaID);

        addGlobalAttributes(metricEvent);

        return metricEvent;
    }

    /**
     * Posts new metrics to minerva
     * @param metricEvents metric event to record
     */
    public void postMinervaMetrics(ArrayList<MetricEvent> metricEvents) {
        // Any exception stops the loop, so events after the failing one are not recorded. A null
        // list also lands in the catch. The failure is logged at info level and not rethrown.
        try {
            AmazonMinerva client = getMinervaClient();
            for (MetricEvent metricEvent : metricEvents) {
                client.record(metricEvent);
            }
        } catch (Exception ex) {
            Log.i(TAG, "postMinervaMetrics: Exception uploading minerva metrics "+ex.getMessage());
        }
    }

    /**
     * Create a new clickstream metric event instance
     * @return new ClickStreamMetricsEvent instance
     */
    public ClickStreamMetricsEvent createClickStreamMetricEvent() {
        // The program name is read at creation time, so it reflects the context as it is when the
        // event is made.
        return getMetricsFactory().createClickStreamMetricEvent(getProgramName(), "MetricsPostingService", MetricEventType.AGGREGATING);
    }

    /**
     * Adds a new clickstream metric event to be dispatched
     * @param metricEvent metric event to dispatch
     * @param priority metric priority
     * @param channel metric channel
     */
    public void postClickStreamMetrics(ClickStreamMetricsEvent metricEvent, Priority priority, Channel channel) {
        getMetricsFactory().record(metricEvent, priority, channel);
    }

    /**
     * Method to add all global attributes to minerva metrics
     * @param metricEvent metric Event to add
     */
    private void addGlobalAttributes(MetricEvent metricEvent){
        // Every Minerva event carries the program name, the app version code as a string, the
        // marketplace and the device type.
        if (metricEvent != null) {
            metricEvent.addString("serviceName", getProgramName());
            metricEvent.addString("ShopTVAppVersion", String.valueOf(mPlatformInfo.getVersionCode()));
            metricEvent.addPredefined(Predefined.MARKETPLACE_ID);
            metricEvent.addPredefined(Predefined.DEVICE_TYPE);
        }
    }

}
