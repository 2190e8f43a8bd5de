/*
 * Fills the ten injectable fields of a BackgroundCartService through Dagger's MembersInjector
 * interface. injectMembers takes one value from each Provider field and passes it to the matching
 * static setter, which assigns it directly to the service field of the same name. The static
 * setters can also be called on their own to set a single dependency. They do no null check or
 * copy, so the service keeps exactly the object it is given.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundCartService_MembersInjector implements MembersInjector<BackgroundCartService> {
  /**
   * Each Provider is asked once per injectMembers call. Whether get() hands back a shared instance
   * or a new one depends on the provider's binding, not on this class.
   */
  private Provider<Context> mContextProvider;

  private Provider<VolleyRequestManager> mVolleyRequestManagerProvider;

  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

  private Provider<Settings> mSettingsProvider;

  private Provider<LocaleManager> mLocaleManagerProvider;

  private Provider<Authentication> mAuthenticationProvider;

  /**
   * This provider fills the service's mPlatform field, which has type PlatformInfo.
   */
  private Provider<PlatformInfo> mPlatformProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  @Override
  public void injectMembers(BackgroundCartService instance) {
    // Providers are queried in field order, context first and the Nexus metrics logger last. If
    // any get() throws, the fields before it are already set on the instance and the fields after
    // it are left untouched.
    injectMContext(instance, mContextProvider.get());
    injectMVolleyRequestManager(instance, mVolleyRequestManagerProvider.get());
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMLocaleManager(instance, mLocaleManagerProvider.get());
    injectMAuthentication(instance, mAuthenticationProvider.get());
    injectMPlatform(instance, mPlatformProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
  }

  /**
   * A plain field write from the same package, so the service's field must stay visible outside
   * its class for this to compile.
   */
  public static void injectMContext(BackgroundCartService instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMVolleyRequestManager(BackgroundCartService instance,
      VolleyRequestManager mVolleyRequestManager) {
    instance.mVolleyRequestManager = mVolleyRequestManager;
  }

  public static void injectMPreferredMarketplaceService(BackgroundCartService instance,
      PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }

  public static void injectMSettings(BackgroundCartService instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMLocaleManager(BackgroundCartService instance,
      LocaleManager mLocaleManager) {
    instance.mLocaleManager = mLocaleManager;
  }

  public static void injectMAuthentication(BackgroundCartService instance,
      Authentication mAuthentication) {
    instance.mAuthentication = mAuthentication;
  }

  public static void injectMPlatform(BackgroundCartService instance, PlatformInfo mPlatform) {
    instance.mPlatform = mPlatform;
  }

  public static void injectMMobileAnalyticsMetricsLogger(BackgroundCartService instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  /**
   * Like every setter here, this overwrites any value already in the field, so a later call
   * replaces the earlier one.
   */
  public static void injectMErrorLogger(BackgroundCartService instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMNexusMetricsLogger(BackgroundCartService instance,
      NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }
}
