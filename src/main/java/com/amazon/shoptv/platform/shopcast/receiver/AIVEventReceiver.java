/*
 * Receives Amazon video playback broadcasts and, when a chain of asynchronous checks all pass,
 * forwards the event to MQTTMessagingService. onReceive records an impression metric for every
 * broadcast that carries an action, then asks for the marketplace. Only US goes on to the
 * SHOPCAST_ENABLE weblab, only treatment T1 goes on to the supported-episode check, and only a
 * supported episode reaches the MBP customer check. Each step runs inside the previous step's
 * callback, so only the success path moves forward and any other outcome simply stops. After the
 * last check, continueForSupportedEpisode maps the action to a playback state and starts the
 * service with the event, asin, action and timecode as extras.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazon.shoptv.application.DaggerBroadcastReceiver;
import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceCallback;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.PushNotificationService;
import com.amazon.shoptv.service.WebLabService;

import javax.inject.Inject;

/**
 * BroadcastReceiver used for checking Amazon AIV events
 */
public class AIVEventReceiver extends DaggerBroadcastReceiver {

    private static final String TAG = AIVEventReceiver.class.getCanonicalName();

    /**
     * Filled by injectBroadcastReceiver; every broadcast with an action is recorded here before
     * any of the asynchronous checks start.
     */
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    ErrorLogger mErrorLogger;

    @Inject
    PushNotificationService mPushNotificationService;

    @Inject
    WebLabService mWebLabService;

    @Inject
    CustomerInfo mCustomerInfo;

    /**
     * Its request queue is shared by the supported-episode check and the MBP customer check.
     */
    @Inject
    VolleyRequestManager mVolleyRequestManager;

    /**
     * Gives the first gate of the chain: only MarketplacePreferences.US lets it continue.
     */
    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Base handling runs before any injected field below is read.
        super.onReceive(context, intent);
        // A null intent and an intent without an action are treated alike and end here with
        // nothing logged to metrics.
        final String action = intent == null ? null : intent.getAction();
        Log.d(TAG, "Received broadcast, AIV action: " + action);
        if (action == null) {
            return;
        }
        // The intent is non-null here because the action was read from it, but asin may still be
        // null; it is passed on unchanged to the metric and the episode check.
        final String asin = getAsin(intent);
        final Intent handleIntent = intent;
        Log.d(TAG, "AIV asin " + asin);
        final ActionImpressionMetric actionImpressionMetric = new ActionImpressionMetric(ActionImpressionMetricType.AIV_EVENT, asin, null);
        actionImpressionMetric.addAttributeAllowNull("aivEventType", action);
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(actionImpressionMetric);

        mPreferredMarketplaceService.getCurrentMarketplacePreferences(new PreferredMarketplaceCallback<MarketplacePreferences>() {
            @Override public void onSuccess(MarketplacePreferences data) {
                // Enum identity comparison: any other marketplace, and null data, end the chain
                // without a message.
                if (data == MarketplacePreferences.US) {
                    /**
                     * Get WebLab value
                     */
                    mWebLabService.getTreatment(WebLab.SHOPCAST_ENABLE, true, new WebLabService.WeblabCallback() {
                        @Override public void onGetTreatment(Treatment treatment) {
                            Log.d(TAG, "Weblab: " + WebLab.SHOPCAST_ENABLE + " :" + treatment);
                            // Only treatment T1 enables Shopcast; any other treatment, or null,
                            // stops here.
                            if (treatment == Treatment.T1) {
                                /**
                                 * Check if it's a supported episode
                                 */
                                ShopcastVideosManager.checkIfSupportedEpisode(context, mVolleyRequestManager.getRequestQueue(), asin, new ShopcastSupportedEpisodeCallback() {
                                    // Reached only for a supported episode; unsupported ones never
                                    // get the customer check or the service start.
                                    @Override public void onSupportedEpisode() {
                                        /**
                                         * Check if it's an MBP customer
                                         */
                                        checkIfMBPCustomer(context, action, handleIntent, asin);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void injectBroadcastReceiver() {
        // Assigns this receiver's @Inject fields from the application-wide component.
        DaggerComponentUtil.getApplicationComponent().inject(this);
    }

    /**
     * Uses the shared ShopcastUserSettingsManager instance built from the request queue and
     * customer info, and continues only when it reports an MBP customer.
     */
    private void checkIfMBPCustomer(final Context context, final String action, final Intent intent, final String asin) {
        /**
         * Check if it's an MBP customer
         */
        ShopcastUserSettingsManager.getInstance(mVolleyRequestManager.getRequestQueue(), mCustomerInfo).checkIfMBPCustomer(context, new ShopcastUserSettingsCallback() {
            @Override public void onCustomerIsMBP() {
                continueForSupportedEpisode(context, action, intent, asin);
            }
        });
    }

    private void continueForSupportedEpisode(final Context context, final String action, final Intent intent, final String asin) {
        String event = null;
        // Read before the switch so every event, known or not, carries either the timecode or
        // null.
        final Integer extraSeekTime = getExtraSeekTime(intent);

        // START and RESUME both map to PLAYING, PAUSE to PAUSED and STOP to STOPPED; any other
        // action leaves event null, and the service is still started with that null event plus the
        // raw action.
        switch (action) {
            case "com.amazon.avod.event.RESUME_PLAYBACK":
                Log.d(TAG, "Received com.amazon.avod.event.RESUME_PLAYBACK");
                event = "PLAYING";
                break;
            case "com.amazon.avod.event.PAUSE_PLAYBACK":
                Log.d(TAG, "Received com.amazon.avod.event.PAUSE_PLAYBACK");
                event = "PAUSED";
                break;
            case "com.amazon.avod.event.START_PLAYBACK":
                Log.d(TAG, "Received com.amazon.avod.event.START_PLAYBACK");
                event = "PLAYING";
                break;
            case "com.amazon.avod.event.STOP_PLAYBACK":
                Log.d(TAG, "Received com.amazon.avod.event.STOP_PLAYBACK");
                event = "STOPPED";
                break;
        }
        handleMQTTMessagingService(context, event, extraSeekTime, asin, action);
    }

    /**
     * The Integer timestamp goes through Intent's Serializable overload, so a null timecode is
     * stored as a null value under TIMESTAMP rather than left out.
     */
    private void handleMQTTMessagingService(Context context, String eventType, Integer timestamp, String asin, String action) {
        Intent mqttIntent = new Intent(context, MQTTMessagingService.class);
        mqttIntent.putExtra("EVENT", eventType);
        mqttIntent.putExtra("ASIN", asin);
        mqttIntent.putExtra("ACTION", action);
        mqttIntent.putExtra("TIMESTAMP", timestamp);
        context.startService(mqttIntent);
    }

    /**
     * Returns the EXTRA_ASIN string extra, or null with an error log when the extra is absent.
     */
    public static String getAsin(Intent intent) {

        String asin = intent.getStringExtra("com.amazon.avod.EXTRA_ASIN");
        if (asin == null) {
            Log.e(TAG, "invalid asin");
            return null;
        }
        return asin;
    }

    private Integer getExtraSeekTime(Intent intent) {
        // -1 is the default for a missing extra, so an absent timecode, and a stored -1, both come
        // back as null; a timecode of 4200 comes back as 4200.
        int timeCode = intent.getIntExtra("com.amazon.avod.EXTRA_TIMECODE", -1);
        if (timeCode == -1) {
            Log.e(TAG, "ExtraSeekTime not found ");
            return null;
        }
        return timeCode;
    }
}
