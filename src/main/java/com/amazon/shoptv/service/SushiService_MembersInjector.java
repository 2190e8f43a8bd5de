/*
 * Copies SushiService's four injected dependencies from their Providers into its package-visible
 * fields. injectMembers calls get() on each Provider once per call, so an instance receives
 * whatever each Provider returns at that moment. The static inject methods let a single field be
 * set on its own, for example in a test.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SushiService_MembersInjector implements MembersInjector<SushiService> {
    private Provider<EnvironmentManager> mEnvironmentProvider;
    private Provider<ErrorLogger> mErrorLoggerProvider;
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
    private Provider<VolleyRequestManager> mVolleyRequestManagerProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(SushiService sushiService) {
        // The order of the four assignments doesn't matter: each writes a separate field and none
        // reads another.
        injectMErrorLogger(sushiService, mErrorLoggerProvider.get());
        injectMEnvironment(sushiService, mEnvironmentProvider.get());
        injectMVolleyRequestManager(sushiService, mVolleyRequestManagerProvider.get());
        injectMMobileAnalyticsMetricsLogger(sushiService, mMobileAnalyticsMetricsLoggerProvider.get());
    }

    /**
     * Writes the field directly, which works because SushiService's injected fields are
     * package-private and this class shares its package.
     */
    public static void injectMErrorLogger(SushiService instance, ErrorLogger mErrorLogger) {
        instance.mErrorLogger = mErrorLogger;
    }

    public static void injectMEnvironment(SushiService instance, EnvironmentManager mEnvironment) {
        instance.mEnvironment = mEnvironment;
    }

    public static void injectMVolleyRequestManager(SushiService instance, VolleyRequestManager mVolleyRequestManager) {
        instance.mVolleyRequestManager = mVolleyRequestManager;
    }

    public static void injectMMobileAnalyticsMetricsLogger(SushiService instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
    }
}
