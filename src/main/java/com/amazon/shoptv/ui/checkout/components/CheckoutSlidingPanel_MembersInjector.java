/*
 * Fills the two injected fields of a CheckoutSlidingPanel. injectMembers takes one instance from
 * each provider and passes it to the matching static setter, which writes the public field
 * directly. The logger is assigned before the ingress manager, and each gets whatever its provider
 * returns at that moment.
 */
package com.amazon.shoptv.ui.checkout.components;

import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutSlidingPanel_MembersInjector implements MembersInjector<CheckoutSlidingPanel> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  @Override
  public void injectMembers(CheckoutSlidingPanel instance) {
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMIngressManager(instance, mIngressManagerProvider.get());
  }

  public static void injectMMobileAnalyticsMetricsLogger(CheckoutSlidingPanel instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMIngressManager(CheckoutSlidingPanel instance,
      IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }
}
