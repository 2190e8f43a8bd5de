/*
 * Sets the @Inject fields of ForegroundApplicationLoaderActivity through Dagger's MembersInjector.
 * injectMembers takes one instance from each stored Provider and passes it to a matching static
 * setter, which assigns the field directly. The fields are protected or package-private, so this
 * class must sit in the same package. Each injection calls every provider once, in a fixed order,
 * and stores whatever instance it returns at that moment.
 */
package com.amazon.shoptv.application;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.WebLabService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForegroundApplicationLoaderActivity_MembersInjector implements MembersInjector<ForegroundApplicationLoaderActivity> {
  /**
   * One provider per injected field of the activity; each is read once in injectMembers.
   */
  private Provider<AccountService> mAccountServiceProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<UserInfoService> mUserInfoServiceProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  /**
   * Sets all nine fields. The activity's onCreate uses the metrics logger, the platform info and
   * the marketplace service right after injection, so all three must be set before it continues.
   */
  @Override
  public void injectMembers(final ForegroundApplicationLoaderActivity instance) {
    injectMAccountService(instance, mAccountServiceProvider.get());
    injectMPageLoadMetricsController(instance, mPageLoadMetricsControllerProvider.get());
    injectMUserInfoService(instance, mUserInfoServiceProvider.get());
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
  }

  /**
   * Each static setter assigns one field directly and overwrites any earlier value; it does not
   * need an injector instance.
   */
  public static void injectMAccountService(
      final ForegroundApplicationLoaderActivity instance, final AccountService mAccountService) {
    instance.mAccountService = mAccountService;
  }

  public static void injectMPageLoadMetricsController(
      final ForegroundApplicationLoaderActivity instance,
      final PageLoadMetricsController mPageLoadMetricsController) {
    instance.mPageLoadMetricsController = mPageLoadMetricsController;
  }

  public static void injectMUserInfoService(
      final ForegroundApplicationLoaderActivity instance, final UserInfoService mUserInfoService) {
    instance.mUserInfoService = mUserInfoService;
  }

  public static void injectMWebLabService(
      final ForegroundApplicationLoaderActivity instance, final WebLabService mWebLabService) {
    instance.mWebLabService = mWebLabService;
  }

  public static void injectMPlatformInfo(
      final ForegroundApplicationLoaderActivity instance, final PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMErrorLogger(
      final ForegroundApplicationLoaderActivity instance, final ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  /**
   * Sets the package-private metrics logger, which the loader uses for all of its latency metrics.
   */
  public static void injectMMobileAnalyticsMetricsLogger(
      final ForegroundApplicationLoaderActivity instance,
      final MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMPreferredMarketplaceService(
      final ForegroundApplicationLoaderActivity instance,
      final PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }

  /**
   * Sets the package-private error display service, which the unsupported-marketplace dialog uses.
   */
  public static void injectMErrorDisplayService(
      final ForegroundApplicationLoaderActivity instance,
      final ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }
}
