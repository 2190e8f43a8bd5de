/*
 * Copies dependencies from four Dagger providers into the fields of a
 * VideoCarouselItemViewClickedListener. injectMembers takes one object from each provider and
 * passes it to a matching static method, which assigns the listener's field directly. Because of
 * that direct assignment, those fields must be reachable from this package. The static methods can
 * also be called alone to set a single field.
 */
package com.amazon.shoptv.ui.video.overlay;

import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.PiPVideoService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCarouselItemViewClickedListener_MembersInjector implements MembersInjector<VideoCarouselItemViewClickedListener> {
    private Provider<ClickStreamLogger> mClickStreamMetricsLoggerProvider;
    private Provider<PiPVideoService> mPiPVideoServiceProvider;
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
    private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

    /**
     * Calls get() on each provider once per call, so each listener receives whatever the provider
     * yields at that moment. Fields are filled in a fixed order: click stream, PiP service, mobile
     * analytics, Nexus.
     */
    public void injectMembers(VideoCarouselItemViewClickedListener instance) {
        injectMClickStreamMetricsLogger(instance, this.mClickStreamMetricsLoggerProvider.get());
        injectMPiPVideoService(instance, this.mPiPVideoServiceProvider.get());
        injectMMobileAnalyticsMetricsLogger(instance, this.mMobileAnalyticsMetricsLoggerProvider.get());
        injectMNexusMetricsLogger(instance, this.mNexusMetricsLoggerProvider.get());
    }

    /**
     * Plain assignment with no check, so a null argument leaves the field null.
     */
    public static void injectMClickStreamMetricsLogger(VideoCarouselItemViewClickedListener instance, ClickStreamLogger mClickStreamMetricsLogger) {
        instance.mClickStreamMetricsLogger = mClickStreamMetricsLogger;
    }

    public static void injectMPiPVideoService(VideoCarouselItemViewClickedListener instance, PiPVideoService mPiPVideoService) {
        instance.mPiPVideoService = mPiPVideoService;
    }

    public static void injectMMobileAnalyticsMetricsLogger(VideoCarouselItemViewClickedListener instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
    }

    public static void injectMNexusMetricsLogger(VideoCarouselItemViewClickedListener instance, NexusMetricsLogger mNexusMetricsLogger) {
        instance.mNexusMetricsLogger = mNexusMetricsLogger;
    }
}
