/*
 * Fills a DetailVariationsButtonFragment's dependency fields from Dagger providers in one pass.
 * injectMembers sets the coordinator and error logger through the static setters of
 * DetailFragmentBase_MembersInjector. It then sets the error display service, analytics logger,
 * click-stream logger and ingress manager through this class's own static setters. Each setter
 * only assigns the value returned by one Provider.get() call, so the order decides no more than
 * which provider is queried first.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailVariationsButtonFragment_MembersInjector
    implements MembersInjector<DetailVariationsButtonFragment> {
  private Provider<FragmentCoordinator> mCoordinatorProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  /**
   * Stores the six providers without calling them; resolution waits until each injectMembers call.
   */
  public DetailVariationsButtonFragment_MembersInjector(
      Provider<FragmentCoordinator> mCoordinatorProvider,
      Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<ErrorDisplayService> mErrorDisplayServiceProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<ClickStreamLogger> mClickStreamLoggerProvider,
      Provider<IngressManager> mIngressManagerProvider) {
    this.mCoordinatorProvider = mCoordinatorProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mErrorDisplayServiceProvider = mErrorDisplayServiceProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mClickStreamLoggerProvider = mClickStreamLoggerProvider;
    this.mIngressManagerProvider = mIngressManagerProvider;
  }

  @Override
  public void injectMembers(DetailVariationsButtonFragment instance) {
    // Coordinator and error logger are set through DetailFragmentBase_MembersInjector, so this
    // class has no setters of its own for them, and they are assigned before the fragment's own
    // fields.
    DetailFragmentBase_MembersInjector.injectMCoordinator(
        instance, mCoordinatorProvider.get());
    DetailFragmentBase_MembersInjector.injectMErrorLogger(
        instance, mErrorLoggerProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(
        instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMClickStreamLogger(instance, mClickStreamLoggerProvider.get());
    injectMIngressManager(instance, mIngressManagerProvider.get());
  }

  /**
   * Public and static so a single field can be assigned directly, without building the injector or
   * its providers.
   */
  public static void injectMErrorDisplayService(
      DetailVariationsButtonFragment instance, ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      DetailVariationsButtonFragment instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMClickStreamLogger(
      DetailVariationsButtonFragment instance, ClickStreamLogger mClickStreamLogger) {
    instance.mClickStreamLogger = mClickStreamLogger;
  }

  /**
   * Like the other setters, stores the argument unchanged, null included.
   */
  public static void injectMIngressManager(
      DetailVariationsButtonFragment instance, IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }
}
