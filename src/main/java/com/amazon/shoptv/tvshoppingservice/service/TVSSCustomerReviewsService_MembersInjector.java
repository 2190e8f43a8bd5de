/*
 * Dagger members injector for TVSSCustomerReviewsService. It holds providers for the shopping
 * service and the metrics logger. injectMembers pulls one value from each and writes it into the
 * matching field. The static methods write a single supplied value directly, with no provider
 * involved.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TVSSCustomerReviewsService_MembersInjector implements MembersInjector<TVSSCustomerReviewsService> {
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
    private Provider<TVShoppingService> mTVShoppingServiceProvider;
    
    public TVSSCustomerReviewsService_MembersInjector(
        Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
        Provider<TVShoppingService> mTVShoppingServiceProvider) {
        this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
        this.mTVShoppingServiceProvider = mTVShoppingServiceProvider;
    }
    
    @Override
    public void injectMembers(TVSSCustomerReviewsService instance) {
        // The shopping-service field is written first. If its provider throws, the metrics-logger
        // field is never written.
        injectMTVShoppingService(instance, mTVShoppingServiceProvider
                .get());
        injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider
                .get());
    }
    
    public static void injectMTVShoppingService(TVSSCustomerReviewsService instance,
        TVShoppingService mTVShoppingService) {
        instance.mTVShoppingService = mTVShoppingService;
    }
    
    public static void injectMMobileAnalyticsMetricsLogger(TVSSCustomerReviewsService instance,
        MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
    }
}
