/*
 * Fills the five dependency fields of a DetailDescriptionsFragment from providers. injectMembers
 * calls get() once on each provider and passes the coordinator and error logger to
 * DetailFragmentBase_MembersInjector's static helpers, which set the fields declared in the base
 * class. It sets the remaining three fields through this class's own static setters. Each static
 * setter can also be called on its own to assign a single field.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailDescriptionsFragment_MembersInjector
    implements MembersInjector<DetailDescriptionsFragment> {
  private Provider<FragmentCoordinator> mCoordinatorProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  @Override
  public void injectMembers(DetailDescriptionsFragment instance) {
    // Base-class fields go through the base injector's helpers because this class only has setters
    // for the fields DetailDescriptionsFragment declares itself.
    DetailFragmentBase_MembersInjector.injectMCoordinator(instance, mCoordinatorProvider.get());
    DetailFragmentBase_MembersInjector.injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMClickStreamLogger(instance, mClickStreamLoggerProvider.get());
    injectMIngressManager(instance, mIngressManagerProvider.get());
  }

  /**
   * Assigns the package-visible field directly with no null check, so passing null clears the
   * field.
   */
  public static void injectMMobileAnalyticsMetricsLogger(
      DetailDescriptionsFragment instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMClickStreamLogger(
      DetailDescriptionsFragment instance, ClickStreamLogger mClickStreamLogger) {
    instance.mClickStreamLogger = mClickStreamLogger;
  }

  public static void injectMIngressManager(
      DetailDescriptionsFragment instance, IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }
}
