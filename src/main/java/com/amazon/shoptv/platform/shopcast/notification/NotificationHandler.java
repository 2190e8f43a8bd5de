package com.amazon.shoptv.platform.shopcast.notification;

import android.util.Log;

import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.PushNotificationService;
import com.amazon.shoptv.service.WebLabService;

/**
 * Sends Shopcast push notifications when the Shopcast weblab is enabled.
 */
public class NotificationHandler {
     private static final String TAG = NotificationHandler.class.getCanonicalName();
     private PushNotificationService mPushNotificationService;
     private WebLabService mWebLabService;
     private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
     private ErrorLogger mErrorLogger;

    public NotificationHandler(PushNotificationService pushNotificationService,
                               WebLabService weblabService,
                               MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger,
                               ErrorLogger errorLogger) {
        this.mPushNotificationService = pushNotificationService;
        this.mWebLabService = weblabService;
        this.mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
        this.mErrorLogger = errorLogger;
    }

    /**
     * Sends the Shopcast notification for the given asin unless the Shopcast weblab is in control.
     *
     * @param asin the asin of the stream the customer is watching; must not be null.
     * @throws IllegalArgumentException if asin is null
     */
    public void sendShopcastNotification(final String asin) {
        // A null asin fails synchronously, before any weblab lookup is made.
        if (asin != null) {
            // Sending happens inside the callback, so it may not have happened when this method
            // returns.
            mWebLabService.getTreatment(WebLab.SHOPCAST_ENABLE, true,
                    new WebLabService.WeblabCallback() {
                        @Override
                        public void onGetTreatment(Treatment treatment) {
                            Log.d(TAG, "Weblab: " + WebLab.SHOPCAST_ENABLE + " :" + treatment);
                            // Every treatment except control C sends, including T1 and any others.
                            if (treatment != Treatment.C) {
                                sendNotification(asin);
                            }
                        }
            });
        } else {
            Log.w(TAG, "ASIN for the video started is null. Not sending the push notification");
            // The warning is logged first; the exception carries no message.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Sends the push notification for the given asin through the push notification service.
     *
     * @param asin the asin of the stream - should be non-null
     */
    private void sendNotification(String asin) {

        // A null service is accepted by the constructor. In that case the notification is dropped
        // with a warning instead of failing.
        if (mPushNotificationService == null) {
            Log.w(TAG, "Failed to inject the PushNotification service instance for ASIN : " + asin);
            return;
        }

        Log.d(TAG, "Sending shopcast notification for asin: " + asin);
        mPushNotificationService.sendNotification(asin);
    }
}
