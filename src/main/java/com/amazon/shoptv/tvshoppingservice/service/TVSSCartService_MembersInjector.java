/*
 * Dagger members injector for TVSSCartService. It sets the shopping-service and metrics-logger
 * fields either together, through injectMembers and the held providers, or one at a time, through
 * the static methods.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TVSSCartService_MembersInjector implements MembersInjector<TVSSCartService> {
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
    private Provider<TVShoppingService> mTVShoppingServiceProvider;
    
    @Override
    public void injectMembers(TVSSCartService instance) {
        // Each provider's get runs once per call, shopping service first. If a get throws, the
        // remaining field stays unset.
        injectMTVShoppingService(instance, mTVShoppingServiceProvider
                .get());
        injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider
                .get());
    }
    
    public static void injectMTVShoppingService(TVSSCartService instance,
        TVShoppingService mTVShoppingService) {
        instance.mTVShoppingService = mTVShoppingService;
    }
    
    public static void injectMMobileAnalyticsMetricsLogger(TVSSCartService instance,
        MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
    }
}
