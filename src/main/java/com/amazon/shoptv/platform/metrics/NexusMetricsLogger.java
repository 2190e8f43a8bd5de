package com.amazon.shoptv.platform.metrics;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazon.client.metrics.nexus.EventUploadService;
import com.amazon.client.metrics.nexus.MetadataType;
import com.amazon.client.metrics.nexus.NexusEventRecorder;
import com.amazon.client.metrics.nexus.RecorderConfig;
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceFailableCallback;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.util.AppSessionMetricUtil;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.SushiService;
import com.amazon.shoptv.service.WebLabService;
import com.google.common.collect.ImmutableSet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

import telritra.main;

/**
 * A singleton to record Nexus metrics. We get a marketplace id, session id and Weblabs map from the login information
 * and record those with each Nexus metric. We use a concurrent queue to record metrics if the login information
 * has not been fetched when a metric is recorded, and log those metric immediately once we get all the required
 * information.
 */

@Singleton
public class NexusMetricsLogger implements ApplicationComponent {

    @Inject
    Context mContext;

    @Inject
    WebLabService mWebLabService;

    @Inject
    SushiService mSushiService;

    @Inject
    CustomerInfo mCustomerInfo;

    @Inject
    PlatformInfo mPlatformInfo;

    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;

    @Inject
    Authentication mAuthentication;

    @Inject
    ErrorLogger mErrorLogger;

    private static final String TAG = NexusMetricsLogger.class.getCanonicalName();
    // Nexus Schema Constants
    private static final String SCHEMA_ID = "telritra.main.1";
    private static final String PRODUCER_ID = "shoptv-firetv";

    /**
     * Metrics for marketplaces in this set get no customer id, app session id or MAP session id.
     * The match is on the exact id string.
     */
    private static final Set<String> DMA_MARKETPLACE_ID = ImmutableSet.of("A1PA6795UKMFR9");

    // DateFormat for timestamp
    static final DateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    // Preferred marketplace ID
    String mPreferredMarketplaceId = null;
    // Map session ID
    String mMapSessionId = null;
    // Weblab Map
    Map<CharSequence, CharSequence> mWeblabsMap = null;

    /**
     * This stays null until start runs, and every record path uses it, so start must run before
     * any metric is recorded or flushed.
     */
    EventRecorder mNexusEventRecorder;

    /**
     * Concurrent Queue to queue metrics if the login information has not been fetched.
     */
    ConcurrentLinkedQueue<main.Builder> mMetricQueue = new ConcurrentLinkedQueue<>();

    /**
     * Code to run at application start.
     */

    public void start(){
        Log.d(TAG, "start");
        // The recorder is created before the fetch chain because a failed fetch flushes the queue
        // through it.
        mNexusEventRecorder = new EventRecorder(mContext, PRODUCER_ID);
        // This begins the chain: marketplace id, then MAP session id, then weblabs. A failure at
        // any step flushes the queue.
        fetchPreferredMarketplaceId();
    }

    /**
     * This should only be used for testing in debug builds
     * @param metric
     * @param customerId
     * @param appName
     * @param timestamp
     */
    public void testRecordNexusMetric(NexusMetric metric, String customerId, String appName, String timestamp) {
        // This throws outside debug builds, so test metrics never go into production data.
        if (!mPlatformInfo.isDebugBuild()) {
            throw new IllegalStateException("This method should not be called in production builds. please use recordNexusMetric method");
        }
        String messageId = generateMessageID();
        main.Builder builder = main.newBuilder()
                // Explicit Main Fields
                .setSchemaId(SCHEMA_ID)
                .setProducerId(PRODUCER_ID)
                .setTimestamp(timestamp)
                .setMessageId(messageId)
                // This is only used for testing in debug builds, so the debug build flag is set to true
                .setIsDebugBuild(true)
                .setAppSessionId(AppSessionMetricUtil.getAppSessionID())
                // Event Type Specific Fields
                .setCustomerId(customerId)
                .setMapSessionId(mMapSessionId)
                .setWeblabs(null)
                .setMarketplaceId(null)
                .setAppName(appName)
                .setAppVersion(null)
                .setAppIngress(null)
                .setOsVersion(null)
                .setDeviceTypeId(mPlatformInfo.getDeviceType().getDeviceId())
                .setRuntimeDependencies(null)
                .setMetricName(metric.getName())
                .setStringAttributes(constructStringAttributesMap(metric))
                .setDoubleAttributes(constructDoubleAttributesMap(metric));
        // The metric is recorded at once, whatever the login state. Marketplace id and weblabs are
        // always null here, and nothing is queued.
        mNexusEventRecorder.record(builder.build(), MetadataType.CUSTOMER_LINKABLE);
        if (mPlatformInfo.isDebugBuild()){
            Log.i(TAG, "TEST METRIC - Nexus FireTV metric with MessageId = " + messageId + " is recorded.");
        }
    }

    /**
     * Builds a metric with the current time and a fresh message id. It is recorded now if
     * marketplace id, MAP session id and weblabs are all known; otherwise it is queued until the
     * fetch chain ends.
     */
    public void recordNexusMetric(NexusMetric metric) {
        String messageId = generateMessageID();
        main.Builder builder = main.newBuilder()
                // Explicit Main Fields
                .setSchemaId(SCHEMA_ID)
                .setProducerId(PRODUCER_ID)
                .setTimestamp(sDateFormat.format(new Date()))
                .setMessageId(messageId)
                .setIsDebugBuild(mPlatformInfo.isDebugBuild())
            // Event Type Specific Fields
                .setAppName(mContext.getPackageName())
                .setAppVersion(mPlatformInfo.getVersionCode().toString())
                .setAppIngress(AppSessionMetricUtil.getAppIngress())
                .setOsVersion(mPlatformInfo.getFireOSVersion())
                .setDeviceTypeId(mPlatformInfo.getDeviceType().getDeviceId())
                .setRuntimeDependencies(null)
                .setMetricName(metric.getName())
                .setStringAttributes(constructStringAttributesMap(metric))
                .setDoubleAttributes(constructDoubleAttributesMap(metric));

        // If the user belongs to a DMA MarketPlace Id , Do not add customer Id to the metrics
        if (!DMA_MARKETPLACE_ID.contains(mPreferredMarketplaceId)) {
            // While the marketplace id is still null, the set does not contain it. So customer id
            // and app session id are set even on metrics that are later flushed under a DMA
            // marketplace.
            builder.setCustomerId(mCustomerInfo.getAmazonAccountId())
                    .setAppSessionId(AppSessionMetricUtil.getAppSessionID());
        }

        // If we have all the required login fields, we record the metrics
        // else we just queue the metrics in the mMetricQueue. The queued metrics are recorded
        // after the login information has been fetched
        if (mPreferredMarketplaceId != null && mWeblabsMap != null && mMapSessionId != null) {
            builder.setMarketplaceId(mPreferredMarketplaceId);
            // This applies the DMA exclusion to the MAP session id at record time.
            builder.setMapSessionId((DMA_MARKETPLACE_ID.contains(mPreferredMarketplaceId)
                    ? null : mMapSessionId ));
            builder.setWeblabs(mWeblabsMap);
            mNexusEventRecorder.record(builder.build(), MetadataType.CUSTOMER_LINKABLE);
            if (mPlatformInfo.isDebugBuild()){
                Log.i(TAG, "Nexus FireTV metric = " + builder.getMetricName() +
                        " with MessageId = " + messageId + " is recorded.");
            }
            // builder.build() is called again here, so the Sushi service gets its own built event.
            if(shouldRecordToAmazonLiveSushi(builder)){
                mSushiService.sendAmazonLiveNexusMetric(builder.build());
            }
        } else {
            // The builder is queued rather than a built event, so the three login fields can be
            // filled in at flush time.
            mMetricQueue.add(builder);
        }
    }

    private NexusMetric createSessionMetric(NexusActionMetricType actionMetricType){
        return new NexusMetric(actionMetricType);
    }

    /**
     * The copy is needed because Java generics won't pass a Map<String, Double> where a
     * Map<CharSequence, Double> is expected. Null metrics give null, and an empty map gives an
     * empty map.
     */
    private Map<CharSequence, Double> constructDoubleAttributesMap(NexusMetric metric) {
        if (metric.getMetrics() == null) {
            return null;
        }
        Map<CharSequence, Double> doubleAttributesMap = new HashMap<>();
        for (Map.Entry<String, Double> entry : metric.getMetrics().entrySet()) {
            doubleAttributesMap.put(entry.getKey(), entry.getValue());
        }
        return doubleAttributesMap;
    }

    /**
     * Same copy for string attributes. Entries with null values are kept.
     */
    private Map<CharSequence, CharSequence> constructStringAttributesMap(NexusMetric metric) {
        if (metric.getAttributes() == null) {
            return null;
        }
        Map<CharSequence, CharSequence> stringAttributesMap = new HashMap<>();
        for (Map.Entry<String, String> entry : metric.getAttributes().entrySet()) {
            stringAttributesMap.put(entry.getKey(), entry.getValue());
        }
        return stringAttributesMap;
    }

    /**
     * Clears the session data when the customer logs out / sessions change
     */
    public void clearAppSessionData(){
        // While any of these is null, new metrics are queued until the fetch chain runs again.
        mPreferredMarketplaceId = null;
        mMapSessionId = null;
        mWeblabsMap = null;
    }

    /**
     * Refreshes dependencies and logs the app session start metric.
     */
    public void refreshDependencies(){
        // This is recorded before the fetch. After clearAppSessionData it waits in the queue; if
        // the fields were never cleared, it goes out at once with the old values.
        recordNexusMetric(createSessionMetric(NexusActionMetricType.APP_SESSION_START));
        fetchPreferredMarketplaceId();
    }

    /**
     * Get preferred marketplace id
     */
    private void fetchPreferredMarketplaceId() {
        mPreferredMarketplaceService.getCurrentMarketplacePreferences(new PreferredMarketplaceFailableCallback<MarketplacePreferences>() {
            @Override
            public void onSuccess(MarketplacePreferences marketplacePreferences) {
                // Only success stores the id; on error the previous value is kept.
                mPreferredMarketplaceId = marketplacePreferences.getMarketplaceId();
                if(mPlatformInfo.isDebugBuild()) {
                    Log.i(TAG, "PreferredMarketplaceId = "
                        + mPreferredMarketplaceId + " obtained successfully");
                }
                // Proceeds to fetch the MAPSessionID
                fetchSessionID();
            }

            @Override
            public void onError(Exception e) {
                if(mPlatformInfo.isDebugBuild()) {
                    Log.i(TAG, "PreferredMarketplaceId error = " + e);
                }
                // The queue is flushed without waiting, so queued metrics go out with whichever of
                // the three fields are set, possibly none.
                logQueuedMetrics();
            }
        });
    }

    /**
     * This is useful when you do not want to wait for the metrics from being sent to nexus service but rather
     * want the metric to be sent immediately.
     */
    public void uploadAllMetrics(){
        // Queued builders are recorded first so the forced upload includes them.
        logQueuedMetrics();
        if (mPlatformInfo.isDebugBuild()){
            Log.i(TAG, "Sending an intent to force upload all Nexus metrics");
        }

        // This starts EventUploadService with the forced flag, using the same producer id the
        // recorder was built with.
        Intent intent = new Intent(mContext, EventUploadService.class);
        intent.setAction("com.amazon.client.metrics.nexus.action.UPLOAD_EVENTS");
        intent.putExtra("EXTRA_PRODUCER_ID", PRODUCER_ID);
        intent.putExtra("WIFI_ONLY_UPLOAD_CONFIG", 0);
        intent.putExtra("FORCED_UPLOAD", true);
        mContext.startService(intent);
    }

    /**
     * Fetches the MAPSessionID from the MAP cookies
     */
    private void fetchSessionID(){
        mAuthentication.getMapCookies(false, new Callback<String[]>() {
            @Override
            public void onSuccess(String[] mapCookies) {
                // The cookie at index 0 is taken as the MAP session id.
                String mapSessionID = mAuthentication.getCookie(0, mapCookies);
                if(mPlatformInfo.isDebugBuild()) {
                    Log.i(TAG, "MAPSessionID obtained successfully");
                }
                // This is set before getAllWeblabs so the flush at the end of that call sees it.
                mMapSessionId = mapSessionID;
                // Proceed to fetch weblabs
                getAllWeblabs();
            }

            @Override
            public void onError(Exception e) {
                if (mPlatformInfo.isDebugBuild()){
                    Log.e(TAG, "MAPSessionID error = " + e);
                }
                logQueuedMetrics();
            }

            @Override
            public void onCancel() {
                if (mPlatformInfo.isDebugBuild()){
                    Log.i(TAG, "MAPSessionID call cancelled");
                }
                logQueuedMetrics();
            }
        });
    }

    /**
     * Fetches the weblab treatments.
     */
    private void getAllWeblabs(){
        mWebLabService.getAllWeblabTreatments(false, new Callback<Map<String, Treatment>>() {
            @Override
            public void onSuccess(Map<String, Treatment> stringTreatmentMap) {
                Map<CharSequence, CharSequence> newWeblabsMap = new HashMap<>();
                for(Map.Entry<String, Treatment> entry: stringTreatmentMap.entrySet()){
                    // Treatments are stored as their toString text.
                    newWeblabsMap.put(entry.getKey(), entry.getValue().toString());
                }
                // The flipped metric is recorded only when an earlier map exists and differs. The
                // first fetch after start or clearAppSessionData records none. Map equality
                // ignores entry order.
                if (mWeblabsMap != null && !mWeblabsMap.equals(newWeblabsMap)) {
                    if (mPlatformInfo.isDebugBuild()) {
                        Log.i(TAG, "Weblab values have changed. Previous weblab map = "
                                + mWeblabsMap.toString() + ". Current weblab map = "
                                + newWeblabsMap.toString());
                    }
                    // This is recorded before mWeblabsMap is replaced, so if it goes out at once
                    // it carries the previous treatments.
                    recordNexusMetric(createSessionMetric(NexusActionMetricType.WEBLAB_TREATMENTS_FLIPPED));
                }
                mWeblabsMap = newWeblabsMap;
                if(mPlatformInfo.isDebugBuild()) {
                    Log.i(TAG, "Weblab info for " + mWeblabsMap.size()
                            + " weblabs obtained successfully");
                }

                // If we have all the required login fields, we log the metrics
                logQueuedMetrics();
            }

            @Override
            public void onError(Exception e) {
                if (mPlatformInfo.isDebugBuild()){
                    Log.e(TAG, "Weblab error = " + e);
                }
                logQueuedMetrics();
            }

            @Override
            public void onCancel() {
                if (mPlatformInfo.isDebugBuild()){
                    Log.i(TAG, "Weblab call cancelled");
                }
                logQueuedMetrics();
            }
        });
    }

    /**
     * Generates a random UUID to be set as the message ID
     * @return Random generated UUID String
     */
    private String generateMessageID(){
        return UUID.randomUUID().toString();
    }

    /**
     * Logs the metrics on the queue once we have the login information
     */
    private void logQueuedMetrics(){
        // Another thread can drain the queue between isEmpty and poll, so poll may return null;
        // the null check covers that.
        while(!mMetricQueue.isEmpty()){
            main.Builder builder = mMetricQueue.poll();
            if(builder != null){
                // Values set here replace any set at queue time. The customer id stays as it was
                // when the metric was queued, unless the marketplace is a DMA marketplace.
                builder.setMarketplaceId(mPreferredMarketplaceId);
                builder.setMapSessionId(DMA_MARKETPLACE_ID.contains(mPreferredMarketplaceId) ? null : mMapSessionId);
                if (DMA_MARKETPLACE_ID.contains(mPreferredMarketplaceId)) {
                    builder.setCustomerId(null)
                            .setAppSessionId(null);
                }
                builder.setWeblabs(mWeblabsMap);
                mNexusEventRecorder.record(builder.build(), MetadataType.CUSTOMER_LINKABLE);
                if (mPlatformInfo.isDebugBuild()){
                    Log.i(TAG, "Nexus FireTV metric with MessageId = " + builder.getMessageId() + " is recorded.");
                }
            }
        }
    }

    /**
     * @param builder metric builder
     * @return whether or not to send the metric to Amazon Live Service
     */
    private boolean shouldRecordToAmazonLiveSushi(main.Builder builder){
        // Matches "AmazonLive" anywhere in the map's text, ignoring case, in keys and values
        // alike; for example {page=amazonlive} matches. A null map never matches.
        return (builder.getStringAttributes() != null &&
                StringUtils.containsIgnoreCase(builder.getStringAttributes().toString(), "AmazonLive"));
    }

    /**
     * Holds the NexusEventRecorder obtained for one producer id; record passes events straight
     * through.
     */
    public class EventRecorder {
        private NexusEventRecorder mNexusEventRecorder;
        public EventRecorder(Context context, String producerId) {
            mNexusEventRecorder = NexusEventRecorder.get(RecorderConfig
                    .newBuilder(context, producerId)
                    .build());
        }
        public void record(main event, MetadataType metadataType){
            mNexusEventRecorder.record(event, metadataType);
        }
    }
}
