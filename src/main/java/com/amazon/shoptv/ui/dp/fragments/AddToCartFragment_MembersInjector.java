/*
 * Copies dependencies from providers into an AddToCartFragment's package-visible fields, as a
 * Dagger MembersInjector. injectMembers first fills the two DetailFragmentBase fields through that
 * class's injector, then this class's seven fields. It calls get() once per provider on each
 * injection, so whether instances are shared is up to each provider. Each static inject method
 * sets one field and can also be called on its own.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddToCartFragment_MembersInjector implements MembersInjector<AddToCartFragment> {
  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;
  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;
  private Provider<OrderService> mOrderServiceProvider;
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
  private Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider;
  private Provider<IngressManager> mIngressManagerProvider;
  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;
  private Provider<FragmentCoordinator> mCoordinatorProvider;
  private Provider<ErrorLogger> mErrorLoggerProvider;

  @Override
  public void injectMembers(AddToCartFragment instance) {
    // Base-class fields are set before the subclass fields, following superclass-then-subclass
    // order. The fragment only reads any of them after its component's inject call returns.
    DetailFragmentBase_MembersInjector.injectMCoordinator(instance, mCoordinatorProvider.get());
    DetailFragmentBase_MembersInjector.injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMOrderService(instance, mOrderServiceProvider.get());
    injectMClickStreamLogger(instance, mClickStreamLoggerProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMDetailPageIntentParams(instance, mDetailPageIntentParamsProvider.get());
    injectMIngressManager(instance, mIngressManagerProvider.get());
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
  }

  /**
   * Assigns the field directly. This works because the field is package-private and this class is
   * in the same package. Every other static method below does the same for its own field.
   */
  public static void injectMOrderService(AddToCartFragment instance,
      OrderService mOrderService) {
    instance.mOrderService = mOrderService;
  }

  public static void injectMClickStreamLogger(AddToCartFragment instance,
      ClickStreamLogger mClickStreamLogger) {
    instance.mClickStreamLogger = mClickStreamLogger;
  }

  public static void injectMErrorDisplayService(AddToCartFragment instance,
      ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(AddToCartFragment instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMDetailPageIntentParams(AddToCartFragment instance,
      DetailPageIntentParams mDetailPageIntentParams) {
    instance.mDetailPageIntentParams = mDetailPageIntentParams;
  }

  public static void injectMIngressManager(AddToCartFragment instance,
      IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }

  public static void injectMNexusMetricsLogger(AddToCartFragment instance,
      NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }
}
