/*
 * Dagger members injector for DetailSimilarItemsFragment, built from four providers passed to its
 * constructor. injectMembers first sets two fields inherited from the carousel base class, through
 * AbstractCarouselFragment_MembersInjector, and then sets the three fields declared by the
 * fragment. A single MobileAnalyticsMetricsLogger provider feeds both the base class's mobile
 * metrics logger and the fragment's own logger.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailSimilarItemsFragment_MembersInjector implements MembersInjector<DetailSimilarItemsFragment> {
  private Provider<FragmentCoordinator> mCoordinatorProvider;

  private Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;

  /**
   * One provider serves two fields, the base class's logger and the fragment's, which is why its
   * name joins both field names.
   */
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerAndMMobileMetricsLoggerProvider;

  private Provider<SimilarItemsService> mSimilarItemsServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public DetailSimilarItemsFragment_MembersInjector(Provider<FragmentCoordinator> mCoordinatorProvider,
      Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerAndMMobileMetricsLoggerProvider,
      Provider<SimilarItemsService> mSimilarItemsServiceProvider) {
    this.mCoordinatorProvider = mCoordinatorProvider;
    this.mAppInteractionMetricsUtilProvider = mAppInteractionMetricsUtilProvider;
    this.mMobileAnalyticsMetricsLoggerAndMMobileMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerAndMMobileMetricsLoggerProvider;
    this.mSimilarItemsServiceProvider = mSimilarItemsServiceProvider;
  }

  @Override
  public void injectMembers(DetailSimilarItemsFragment instance) {
    // Inherited carousel fields are set before the fragment's own fields.
    AbstractCarouselFragment_MembersInjector
        .injectMMobileMetricsLogger(instance, mMobileAnalyticsMetricsLoggerAndMMobileMetricsLoggerProvider.get());
    AbstractCarouselFragment_MembersInjector
        .injectMAppInteractionMetricsUtil(instance, mAppInteractionMetricsUtilProvider.get());
    injectMSimilarItemsService(instance, mSimilarItemsServiceProvider.get());
    injectMCoordinator(instance, mCoordinatorProvider.get());
    // get() is called a second time on the same provider, so the two logger fields hold the same
    // object only if that provider returns the same instance.
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerAndMMobileMetricsLoggerProvider.get());
  }

  /**
   * Each helper writes one package-visible field directly and does no null check.
   */
  public static void injectMSimilarItemsService(DetailSimilarItemsFragment instance,
      SimilarItemsService mSimilarItemsService) {
    instance.mSimilarItemsService = mSimilarItemsService;
  }

  public static void injectMCoordinator(DetailSimilarItemsFragment instance,
      FragmentCoordinator mCoordinator) {
    instance.mCoordinator = mCoordinator;
  }

  public static void injectMMobileAnalyticsMetricsLogger(DetailSimilarItemsFragment instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}
