/*
 * Fills the dependency fields of an Authentication that already exists, taking each value from its
 * own Dagger provider. injectMembers fetches every dependency and hands each one to a matching
 * static helper, which only assigns the field. Nothing is checked or changed on the way. The
 * Authentication must be built before injection, and its fields stay unset until injectMembers or
 * the helpers run.
 */
package com.amazon.shoptv.platform.authentication;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.web.WebPlatform;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Authentication_MembersInjector implements MembersInjector<Authentication> {
  /**
   * There is one provider for each injected field, and none of them is read until injectMembers
   * runs.
   */
  private Provider<Context> mContextProvider;

  private Provider<Settings> mSettingsProvider;

  private Provider<WebPlatform> mWebPlatformProvider;

  private Provider<MAPClient> mMAPClientProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  /**
   * Asks each provider once per call, in the order the fields are declared, and assigns the
   * result. If a provider returns a new object on each get, every Authentication injected here
   * receives its own copy.
   */
  @Override
  public void injectMembers(Authentication instance) {
    injectMContext(instance, mContextProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMWebPlatform(instance, mWebPlatformProvider.get());
    injectMMAPClient(instance, mMAPClientProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  /**
   * Each static helper writes one field directly, so a caller that already holds the dependency
   * can set it without going through a provider.
   */
  public static void injectMContext(Authentication instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMSettings(Authentication instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMWebPlatform(Authentication instance, WebPlatform mWebPlatform) {
    instance.mWebPlatform = mWebPlatform;
  }

  public static void injectMMAPClient(Authentication instance, MAPClient mMAPClient) {
    instance.mMAPClient = mMAPClient;
  }

  public static void injectMErrorLogger(Authentication instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMPreferredMarketplaceService(
      Authentication instance, PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      Authentication instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}
