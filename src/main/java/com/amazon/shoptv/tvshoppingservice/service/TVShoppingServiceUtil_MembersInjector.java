/*
 * Dagger members injector that fills the eleven @Inject fields of TVShoppingServiceUtil. The
 * constructor stores one javax.inject.Provider per field. injectMembers asks each provider for a
 * value and passes it to the matching static inject method, which writes the field directly.
 * Fields without @Inject, such as the cached marketplace preferences, the base URL and the Gson
 * instance, keep the values the class gave them.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.AppUnavailableDisplayService;
import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so values are obtained when injectMembers runs; whether a
 * provider hands out a shared or a new object depends on its binding.
 */
public final class TVShoppingServiceUtil_MembersInjector implements MembersInjector<TVShoppingServiceUtil> {
    /**
     * Every provider field is assigned once in the constructor and only read in injectMembers.
     */
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

    private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

    private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

    private Provider<Authentication> mAuthenticationProvider;

    private Provider<ErrorLogger> mErrorLoggerProvider;

    private Provider<VolleyRequestManager> mVolleyRequestManagerProvider;

    private Provider<PlatformInfo> mPlatformInfoProvider;

    private Provider<Settings> mSettingsProvider;

    private Provider<ExternalAPIRequestUtil> mExternalAPIRequestUtilProvider;

    private Provider<AppUnavailableDisplayService> mAppUnavailableDisplayServiceProvider;

    private Provider<AmazonLiveRepository> mAmazonLiveRepositoryProvider;

    /**
     * Each parameter has a different type, so a misplaced argument fails to compile; nulls are not
     * checked here, and a null provider only fails with a NullPointerException when injectMembers
     * calls get on it.
     */
    public TVShoppingServiceUtil_MembersInjector(
            Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
            Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider,
            Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider,
            Provider<Authentication> mAuthenticationProvider,
            Provider<ErrorLogger> mErrorLoggerProvider,
            Provider<VolleyRequestManager> mVolleyRequestManagerProvider,
            Provider<PlatformInfo> mPlatformInfoProvider,
            Provider<Settings> mSettingsProvider,
            Provider<ExternalAPIRequestUtil> mExternalAPIRequestUtilProvider,
            Provider<AppUnavailableDisplayService> mAppUnavailableDisplayServiceProvider,
            Provider<AmazonLiveRepository> mAmazonLiveRepositoryProvider) {
        this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
        this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
        this.mPreferredMarketplaceServiceProvider = mPreferredMarketplaceServiceProvider;
        this.mAuthenticationProvider = mAuthenticationProvider;
        this.mErrorLoggerProvider = mErrorLoggerProvider;
        this.mVolleyRequestManagerProvider = mVolleyRequestManagerProvider;
        this.mPlatformInfoProvider = mPlatformInfoProvider;
        this.mSettingsProvider = mSettingsProvider;
        this.mExternalAPIRequestUtilProvider = mExternalAPIRequestUtilProvider;
        this.mAppUnavailableDisplayServiceProvider = mAppUnavailableDisplayServiceProvider;
        this.mAmazonLiveRepositoryProvider = mAmazonLiveRepositoryProvider;
    }

    @Override
    public void injectMembers(TVShoppingServiceUtil instance) {
        // Calls get on each provider once per instance, so a provider that creates new objects
        // gives each injected instance its own copy.
        injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
        injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
        injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
        injectMAuthentication(instance, mAuthenticationProvider.get());
        injectMErrorLogger(instance, mErrorLoggerProvider.get());
        injectMVolleyRequestManager(instance, mVolleyRequestManagerProvider.get());
        injectMPlatformInfo(instance, mPlatformInfoProvider.get());
        injectMSettings(instance, mSettingsProvider.get());
        injectMExternalAPIRequestUtil(instance, mExternalAPIRequestUtilProvider.get());
        injectMAppUnavailableDisplayService(instance, mAppUnavailableDisplayServiceProvider.get());
        injectMAmazonLiveRepository(instance, mAmazonLiveRepositoryProvider.get());
    }

    /**
     * Public and static so a caller can set this one field without an injector instance; it writes
     * the package-private field directly, which requires this class to share the target's package.
     */
    public static void injectMMobileAnalyticsMetricsLogger(
            TVShoppingServiceUtil instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
    }

    public static void injectMNexusMetricsLogger(
            TVShoppingServiceUtil instance, NexusMetricsLogger mNexusMetricsLogger) {
        instance.mNexusMetricsLogger = mNexusMetricsLogger;
    }

    /**
     * sendRequest calls this service whenever marketplace preferences are not yet cached, so it
     * must be set before the first request.
     */
    public static void injectMPreferredMarketplaceService(
            TVShoppingServiceUtil instance,
            PreferredMarketplaceService mPreferredMarketplaceService) {
        instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
    }

    /**
     * Supplies the cookies that generateAndSendRequest reads before building each request.
     */
    public static void injectMAuthentication(
            TVShoppingServiceUtil instance, Authentication mAuthentication) {
        instance.mAuthentication = mAuthentication;
    }

    public static void injectMErrorLogger(TVShoppingServiceUtil instance, ErrorLogger mErrorLogger) {
        instance.mErrorLogger = mErrorLogger;
    }

    /**
     * The queue for every built request, whether it is added with or without retry.
     */
    public static void injectMVolleyRequestManager(
            TVShoppingServiceUtil instance, VolleyRequestManager mVolleyRequestManager) {
        instance.mVolleyRequestManager = mVolleyRequestManager;
    }

    public static void injectMPlatformInfo(
            TVShoppingServiceUtil instance, PlatformInfo mPlatformInfo) {
        instance.mPlatformInfo = mPlatformInfo;
    }

    /**
     * Read lazily by getTVSSBaseUrl to obtain the TVSS base URL.
     */
    public static void injectMSettings(TVShoppingServiceUtil instance, Settings mSettings) {
        instance.mSettings = mSettings;
    }

    /**
     * Used twice per request: for headers in buildRequest and for the URL in createTVSSUrl.
     */
    public static void injectMExternalAPIRequestUtil(
            TVShoppingServiceUtil instance, ExternalAPIRequestUtil mExternalAPIRequestUtil) {
        instance.mExternalAPIRequestUtil = mExternalAPIRequestUtil;
    }

    /**
     * Passed on to each ExternalAPIMetricsLogger that buildRequest creates.
     */
    public static void injectMAppUnavailableDisplayService(
            TVShoppingServiceUtil instance,
            AppUnavailableDisplayService mAppUnavailableDisplayService) {
        instance.mAppUnavailableDisplayService = mAppUnavailableDisplayService;
    }

    public static void injectMAmazonLiveRepository(
            TVShoppingServiceUtil instance, AmazonLiveRepository mAmazonLiveRepository) {
        instance.mAmazonLiveRepository = mAmazonLiveRepository;
    }
}
