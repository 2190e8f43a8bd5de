/*
 * Dagger members injector that fills the shopping-service and metrics-logger fields of a
 * TVSSBrowsingHistoryService. The constructor keeps the two providers rather than their values, so
 * injectMembers asks each provider for a value on every call. The static methods assign one given
 * value straight into its field without using a provider.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TVSSBrowsingHistoryService_MembersInjector implements MembersInjector<TVSSBrowsingHistoryService> {
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
    private Provider<TVShoppingService> mTVShoppingServiceProvider;
    
    public TVSSBrowsingHistoryService_MembersInjector(
        Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
        Provider<TVShoppingService> mTVShoppingServiceProvider) {
        this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
        this.mTVShoppingServiceProvider = mTVShoppingServiceProvider;
    }
    
    @Override
    public void injectMembers(TVSSBrowsingHistoryService instance) {
        // The shopping service is fetched and set before the logger. If the first get throws, the
        // logger field is left unassigned.
        injectMTVShoppingService(instance, mTVShoppingServiceProvider
                .get());
        injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider
                .get());
    }
    
    public static void injectMTVShoppingService(TVSSBrowsingHistoryService instance,
        TVShoppingService mTVShoppingService) {
        instance.mTVShoppingService = mTVShoppingService;
    }
    
    public static void injectMMobileAnalyticsMetricsLogger(TVSSBrowsingHistoryService instance,
        MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
    }
}
