/*
 * Dagger members injector that fills ten fields of an AmazonLiveService with objects taken from
 * ten providers. injectMembers asks each provider for one value per call, in a fixed order, and
 * passes each value to a static setter that assigns exactly one field. The static setters can also
 * be called on their own to set a single field without going through any provider.
 */
package com.amazon.shoptv.amazonlive.service;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.AppUnavailableDisplayService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonLiveService_MembersInjector implements MembersInjector<AmazonLiveService> {
  /**
   * Supplies the value written to the target's mAuthentication each time injectMembers runs; the
   * other Provider fields pair with one field each in the same way.
   */
  private Provider<Authentication> mAuthenticationProvider;

  private Provider<VolleyRequestManager> mVolleyRequestManagerProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<ExternalAPIRequestUtil> mExternalAPIRequestUtilProvider;

  private Provider<Settings> mSettingsProvider;

  private Provider<AppUnavailableDisplayService> mAppUnavailableDisplayServiceProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  private Provider<Context> mContextProvider;

  /**
   * Calls get() on every provider in field declaration order and writes each result straight into
   * the matching field. Whether a call yields a fresh or a shared instance is up to the provider,
   * and no value is checked for null.
   */
  @Override
  public void injectMembers(AmazonLiveService instance) {
    injectMAuthentication(instance, mAuthenticationProvider.get());
    injectMVolleyRequestManager(instance, mVolleyRequestManagerProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMExternalAPIRequestUtil(instance, mExternalAPIRequestUtilProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMAppUnavailableDisplayService(instance, mAppUnavailableDisplayServiceProvider.get());
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Static so a single dependency can be set directly, for example in tests. It assigns the given
   * value, null included, to a field that the target class must expose at least package-private,
   * since this class reaches it from the same package.
   */
  public static void injectMAuthentication(AmazonLiveService instance,
      Authentication mAuthentication) {
    instance.mAuthentication = mAuthentication;
  }

  public static void injectMVolleyRequestManager(AmazonLiveService instance,
      VolleyRequestManager mVolleyRequestManager) {
    instance.mVolleyRequestManager = mVolleyRequestManager;
  }

  public static void injectMPlatformInfo(AmazonLiveService instance,
      PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMExternalAPIRequestUtil(AmazonLiveService instance,
      ExternalAPIRequestUtil mExternalAPIRequestUtil) {
    instance.mExternalAPIRequestUtil = mExternalAPIRequestUtil;
  }

  public static void injectMSettings(AmazonLiveService instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMAppUnavailableDisplayService(AmazonLiveService instance,
      AppUnavailableDisplayService mAppUnavailableDisplayService) {
    instance.mAppUnavailableDisplayService = mAppUnavailableDisplayService;
  }

  public static void injectMNexusMetricsLogger(AmazonLiveService instance,
      NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }

  public static void injectMErrorLogger(AmazonLiveService instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMWebLabService(AmazonLiveService instance,
      WebLabService mWebLabService) {
    instance.mWebLabService = mWebLabService;
  }

  /**
   * Stores whichever Context the provider returns, without checking its kind.
   */
  public static void injectMContext(AmazonLiveService instance, Context mContext) {
    instance.mContext = mContext;
  }
}
