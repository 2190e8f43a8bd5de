/*
 * Copies each of SearchCompletionService's five dependencies from its Provider into the matching
 * package-private field. injectMembers runs the static setters in a fixed order and calls get on
 * each Provider once per injection. A single static setter can also be called alone to set one
 * field. Every Provider field must be non-null before injectMembers runs, because each one is
 * dereferenced without a check.
 */
package com.amazon.shoptv.externalapi.searchcompletion.service;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCompletionService_MembersInjector
        implements MembersInjector<SearchCompletionService> {
    private Provider<VolleyRequestManager> mVolleyRequestManagerProvider;
    private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
    private Provider<ErrorLogger> mErrorLoggerProvider;
    private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

    /**
     * Each get call happens at injection time, so the instance holds whatever the Provider returns
     * at that moment.
     */
    @Override
    public void injectMembers(final SearchCompletionService instance) {
        injectMVolleyRequestManager(instance, mVolleyRequestManagerProvider.get());
        injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
        injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
        injectMErrorLogger(instance, mErrorLoggerProvider.get());
        injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    }

    /**
     * The static setters write package-private fields directly, which is why this class must stay
     * in the service's package.
     */
    public static void injectMVolleyRequestManager(final SearchCompletionService instance, final VolleyRequestManager mVolleyRequestManager) {
        instance.mVolleyRequestManager = mVolleyRequestManager;
    }

    public static void injectMPreferredMarketplaceService(final SearchCompletionService instance, final PreferredMarketplaceService mPreferredMarketplaceService) {
        instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
    }

    public static void injectMMobileAnalyticsMetricsLogger(final SearchCompletionService instance, final MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
    }

    public static void injectMErrorLogger(final SearchCompletionService instance, final ErrorLogger mErrorLogger) {
        instance.mErrorLogger = mErrorLogger;
    }

    public static void injectMNexusMetricsLogger(final SearchCompletionService instance, final NexusMetricsLogger mNexusMetricsLogger) {
        instance.mNexusMetricsLogger = mNexusMetricsLogger;
    }
}
