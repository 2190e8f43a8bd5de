/*
 * Copies dependencies from Dagger providers into the fields of a DetailThumbnailsFragment that has
 * already been constructed. The constructor stores one Provider per dependency. injectMembers then
 * calls get() on each provider and hands the result to a public static setter, which assigns the
 * matching field directly. The fields therefore must not be private, and they stay null until
 * injectMembers runs. The static setters can also be called on their own to set a single field
 * without going through the providers.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.ProductService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailThumbnailsFragment_MembersInjector
    implements MembersInjector<DetailThumbnailsFragment> {
  /**
   * Single provider for the mobile analytics logger; injectMembers reads it once per call to fill
   * the fragment's mMobileAnalyticsMetricsLogger field.
   */
  private Provider<MobileAnalyticsMetricsLogger>
      mMobileAnalyticsMetricsLoggerAndMMobileMetricsLoggerProvider;

  private Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;

  private Provider<ProductService> mProductServiceProvider;

  private Provider<FragmentCoordinator> mCoordinatorProvider;

  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  /**
   * Providers are kept, not resolved. Nothing is fetched until injectMembers, so each injection
   * gets whatever get() returns at that moment, which is a fresh or a shared instance depending on
   * how the binding is scoped.
   */
  public DetailThumbnailsFragment_MembersInjector(
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerAndMMobileMetricsLoggerProvider,
      Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<FragmentCoordinator> mCoordinatorProvider,
      Provider<ClickStreamLogger> mClickStreamLoggerProvider,
      Provider<IngressManager> mIngressManagerProvider,
      Provider<ErrorLogger> mErrorLoggerProvider) {
    this.mMobileAnalyticsMetricsLoggerAndMMobileMetricsLoggerProvider =
        mMobileAnalyticsMetricsLoggerAndMMobileMetricsLoggerProvider;
    this.mAppInteractionMetricsUtilProvider = mAppInteractionMetricsUtilProvider;
    this.mProductServiceProvider = mProductServiceProvider;
    this.mCoordinatorProvider = mCoordinatorProvider;
    this.mClickStreamLoggerProvider = mClickStreamLoggerProvider;
    this.mIngressManagerProvider = mIngressManagerProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
  }

  @Override
  public void injectMembers(DetailThumbnailsFragment instance) {
    // This DetailThumbnailsFragment is a DetailFragmentBase section of the pager, not an
    // AbstractCarouselFragment, so no base-class injector runs here.
    injectMProductService(instance, mProductServiceProvider.get());
    injectMCoordinator(instance, mCoordinatorProvider.get());
    injectMMobileAnalyticsMetricsLogger(
        instance, mMobileAnalyticsMetricsLoggerAndMMobileMetricsLoggerProvider.get());
    injectMClickStreamLogger(instance, mClickStreamLoggerProvider.get());
    injectMIngressManager(instance, mIngressManagerProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
  }

  public static void injectMProductService(
      DetailThumbnailsFragment instance, ProductService mProductService) {
    // Plain field assignment with no null check, so a null from the provider is stored as is.
    instance.mProductService = mProductService;
  }

  public static void injectMCoordinator(
      DetailThumbnailsFragment instance, FragmentCoordinator mCoordinator) {
    instance.mCoordinator = mCoordinator;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      DetailThumbnailsFragment instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMClickStreamLogger(
      DetailThumbnailsFragment instance, ClickStreamLogger mClickStreamLogger) {
    instance.mClickStreamLogger = mClickStreamLogger;
  }

  public static void injectMIngressManager(
      DetailThumbnailsFragment instance, IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }

  public static void injectMErrorLogger(
      DetailThumbnailsFragment instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }
}
