/*
 * Copies values from dagger providers into the panel's @Inject fields when injectMembers runs. The
 * inherited metrics logger and ingress manager fields are set first through the base panel's
 * injector. After that, the panel's own checkout service, error display service, context, intent
 * params and ingress manager are set through the static setters below.
 */
package com.amazon.shoptv.ui.checkout.addresspanel;

import android.content.Context;

import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanel_MembersInjector;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutShippingAddressSlidingPanel_MembersInjector implements MembersInjector<CheckoutShippingAddressSlidingPanel> {
  private Provider<TVSSCheckoutService> mCheckoutServiceProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<Context> mContextProvider;

  private Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  @Override
  public void injectMembers(CheckoutShippingAddressSlidingPanel instance) {
    // Base-class fields go first; the same ingress manager provider feeds both the base field and
    // the panel's own field, with a separate get() call for each.
    CheckoutSlidingPanel_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    CheckoutSlidingPanel_MembersInjector.injectMIngressManager(instance, mIngressManagerProvider.get());
    injectMCheckoutService(instance, mCheckoutServiceProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMDetailPageIntentParams(instance, mDetailPageIntentParamsProvider.get());
    injectMIngressManager(instance, mIngressManagerProvider.get());
  }

  /**
   * Each static setter assigns one field on the given panel without checking the value, so a null
   * value is stored as it is.
   */
  public static void injectMCheckoutService(
      CheckoutShippingAddressSlidingPanel instance, TVSSCheckoutService mCheckoutService) {
    instance.mCheckoutService = mCheckoutService;
  }

  public static void injectMErrorDisplayService(
      CheckoutShippingAddressSlidingPanel instance, ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMContext(
      CheckoutShippingAddressSlidingPanel instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMDetailPageIntentParams(
      CheckoutShippingAddressSlidingPanel instance, DetailPageIntentParams mDetailPageIntentParams) {
    instance.mDetailPageIntentParams = mDetailPageIntentParams;
  }

  public static void injectMIngressManager(
      CheckoutShippingAddressSlidingPanel instance, IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }
}
