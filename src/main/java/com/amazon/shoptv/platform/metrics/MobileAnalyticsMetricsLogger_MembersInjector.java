/*
 * Fills the eight injected fields of a MobileAnalyticsMetricsLogger from Dagger Providers. The
 * constructor only stores the providers. Each injectMembers call then asks every provider for a
 * value and writes it through one static setter per field. The data metrics logger field is not
 * touched here, because the logger creates that object itself. start() passes mPlatformInfo on to
 * that logger, so injectMembers must run before start(), or the data logger is given whatever
 * mPlatformInfo held at that moment, null on a fresh instance.
 */
package com.amazon.shoptv.platform.metrics;

import android.content.Context;

import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.service.MetricsPostingService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Works only with the package-private fields of the same package, which is why it sits next to
 * MobileAnalyticsMetricsLogger.
 */
public final class MobileAnalyticsMetricsLogger_MembersInjector
        implements MembersInjector<MobileAnalyticsMetricsLogger> {
    /**
     * Each provider is kept for later use, and no value is taken from it until injectMembers runs.
     */
    private Provider<Context> mContextProvider;
    private Provider<PlatformInfo> mPlatformInfoProvider;
    private Provider<LocaleManager> mLocaleManagerProvider;
    private Provider<ActionImpressionMetricsLogger>
            mActionImpressionMetricsLoggerProvider;
    private Provider<MetricsPostingService> mMetricPostingServiceProvider;
    private Provider<LatencyMetricsLogger> mLatencyMetricsLoggerProvider;
    private Provider<TimeSpanMetricsLogger> mTimeSpanMetricsLoggerProvider;
    private Provider<ErrorMetricLogger> mErrorMetricsLoggerProvider;

    /**
     * Nothing is resolved at construction time, so a provider that fails only fails when
     * injectMembers calls its get().
     */
    public MobileAnalyticsMetricsLogger_MembersInjector(
            Provider<Context> mContextProvider,
            Provider<PlatformInfo> mPlatformInfoProvider,
            Provider<LocaleManager> mLocaleManagerProvider,
            Provider<ActionImpressionMetricsLogger> mActionImpressionMetricsLoggerProvider,
            Provider<MetricsPostingService> mMetricPostingServiceProvider,
            Provider<LatencyMetricsLogger> mLatencyMetricsLoggerProvider,
            Provider<TimeSpanMetricsLogger> mTimeSpanMetricsLoggerProvider,
            Provider<ErrorMetricLogger> mErrorMetricsLoggerProvider) {
        this.mContextProvider = mContextProvider;
        this.mPlatformInfoProvider = mPlatformInfoProvider;
        this.mLocaleManagerProvider = mLocaleManagerProvider;
        this.mActionImpressionMetricsLoggerProvider = mActionImpressionMetricsLoggerProvider;
        this.mMetricPostingServiceProvider = mMetricPostingServiceProvider;
        this.mLatencyMetricsLoggerProvider = mLatencyMetricsLoggerProvider;
        this.mTimeSpanMetricsLoggerProvider = mTimeSpanMetricsLoggerProvider;
        this.mErrorMetricsLoggerProvider = mErrorMetricsLoggerProvider;
    }

    @Override
    public void injectMembers(MobileAnalyticsMetricsLogger instance) {
        // Calls get() on every provider once per call and does not cache the results; whether
        // repeated injections see the same objects depends on how each binding is scoped. The
        // assignments run in field order, and if a get() throws, the fields before it are already
        // set and those after it keep their old values.
        injectMContext(instance, mContextProvider.get());
        injectMPlatformInfo(instance, mPlatformInfoProvider.get());
        injectMLocaleManager(instance, mLocaleManagerProvider.get());
        injectMActionImpressionMetricsLogger(instance, mActionImpressionMetricsLoggerProvider.get());
        injectMMetricPostingService(instance, mMetricPostingServiceProvider.get());
        injectMLatencyMetricsLogger(instance, mLatencyMetricsLoggerProvider.get());
        injectMTimeSpanMetricsLogger(instance, mTimeSpanMetricsLoggerProvider.get());
        injectMErrorMetricsLogger(instance, mErrorMetricsLoggerProvider.get());
    }

    /**
     * The static setters plainly assign the given value with no null check, and they can be called
     * without an injector instance to set a single field.
     */
    public static void injectMContext(MobileAnalyticsMetricsLogger instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectMPlatformInfo(MobileAnalyticsMetricsLogger instance, PlatformInfo mPlatformInfo) {
        instance.mPlatformInfo = mPlatformInfo;
    }

    public static void injectMLocaleManager(MobileAnalyticsMetricsLogger instance, LocaleManager mLocaleManager) {
        instance.mLocaleManager = mLocaleManager;
    }

    public static void injectMActionImpressionMetricsLogger(MobileAnalyticsMetricsLogger instance, ActionImpressionMetricsLogger mActionImpressionMetricsLogger) {
        instance.mActionImpressionMetricsLogger = mActionImpressionMetricsLogger;
    }

    public static void injectMMetricPostingService(MobileAnalyticsMetricsLogger instance, MetricsPostingService mMetricPostingService) {
        instance.mMetricPostingService = mMetricPostingService;
    }

    public static void injectMLatencyMetricsLogger(MobileAnalyticsMetricsLogger instance, LatencyMetricsLogger mLatencyMetricsLogger) {
        instance.mLatencyMetricsLogger = mLatencyMetricsLogger;
    }

    public static void injectMTimeSpanMetricsLogger(MobileAnalyticsMetricsLogger instance, TimeSpanMetricsLogger mTimeSpanMetricsLogger) {
        instance.mTimeSpanMetricsLogger = mTimeSpanMetricsLogger;
    }

    public static void injectMErrorMetricsLogger(MobileAnalyticsMetricsLogger instance, ErrorMetricLogger mErrorMetricsLogger) {
        instance.mErrorMetricsLogger = mErrorMetricsLogger;
    }
}
