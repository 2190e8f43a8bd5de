/*
 * Dagger members injector that fills the dependency fields of a
 * CheckoutPaymentMethodsSlidingPanel. injectMembers reads one object from each Provider field and
 * writes it into the panel. Fields declared on the parent sliding panel are set first, through
 * CheckoutSlidingPanel_MembersInjector, and then this panel's own fields are set through the
 * static inject methods below. The static methods write the panel's fields directly, so the field
 * names and visibility in the panel class must match them.
 */
package com.amazon.shoptv.ui.checkout.paymentpanel;

import android.content.Context;

import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanel_MembersInjector;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CheckoutPaymentMethodsSlidingPanel_MembersInjector implements MembersInjector<CheckoutPaymentMethodsSlidingPanel> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  private Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider;

  private Provider<TVSSCheckoutService> mCheckoutServiceProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<Context> mContextProvider;

  @Override
  public void injectMembers(CheckoutPaymentMethodsSlidingPanel instance) {
    // The two parent-class fields are filled before any field of this subclass.
    CheckoutSlidingPanel_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    CheckoutSlidingPanel_MembersInjector.injectMIngressManager(instance, mIngressManagerProvider.get());
    injectMCheckoutService(instance, mCheckoutServiceProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    injectMDetailPageIntentParams(instance, mDetailPageIntentParamsProvider.get());
    // IngressManager is fetched a second time here, for the subclass's own field. These are
    // separate get() calls, so whether the parent and subclass fields hold the same object depends
    // on how that provider is scoped.
    injectMIngressManager(instance, mIngressManagerProvider.get());
  }

  /**
   * Each static setter assigns one panel field and does nothing else. injectMembers uses them, and
   * any code can call one to set a single dependency, for example in a test.
   */
  public static void injectMCheckoutService(
      CheckoutPaymentMethodsSlidingPanel instance, TVSSCheckoutService mCheckoutService) {
    instance.mCheckoutService = mCheckoutService;
  }

  public static void injectMContext(CheckoutPaymentMethodsSlidingPanel instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMErrorDisplayService(
      CheckoutPaymentMethodsSlidingPanel instance, ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMDetailPageIntentParams(
      CheckoutPaymentMethodsSlidingPanel instance,
      DetailPageIntentParams mDetailPageIntentParams) {
    instance.mDetailPageIntentParams = mDetailPageIntentParams;
  }

  public static void injectMIngressManager(
      CheckoutPaymentMethodsSlidingPanel instance, IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }
}
