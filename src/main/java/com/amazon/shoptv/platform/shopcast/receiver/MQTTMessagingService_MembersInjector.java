/*
 * Fills eight dependency fields of an MQTTMessagingService that already exists, as Dagger's
 * MembersInjector contract requires. The constructor keeps one Provider per dependency.
 * injectMembers asks each provider for a value and hands it to a static setter that writes the
 * matching field directly. The static setters also let callers assign a single field without
 * building the injector. The direct writes need those fields to be non-private members visible
 * from this package.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.PushNotificationService;
import com.amazon.shoptv.service.WebLabService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state apart from the eight providers, so one injector can be reused for any number of
 * service instances.
 */
public final class MQTTMessagingService_MembersInjector implements MembersInjector<MQTTMessagingService> {
    /**
     * Each provider is queried on every injectMembers call, so whether services share a dependency
     * depends on that provider's binding, not on this class.
     */
    private Provider<Authentication> mAuthenticationProvider;
    private Provider<CustomerInfo> mCustomerInfoProvider;
    private Provider<ErrorLogger> mErrorLoggerProvider;
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
    private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;
    private Provider<PushNotificationService> mPushNotificationServiceProvider;
    private Provider<VolleyRequestManager> mVolleyRequestManagerProvider;
    private Provider<WebLabService> mWebLabServiceProvider;

    /**
     * Stores the providers as given without calling them. No value is requested until
     * injectMembers runs, so a null provider only fails there, with a NullPointerException on
     * get().
     */
    public MQTTMessagingService_MembersInjector(
            Provider<Authentication> mAuthenticationProvider,
            Provider<CustomerInfo> mCustomerInfoProvider,
            Provider<ErrorLogger> mErrorLoggerProvider,
            Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
            Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider,
            Provider<PushNotificationService> mPushNotificationServiceProvider,
            Provider<VolleyRequestManager> mVolleyRequestManagerProvider,
            Provider<WebLabService> mWebLabServiceProvider) {
        this.mAuthenticationProvider = mAuthenticationProvider;
        this.mCustomerInfoProvider = mCustomerInfoProvider;
        this.mErrorLoggerProvider = mErrorLoggerProvider;
        this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
        this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
        this.mPushNotificationServiceProvider = mPushNotificationServiceProvider;
        this.mVolleyRequestManagerProvider = mVolleyRequestManagerProvider;
        this.mWebLabServiceProvider = mWebLabServiceProvider;
    }

    @Override
    public void injectMembers(MQTTMessagingService instance) {
        injectMCustomerInfo(instance, this.mCustomerInfoProvider.get());
        injectMMobileAnalyticsMetricsLogger(instance, this.mMobileAnalyticsMetricsLoggerProvider.get());
        injectMAuthentication(instance, this.mAuthenticationProvider.get());
        injectMErrorLogger(instance, this.mErrorLoggerProvider.get());
        injectMPushNotificationService(instance, this.mPushNotificationServiceProvider.get());
        injectMWebLabService(instance, this.mWebLabServiceProvider.get());
        injectMVolleyRequestManager(instance, this.mVolleyRequestManagerProvider.get());
        injectMNexusMetricsLogger(instance, this.mNexusMetricsLoggerProvider.get());
    }

    /**
     * Writes the field with no null check, so passing null clears it.
     */
    public static void injectMCustomerInfo(MQTTMessagingService instance, CustomerInfo mCustomerInfo) {
        instance.mCustomerInfo = mCustomerInfo;
    }

    public static void injectMMobileAnalyticsMetricsLogger(MQTTMessagingService instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
    }

    public static void injectMAuthentication(MQTTMessagingService instance, Authentication mAuthentication) {
        instance.mAuthentication = mAuthentication;
    }

    public static void injectMErrorLogger(MQTTMessagingService instance, ErrorLogger mErrorLogger) {
        instance.mErrorLogger = mErrorLogger;
    }

    public static void injectMPushNotificationService(MQTTMessagingService instance, PushNotificationService mPushNotificationService) {
        instance.mPushNotificationService = mPushNotificationService;
    }

    public static void injectMWebLabService(MQTTMessagingService instance, WebLabService mWebLabService) {
        instance.mWebLabService = mWebLabService;
    }

    public static void injectMVolleyRequestManager(MQTTMessagingService instance, VolleyRequestManager mVolleyRequestManager) {
        instance.mVolleyRequestManager = mVolleyRequestManager;
    }

    /**
     * Like the other setters, this one can run before or after injectMembers, and the later write
     * wins.
     */
    public static void injectMNexusMetricsLogger(MQTTMessagingService instance, NexusMetricsLogger mNexusMetricsLogger) {
        instance.mNexusMetricsLogger = mNexusMetricsLogger;
    }
}
