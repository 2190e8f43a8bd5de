/*
 * Fills the injected fields of ServiceRequestUtils from Dagger Providers, as a MembersInjector.
 * The constructor stores one Provider per dependency; injectMembers calls get() on each one and
 * hands the result to a static setter that assigns a single field. The static setters can also be
 * called alone to set one field. The cached marketplace preferences field is not covered and stays
 * null until ServiceRequestUtils fills it itself.
 */
package com.amazon.shoptv.followservice;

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

public final class ServiceRequestUtils_MembersInjector implements MembersInjector<ServiceRequestUtils> {
  /**
   * Providers are kept rather than their values, so each injectMembers call fetches values again;
   * whether that yields new objects depends on the provider's scope.
   */
  private Provider<AppUnavailableDisplayService> mAppUnavailableDisplayServiceProvider;

  private Provider<Authentication> mAuthenticationProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<ExternalAPIRequestUtil> mExternalAPIRequestUtilProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

  private Provider<Settings> mSettingsProvider;

  private Provider<VolleyRequestManager> mVolleyRequestManagerProvider;

  /**
   * Parameters follow alphabetical field order; each has a distinct Provider type, so passing two
   * of them in the wrong order fails to compile.
   */
  public ServiceRequestUtils_MembersInjector(
      Provider<AppUnavailableDisplayService> mAppUnavailableDisplayServiceProvider,
      Provider<Authentication> mAuthenticationProvider,
      Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<ExternalAPIRequestUtil> mExternalAPIRequestUtilProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider,
      Provider<PlatformInfo> mPlatformInfoProvider,
      Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider,
      Provider<Settings> mSettingsProvider,
      Provider<VolleyRequestManager> mVolleyRequestManagerProvider) {
    this.mAppUnavailableDisplayServiceProvider = mAppUnavailableDisplayServiceProvider;
    this.mAuthenticationProvider = mAuthenticationProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mExternalAPIRequestUtilProvider = mExternalAPIRequestUtilProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
    this.mPlatformInfoProvider = mPlatformInfoProvider;
    this.mPreferredMarketplaceServiceProvider = mPreferredMarketplaceServiceProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mVolleyRequestManagerProvider = mVolleyRequestManagerProvider;
  }

  /**
   * Calls get() exactly once per Provider per call. If one get() throws, the fields assigned
   * before it keep their new values and the later ones remain unset.
   */
  @Override
  public void injectMembers(ServiceRequestUtils instance) {
    // The setters only assign fields and none reads another, so the order of these calls does not
    // affect the result.
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    injectMAuthentication(instance, mAuthenticationProvider.get());
    injectMVolleyRequestManager(instance, mVolleyRequestManagerProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMExternalAPIRequestUtil(instance, mExternalAPIRequestUtilProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMAppUnavailableDisplayService(instance, mAppUnavailableDisplayServiceProvider.get());
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the
   * package of ServiceRequestUtils; the same applies to every setter below.
   */
  public static void injectMPreferredMarketplaceService(ServiceRequestUtils instance,
      PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }

  public static void injectMAuthentication(ServiceRequestUtils instance,
      Authentication mAuthentication) {
    instance.mAuthentication = mAuthentication;
  }

  public static void injectMVolleyRequestManager(ServiceRequestUtils instance,
      VolleyRequestManager mVolleyRequestManager) {
    instance.mVolleyRequestManager = mVolleyRequestManager;
  }

  public static void injectMPlatformInfo(ServiceRequestUtils instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMSettings(ServiceRequestUtils instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMExternalAPIRequestUtil(ServiceRequestUtils instance,
      ExternalAPIRequestUtil mExternalAPIRequestUtil) {
    instance.mExternalAPIRequestUtil = mExternalAPIRequestUtil;
  }

  public static void injectMMobileAnalyticsMetricsLogger(ServiceRequestUtils instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMAppUnavailableDisplayService(ServiceRequestUtils instance,
      AppUnavailableDisplayService mAppUnavailableDisplayService) {
    instance.mAppUnavailableDisplayService = mAppUnavailableDisplayService;
  }

  public static void injectMNexusMetricsLogger(ServiceRequestUtils instance,
      NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }

  public static void injectMErrorLogger(ServiceRequestUtils instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }
}
