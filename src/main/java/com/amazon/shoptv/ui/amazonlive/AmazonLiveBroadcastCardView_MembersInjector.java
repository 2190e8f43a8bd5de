/*
 * Fills the two injected metrics fields of AmazonLiveBroadcastCardView from providers kept since
 * construction. Each injectMembers call asks each provider once, so whether cards share one logger
 * and controller depends on how those providers are bound.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonLiveBroadcastCardView_MembersInjector implements MembersInjector<AmazonLiveBroadcastCardView> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  public AmazonLiveBroadcastCardView_MembersInjector(
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider) {
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mPageLoadMetricsControllerProvider = mPageLoadMetricsControllerProvider;
  }

  /**
   * Called from the card's constructor after its layout is inflated. It overwrites both fields on
   * every call.
   */
  @Override
  public void injectMembers(AmazonLiveBroadcastCardView instance) {
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMPageLoadMetricsController(instance, mPageLoadMetricsControllerProvider.get());
  }

  /**
   * Assigns directly to the card's field, so the field must be accessible from this package. It
   * does no null check.
   */
  public static void injectMMobileAnalyticsMetricsLogger(AmazonLiveBroadcastCardView instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMPageLoadMetricsController(AmazonLiveBroadcastCardView instance,
      PageLoadMetricsController mPageLoadMetricsController) {
    instance.mPageLoadMetricsController = mPageLoadMetricsController;
  }
}
