package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for TVSSSimilarItemsService. It assigns the shopping-service and
 * metrics-logger fields, either both at once from the held providers through injectMembers, or
 * singly through the static methods.
 */
@SuppressWarnings("all")
public final class TVSSSimilarItemsService_MembersInjector implements MembersInjector<TVSSSimilarItemsService> {
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
    private Provider<TVShoppingService> mTVShoppingServiceProvider;
    
    @Override
    public void injectMembers(TVSSSimilarItemsService instance) {
        // Each provider is queried once per injectMembers call, in field order. A throwing get
        // leaves the later field unset.
        injectMTVShoppingService(instance, mTVShoppingServiceProvider
                .get());
        injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider
                .get());
    }
    
    public static void injectMTVShoppingService(TVSSSimilarItemsService instance,
        TVShoppingService mTVShoppingService) {
        instance.mTVShoppingService = mTVShoppingService;
    }
    
    public static void injectMMobileAnalyticsMetricsLogger(TVSSSimilarItemsService instance,
        MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
    }
}
