package com.amazon.shoptv.service;

import android.util.Log;

import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Registers for platform events but does nothing on low memory, since it holds no cache to
 * release.
 */
@Singleton
public class PushNotificationService implements ApplicationComponent, PlatformEvent {

    @Inject Platform mPlatform;
    @Inject MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    public void start() {
        mPlatform.getNotifier().register(this);
    }

    @Override
    public void onMemoryLow() { }

    /**
     * Asks for a push notification about the product now playing. The tree holds no push
     * backend to send it through, so the request is only logged.
     */
    public void sendNotification(final String asin) {
        Log.i(PushNotificationService.class.getSimpleName(), "Push notification requested for asin " + asin);
    }

}
