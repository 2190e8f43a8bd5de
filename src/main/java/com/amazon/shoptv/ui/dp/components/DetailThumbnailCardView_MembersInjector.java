/*
 * Copies a PageLoadMetricsController and a MobileAnalyticsMetricsLogger into the matching fields
 * of a DetailThumbnailCardView. injectMembers takes one value from each provider, controller
 * first, and passes each to a static setter that writes the field directly. The card view checks
 * both fields for null before using them.
 */
package com.amazon.shoptv.ui.dp.components;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailThumbnailCardView_MembersInjector implements MembersInjector<DetailThumbnailCardView> {
  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  @Override
  public void injectMembers(DetailThumbnailCardView instance) {
    injectMPageLoadMetricsController(
        instance, mPageLoadMetricsControllerProvider.get());
    injectMMobileAnalyticsMetricsLogger(
        instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  /**
   * These setters assign the card view's fields directly, which works only because those fields
   * are package-private and this class is in the same package.
   */
  public static void injectMPageLoadMetricsController(
      DetailThumbnailCardView instance,
      PageLoadMetricsController mPageLoadMetricsController) {
    instance.mPageLoadMetricsController = mPageLoadMetricsController;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      DetailThumbnailCardView instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}
