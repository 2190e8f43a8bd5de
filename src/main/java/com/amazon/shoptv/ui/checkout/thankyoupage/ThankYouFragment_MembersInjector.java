/*
 * Dagger members injector that sets ThankYouFragment's analytics logger from its single provider.
 */
package com.amazon.shoptv.ui.checkout.thankyoupage;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ThankYouFragment_MembersInjector implements MembersInjector<ThankYouFragment> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  @Override
  public void injectMembers(ThankYouFragment instance) {
    // get() is called once per injection, so each injected fragment gets whatever the provider
    // returns at that moment.
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      ThankYouFragment instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}
