/*
 * Fills a PiPVideoService's injected fields with platform info, a metrics logger, an error logger
 * and a weblab helper. injectMembers asks each stored provider for a value and passes it to a
 * matching static setter, which assigns the field directly. The providers are fields of this class
 * and are read on every injectMembers call.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PiPVideoService_MembersInjector implements MembersInjector<PiPVideoService> {
  private Provider<PlatformInfo> mPlatformInfoProvider;
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
  private Provider<ErrorLogger> mErrorLoggerProvider;
  private Provider<WeblabHelper> mWeblabHelperProvider;

  @Override
  public void injectMembers(PiPVideoService instance) {
    // Each get runs once per injected instance. The order is platform info, metrics logger, error
    // logger, then weblab helper.
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMWeblabHelper(instance, mWeblabHelperProvider.get());
  }

  /**
   * Static, so one field can be set without an injector instance or the other three dependencies.
   */
  public static void injectMPlatformInfo(PiPVideoService instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      PiPVideoService instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMErrorLogger(PiPVideoService instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  /**
   * setPiPVisible queries this helper, so it has to be in place before pause or resume reach that
   * check.
   */
  public static void injectMWeblabHelper(PiPVideoService instance, WeblabHelper mWeblabHelper) {
    instance.mWeblabHelper = mWeblabHelper;
  }
}
