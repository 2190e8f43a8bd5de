/*
 * Assigns the shipping panel's injected fields from providers. injectMembers first sets the
 * metrics logger and ingress manager declared in the base panel, through the base panel's
 * injector. It then sets this class's five fields through the static setters, calling each
 * provider's get() for each field it fills. The ingress manager provider is read twice, once for
 * the base field and once for this class's own field of the same name.
 */
package com.amazon.shoptv.ui.checkout.deliveryoptionpanel;

import android.content.Context;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutShippingOptionSlidingPanel_MembersInjector implements MembersInjector<CheckoutShippingOptionSlidingPanel> {
  /**
   * One provider per injected field. The metrics logger provider is used only for the base panel's
   * field.
   */
  private Provider<TVSSCheckoutService> mCheckoutServiceProvider;

  private Provider<Context> mContextProvider;

  private Provider<CustomerInfo> mCustomerInfoProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  @Override
  public void injectMembers(CheckoutShippingOptionSlidingPanel instance) {
    // Base panel fields are assigned before the fields declared in the shipping panel.
    CheckoutSlidingPanel_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    CheckoutSlidingPanel_MembersInjector.injectMIngressManager(instance, mIngressManagerProvider.get());
    injectMCheckoutService(instance, mCheckoutServiceProvider.get());
    injectMCustomerInfo(instance, mCustomerInfoProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    // This is a second get() on the same provider. Whether both fields receive the same instance
    // depends on how that provider is scoped.
    injectMIngressManager(instance, mIngressManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly, so a single dependency can be assigned without
   * running injectMembers.
   */
  public static void injectMCheckoutService(CheckoutShippingOptionSlidingPanel instance, TVSSCheckoutService mCheckoutService) {
    instance.mCheckoutService = mCheckoutService;
  }

  public static void injectMCustomerInfo(CheckoutShippingOptionSlidingPanel instance, CustomerInfo mCustomerInfo) {
    instance.mCustomerInfo = mCustomerInfo;
  }

  public static void injectMContext(CheckoutShippingOptionSlidingPanel instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMErrorDisplayService(CheckoutShippingOptionSlidingPanel instance,
      ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMIngressManager(CheckoutShippingOptionSlidingPanel instance,
      IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }
}
