/*
 * Fills the analytics metrics logger field of an ErrorLogger that already exists. The constructor
 * keeps the provider, and injectMembers fetches a logger from it on each call and passes it to the
 * public static setter. ErrorLogger_Factory also calls that setter right after creating a new
 * logger.
 */
package com.amazon.shoptv.platform;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorLogger_MembersInjector implements MembersInjector<ErrorLogger> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  public ErrorLogger_MembersInjector(
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider) {
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
  }

  @Override
  public void injectMembers(ErrorLogger instance) {
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  public static void injectMMobileAnalyticsMetricsLogger(ErrorLogger instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}
