/*
 * Dagger members injector that fills TVSSAmabotService's five package-private fields.
 * injectMembers takes one value from each provider and assigns the fields in declaration order
 * through static helpers. Each helper sets just one field, so it can also be called on its own.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.util.AmabotHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVSSAmabotService_MembersInjector implements MembersInjector<TVSSAmabotService> {
  private Provider<TVShoppingService> mTVShoppingServiceProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<Preferences> mPreferencesProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<AmabotHelper> mAmabotHelperProvider;

  /**
   * Each run calls get() on every provider again, so whether the injected objects are shared
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(TVSSAmabotService instance) {
    injectMTVShoppingService(instance, mTVShoppingServiceProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMAmabotHelper(instance, mAmabotHelperProvider.get());
  }

  /**
   * Each helper writes its field directly, with no null check, so a null value leaves that field
   * null.
   */
  public static void injectMTVShoppingService(
      TVSSAmabotService instance, TVShoppingService mTVShoppingService) {
    instance.mTVShoppingService = mTVShoppingService;
  }

  public static void injectMPlatformInfo(TVSSAmabotService instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMPreferences(TVSSAmabotService instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      TVSSAmabotService instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMAmabotHelper(TVSSAmabotService instance, AmabotHelper mAmabotHelper) {
    instance.mAmabotHelper = mAmabotHelper;
  }
}
