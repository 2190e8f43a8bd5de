/*
 * Dagger members injector that fills a DetailExpandedReviewFragment's injected fields from
 * providers: its three own loggers and managers, plus the coordinator and error logger it inherits
 * from DetailFragmentBase.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailExpandedReviewFragment_MembersInjector implements MembersInjector<DetailExpandedReviewFragment> {
  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  private Provider<FragmentCoordinator> mCoordinatorProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  /**
   * The base-class fields are set first through DetailFragmentBase_MembersInjector's static
   * helpers, then the three own fields; each provider's get() is called once per injected
   * fragment, and a null result is stored as is.
   */
  @Override
  public void injectMembers(DetailExpandedReviewFragment instance) {
    DetailFragmentBase_MembersInjector.injectMCoordinator(instance, mCoordinatorProvider.get());
    DetailFragmentBase_MembersInjector.injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMClickStreamLogger(instance, mClickStreamLoggerProvider.get());
    injectMIngressManager(instance, mIngressManagerProvider.get());
  }

  /**
   * These setters assign the fields directly, so the fragment fields must stay non-private and
   * this injector must stay in the fragment's package.
   */
  public static void injectMMobileAnalyticsMetricsLogger(DetailExpandedReviewFragment instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMClickStreamLogger(DetailExpandedReviewFragment instance,
      ClickStreamLogger mClickStreamLogger) {
    instance.mClickStreamLogger = mClickStreamLogger;
  }

  public static void injectMIngressManager(DetailExpandedReviewFragment instance,
      IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }
}
