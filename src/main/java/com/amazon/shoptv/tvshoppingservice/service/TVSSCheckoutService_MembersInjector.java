/*
 * Dagger members injector for TVSSCheckoutService that sets four of its fields: an error logger,
 * the shopping service and two metrics loggers. The constructor stores one provider per field.
 * injectMembers asks each provider for a value and assigns it, while the static methods assign a
 * single value that the caller supplies. No value is checked for null before it is stored.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TVSSCheckoutService_MembersInjector implements MembersInjector<TVSSCheckoutService> {
    private Provider<ErrorLogger> mErrorLoggerProvider;
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
    private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;
    private Provider<TVShoppingService> mTVShoppingServiceProvider;
    
    /**
     * Providers are kept instead of their values, so each injectMembers call fetches values
     * afresh. Whether those are new instances depends on the binding behind each provider.
     */
    public TVSSCheckoutService_MembersInjector(
        Provider<ErrorLogger> mErrorLoggerProvider,
        Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
        Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider,
        Provider<TVShoppingService> mTVShoppingServiceProvider) {
        this.mErrorLoggerProvider = mErrorLoggerProvider;
        this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
        this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
        this.mTVShoppingServiceProvider = mTVShoppingServiceProvider;
    }
    
    @Override
    public void injectMembers(TVSSCheckoutService instance) {
        // Values are fetched and assigned in this order: error logger, shopping service, Nexus
        // logger, analytics logger. A get that throws stops injection and leaves the later fields
        // unassigned.
        injectMErrorLogger(instance, mErrorLoggerProvider
                .get());
        injectMTVShoppingService(instance, mTVShoppingServiceProvider
                .get());
        injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider
                .get());
        injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider
                .get());
    }
    
    /**
     * Sets just this one field from the given value. The other fields and the providers are left
     * untouched.
     */
    public static void injectMErrorLogger(TVSSCheckoutService instance,
        ErrorLogger mErrorLogger) {
        instance.mErrorLogger = mErrorLogger;
    }
    
    public static void injectMTVShoppingService(TVSSCheckoutService instance,
        TVShoppingService mTVShoppingService) {
        instance.mTVShoppingService = mTVShoppingService;
    }
    
    public static void injectMNexusMetricsLogger(TVSSCheckoutService instance,
        NexusMetricsLogger mNexusMetricsLogger) {
        instance.mNexusMetricsLogger = mNexusMetricsLogger;
    }
    
    public static void injectMMobileAnalyticsMetricsLogger(TVSSCheckoutService instance,
        MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
    }
}
