/*
 * Dagger members injector that fills the injectable fields of a DetailReviewsFragment from six
 * providers. injectMembers first sets the coordinator and error logger held by the base class,
 * through DetailFragmentBase_MembersInjector. It then sets the four fields declared for the
 * reviews fragment through the static helpers below. Each provider's get() is called once per
 * injection, so whether two fragments share an instance depends on that provider's scope.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.CustomerReviewsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailReviewsFragment_MembersInjector implements MembersInjector<DetailReviewsFragment> {
  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;

  private Provider<CustomerReviewsService> mCustomerReviewsServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  private Provider<FragmentCoordinator> mCoordinatorProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  @Override
  public void injectMembers(DetailReviewsFragment instance) {
    // Base-class fields are set first, through the base class's own injector; the reviews-specific
    // fields follow.
    DetailFragmentBase_MembersInjector.injectMCoordinator(instance, mCoordinatorProvider.get());
    DetailFragmentBase_MembersInjector.injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMCustomerReviewsService(instance, mCustomerReviewsServiceProvider.get());
    injectMClickStreamLogger(instance, mClickStreamLoggerProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMIngressManager(instance, mIngressManagerProvider.get());
  }

  /**
   * Each static helper assigns one field directly, with no null check, so a null argument leaves
   * that field null; the fields must be package-visible for these assignments to compile.
   */
  public static void injectMCustomerReviewsService(DetailReviewsFragment instance,
      CustomerReviewsService mCustomerReviewsService) {
    instance.mCustomerReviewsService = mCustomerReviewsService;
  }

  public static void injectMClickStreamLogger(DetailReviewsFragment instance,
      ClickStreamLogger mClickStreamLogger) {
    instance.mClickStreamLogger = mClickStreamLogger;
  }

  public static void injectMMobileAnalyticsMetricsLogger(DetailReviewsFragment instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMIngressManager(DetailReviewsFragment instance,
      IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }
}
