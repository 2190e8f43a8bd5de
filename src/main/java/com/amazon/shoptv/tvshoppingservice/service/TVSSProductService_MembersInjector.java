/*
 * Dagger members injector for TVSSProductService. The constructor captures providers for the
 * metrics logger and the shopping service. injectMembers pulls a value from each provider on every
 * call and assigns it to the matching field. The static methods each set one field from a given
 * value, with no provider lookup.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TVSSProductService_MembersInjector implements MembersInjector<TVSSProductService> {
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
    private Provider<TVShoppingService> mTVShoppingServiceProvider;
    
    public TVSSProductService_MembersInjector(
        Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
        Provider<TVShoppingService> mTVShoppingServiceProvider) {
        this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
        this.mTVShoppingServiceProvider = mTVShoppingServiceProvider;
    }
    
    @Override
    public void injectMembers(TVSSProductService instance) {
        // The two gets run in sequence, shopping service first. An exception from the first leaves
        // the logger field unassigned.
        injectMTVShoppingService(instance, mTVShoppingServiceProvider
                .get());
        injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider
                .get());
    }
    
    public static void injectMTVShoppingService(TVSSProductService instance,
        TVShoppingService mTVShoppingService) {
        instance.mTVShoppingService = mTVShoppingService;
    }
    
    public static void injectMMobileAnalyticsMetricsLogger(TVSSProductService instance,
        MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
    }
}
