/*
 * Injects a DetailRelatedVideosFragment by holding one Provider per dependency and, in
 * injectMembers, pulling a value from each and writing it into the fragment. The fields the
 * fragment inherits from the carousel base class are filled first through that class's injector.
 * The fragment's own fields are then set through the static setters below.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailRelatedVideosFragment_MembersInjector implements MembersInjector<DetailRelatedVideosFragment> {

    private Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;

    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

    private Provider<ErrorLogger> mErrorLoggerProvider;

    private Provider<FragmentCoordinator> mCoordinatorProvider;

    private Provider<RelatedVideosService> mRelatedVideosServiceProvider;

    /**
     * The parameter order differs from the order of the assignments below, so callers must pass
     * the providers in the order the parameters are declared.
     */
    public DetailRelatedVideosFragment_MembersInjector(Provider<RelatedVideosService> mRelatedVideosServiceProvider,
                                                       Provider<FragmentCoordinator> coordinatorProvider,
                                                       Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
                                                       Provider<ErrorLogger> errorLoggerProvider,
                                                       Provider<AppInteractionMetricsUtil> appInteractionMetricsUtilProvider) {
        this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
        this.mAppInteractionMetricsUtilProvider = appInteractionMetricsUtilProvider;
        this.mCoordinatorProvider = coordinatorProvider;
        this.mRelatedVideosServiceProvider = mRelatedVideosServiceProvider;
        this.mErrorLoggerProvider = errorLoggerProvider;
    }

    @Override
    public void injectMembers(DetailRelatedVideosFragment instance) {
        // The mobile analytics provider is read twice, here for the base class's logger and again
        // below for the fragment's own field. Since get() runs each time, whether both fields hold
        // one instance depends on how that provider is scoped.
        AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
        AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(instance, mAppInteractionMetricsUtilProvider.get());
        injectMCoordinator(instance, mCoordinatorProvider.get());
        injectMRelatedVideosService(instance, mRelatedVideosServiceProvider.get());
        injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
        injectMErrorLogger(instance, mErrorLoggerProvider.get());
    }

    public static void injectMCoordinator(DetailRelatedVideosFragment instance, FragmentCoordinator mCoordinator) {
        instance.mCoordinator = mCoordinator;
    }

    public static void injectMRelatedVideosService(DetailRelatedVideosFragment instance, RelatedVideosService mRelatedVideosService) {
        instance.mRelatedVideosService = mRelatedVideosService;
    }

    public static void injectMMobileAnalyticsMetricsLogger(DetailRelatedVideosFragment instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
    }

    public static void injectMErrorLogger(DetailRelatedVideosFragment instance, ErrorLogger mErrorLogger) {
        instance.mErrorLogger = mErrorLogger;
    }
}
