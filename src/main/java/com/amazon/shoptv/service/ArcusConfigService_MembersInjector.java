/*
 * Dagger members injector for ArcusConfigService: it takes one instance from each of the three
 * providers and writes it straight into the matching package-visible field. The providers must be
 * set before injectMembers runs.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArcusConfigService_MembersInjector implements MembersInjector<ArcusConfigService> {

    private Provider<Context> mContextProvider;
    private Provider<ErrorLogger> mErrorLoggerProvider;
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

    @Override
    public void injectMembers(ArcusConfigService arcusConfigService) {
        // Fields are filled in a fixed order, and each call fetches new values from the providers.
        injectMContext(arcusConfigService, mContextProvider.get());
        injectMErrorLogger(arcusConfigService, mErrorLoggerProvider.get());
        injectMMobileAnalyticsMetricsLogger(arcusConfigService,
                mMobileAnalyticsMetricsLoggerProvider.get());
    }

    /**
     * Static setters write the field directly, so a field can be set without an injector instance.
     */
    public static void injectMContext(ArcusConfigService arcusConfigService, Context context) {
        arcusConfigService.mContext = context;
    }

    public static void injectMErrorLogger(ArcusConfigService arcusConfigService, ErrorLogger errorLogger) {
        arcusConfigService.mErrorLogger = errorLogger;
    }

    public static void injectMMobileAnalyticsMetricsLogger(
            ArcusConfigService arcusConfigService, MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger) {
        arcusConfigService.mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
    }
}
