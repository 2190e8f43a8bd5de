/*
 * Sets the single @Inject field of AppInteractionMetricsUtil, the analytics logger that
 * publishMetrics hands each aggregated DataMetric to. Injection must finish before a background
 * callback arrives with metrics recorded.
 */
package com.amazon.shoptv.platform.metrics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppInteractionMetricsUtil_MembersInjector implements MembersInjector<AppInteractionMetricsUtil> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  @Override
  public void injectMembers(AppInteractionMetricsUtil instance) {
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  public static void injectMMobileAnalyticsMetricsLogger(AppInteractionMetricsUtil instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}
