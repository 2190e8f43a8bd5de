/*
 * Dagger member injector that fills the panel's @Inject fields from providers. injectMembers first
 * sets the base-class fields through CheckoutSlidingPanel_MembersInjector, then this class's own
 * four fields, each from its provider's get(). The static setters let other injectors assign
 * single fields directly.
 */
package com.amazon.shoptv.ui.checkout.billingaddresspanel;

import android.content.Context;

import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutBillingAddressSlidingPanel_MembersInjector implements MembersInjector<CheckoutBillingAddressSlidingPanel> {
  private Provider<TVSSCheckoutService> mCheckoutServiceProvider;

  private Provider<Context> mContextProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  /**
   * The ingress manager provider is read twice: once for the base-class injector and once for this
   * class's own field. Whether both calls return one instance depends on how that provider is
   * bound.
   */
  @Override
  public void injectMembers(CheckoutBillingAddressSlidingPanel instance) {
    CheckoutSlidingPanel_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    CheckoutSlidingPanel_MembersInjector.injectMIngressManager(instance, mIngressManagerProvider.get());
    injectMCheckoutService(instance, mCheckoutServiceProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMIngressManager(instance, mIngressManagerProvider.get());
  }

  public static void injectMCheckoutService(CheckoutBillingAddressSlidingPanel instance,
      TVSSCheckoutService mCheckoutService) {
    instance.mCheckoutService = mCheckoutService;
  }

  public static void injectMErrorDisplayService(CheckoutBillingAddressSlidingPanel instance,
      ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMContext(CheckoutBillingAddressSlidingPanel instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMIngressManager(CheckoutBillingAddressSlidingPanel instance,
      IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }
}
