/*
 * Builds a new ErrorLogger with its no-argument constructor on every get call. It then sets the
 * analytics metrics logger through ErrorLogger_MembersInjector's static setter, so both creation
 * and later injection write that field in one place.
 */
package com.amazon.shoptv.platform;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorLogger_Factory implements Factory<ErrorLogger> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  public ErrorLogger_Factory(Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider) {
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
  }

  @Override
  public ErrorLogger get() {
    ErrorLogger instance = new ErrorLogger();
    ErrorLogger_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
        mMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }
}
