/*
 * Fills the Platform and metrics logger fields of an existing PushNotificationService from two
 * providers, calling get on each once per injectMembers call and writing the results through
 * public static setters into the service's package-visible fields.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationService_MembersInjector
    implements MembersInjector<PushNotificationService> {
  private Provider<Platform> mPlatformProvider;

  private Provider<MobileAnalyticsMetricsLogger>
      mMobileAnalyticsMetricsLoggerProvider;

  public PushNotificationService_MembersInjector(Provider<Platform> mPlatformProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider) {
    this.mPlatformProvider = mPlatformProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    // The platform is set before the logger; a null instance fails with a NullPointerException
    // after mPlatformProvider.get has already run.
    injectMPlatform(instance, mPlatformProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  public static void injectMPlatform(PushNotificationService instance, Platform mPlatform) {
    instance.mPlatform = mPlatform;
  }

  public static void injectMMobileAnalyticsMetricsLogger(PushNotificationService instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}
