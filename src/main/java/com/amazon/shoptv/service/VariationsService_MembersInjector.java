/*
 * Sets VariationsService's two injected fields from the Providers given to the constructor.
 * injectMembers calls get() on each Provider for every instance it injects. The static methods
 * each set one field directly, bypassing the Providers.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VariationsService_MembersInjector implements MembersInjector<VariationsService> {
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
    private Provider<TVShoppingService> mTVShoppingServiceProvider;

    /**
     * The Providers are stored, not called, so nothing is obtained from them until injectMembers
     * runs.
     */
    public VariationsService_MembersInjector(
            Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
            Provider<TVShoppingService> mTVShoppingServiceProvider) {
        this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
        this.mTVShoppingServiceProvider = mTVShoppingServiceProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(VariationsService variationsService) {
        // Both fields must be set before tvssGetVariations meets a cache miss, since that path
        // uses the metrics logger and the shopping service.
        injectMMobileAnalyticsMetricsLogger(variationsService, mMobileAnalyticsMetricsLoggerProvider.get());
        injectMTVShoppingService(variationsService, mTVShoppingServiceProvider.get());
    }

    public static void injectMMobileAnalyticsMetricsLogger(VariationsService instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
    }

    public static void injectMTVShoppingService(VariationsService instance, TVShoppingService mTVShoppingService) {
        instance.mTVShoppingService = mTVShoppingService;
    }
}
