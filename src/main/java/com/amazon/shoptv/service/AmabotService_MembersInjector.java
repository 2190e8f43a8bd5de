/*
 * Sets the dependency fields of an AmabotService by taking one value from each of seven providers
 * and writing it straight into the matching field. injectMembers calls the static setters one
 * after another. Each setter can also be called alone to set a single field. Whether the service
 * gets a shared or a fresh object for a field depends only on what its provider returns.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService;
import com.amazon.shoptv.util.AmabotHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmabotService_MembersInjector implements MembersInjector<AmabotService> {
  private Provider<Context> mContextProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<WebLabService> mWeblabServiceProvider;

  private Provider<AmabotHelper> mAmabotHelperProvider;

  private Provider<TVSSAmabotService> mTVSSAmabotServiceProvider;

  private Provider<Preferences> mPreferencesProvider;

  @Override
  public void injectMembers(AmabotService instance) {
    // Each provider's get() runs once per call, in this fixed order, so a provider that builds new
    // objects gives each injected service its own copy.
    injectMContext(instance, mContextProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMWeblabService(instance, mWeblabServiceProvider.get());
    injectMAmabotHelper(instance, mAmabotHelperProvider.get());
    injectMTVSSAmabotService(instance, mTVSSAmabotServiceProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  /**
   * The setters write the field directly with no null check, so passing null leaves that field
   * null on the service.
   */
  public static void injectMContext(AmabotService instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMPlatformInfo(AmabotService instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMMobileAnalyticsMetricsLogger(AmabotService instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMWeblabService(AmabotService instance, WebLabService mWeblabService) {
    instance.mWeblabService = mWeblabService;
  }

  public static void injectMAmabotHelper(AmabotService instance, AmabotHelper mAmabotHelper) {
    instance.mAmabotHelper = mAmabotHelper;
  }

  public static void injectMTVSSAmabotService(AmabotService instance,
      TVSSAmabotService mTVSSAmabotService) {
    instance.mTVSSAmabotService = mTVSSAmabotService;
  }

  public static void injectMPreferences(AmabotService instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
