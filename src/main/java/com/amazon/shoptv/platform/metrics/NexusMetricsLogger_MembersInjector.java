/*
 * Sets the eight injected fields of NexusMetricsLogger. injectMembers takes one value from each
 * Provider and passes it to the matching static setter, which writes the field directly. This
 * works because those fields are package-private and both classes share a package. The setters
 * only assign, so their order does not matter. The whole pass must finish before
 * NexusMetricsLogger.start or recordNexusMetric runs, since both read mContext and mPlatformInfo.
 */
package com.amazon.shoptv.platform.metrics;

import android.content.Context;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.service.SushiService;
import com.amazon.shoptv.service.WebLabService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NexusMetricsLogger_MembersInjector
        implements MembersInjector<NexusMetricsLogger> {

    /**
     * There is one provider per injected field, and each is asked for a value once per
     * injectMembers call.
     */
    private Provider<Context> mContextProvider;
    private Provider<WebLabService> mWebLabServiceProvider;
    private Provider<SushiService> mSushiServiceProvider;
    private Provider<CustomerInfo> mCustomerInfoProvider;
    private Provider<PlatformInfo> mPlatformInfoProvider;
    private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;
    private Provider<Authentication> mAuthenticationProvider;
    private Provider<ErrorLogger> mErrorLoggerProvider;

    /**
     * Calling this again on the same logger overwrites all eight fields with new provider values;
     * it leaves the queued metrics and the fetched session data untouched.
     */
    @Override
    public void injectMembers(NexusMetricsLogger instance) {
        injectMContext(instance, mContextProvider.get());
        injectMWebLabService(instance, mWebLabServiceProvider.get());
        injectMSushiService(instance, mSushiServiceProvider.get());
        injectMCustomerInfo(instance, mCustomerInfoProvider.get());
        injectMPlatformInfo(instance, mPlatformInfoProvider.get());
        injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
        injectMAuthentication(instance, mAuthenticationProvider.get());
        injectMErrorLogger(instance, mErrorLoggerProvider.get());

    }

    /**
     * Each static setter assigns a single field with no check and can be called on its own, so a
     * null argument is stored as null.
     */
    public static void injectMContext(NexusMetricsLogger instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectMWebLabService(NexusMetricsLogger instance, WebLabService mWebLabService) {
        instance.mWebLabService = mWebLabService;
    }

    public static void injectMSushiService(NexusMetricsLogger instance, SushiService mSushiService) {
        instance.mSushiService = mSushiService;
    }

    public static void injectMCustomerInfo(NexusMetricsLogger instance, CustomerInfo mCustomerInfo) {
        instance.mCustomerInfo = mCustomerInfo;
    }

    public static void injectMPlatformInfo(NexusMetricsLogger instance, PlatformInfo mPlatformInfo) {
        instance.mPlatformInfo = mPlatformInfo;
    }

    public static void injectMPreferredMarketplaceService(NexusMetricsLogger instance, PreferredMarketplaceService mPreferredMarketplaceService) {
        instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
    }

    public static void injectMAuthentication(NexusMetricsLogger instance, Authentication mAuthentication) {
        instance.mAuthentication = mAuthentication;
    }

    public static void injectMErrorLogger(NexusMetricsLogger instance, ErrorLogger mErrorLogger) {
        instance.mErrorLogger = mErrorLogger;
    }
}
