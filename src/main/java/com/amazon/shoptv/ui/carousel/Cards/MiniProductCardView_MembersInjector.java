/*
 * Fills the nine service and logging fields of a MiniProductCardView through Dagger's
 * MembersInjector contract. injectMembers calls get on each provider in a fixed order and passes
 * the result to a static helper that assigns one field directly, so those fields must be visible
 * from this package. Whether a card receives a new or a shared object depends on how each provider
 * is bound, since get is called once per field per injection.
 */
package com.amazon.shoptv.ui.carousel.Cards;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.DealsStatusUpdateService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiniProductCardView_MembersInjector implements MembersInjector<MiniProductCardView> {
  /**
   * One provider per injected field; each get call supplies the value for a single card.
   */
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<ProductService> mProductServiceProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<PiPVideoService> mPiPVideoServiceProvider;

  private Provider<DealsStatusUpdateService> mDealsStatusUpdateServiceProvider;

  private Provider<WeblabHelper> mWeblabHelperProvider;

  private Provider<ClickStreamLogger> mClickStreamMetricsLoggerProvider;

  /**
   * If a provider's get throws, fields set before it stay set and the ones after it keep whatever
   * value they had.
   */
  @Override
  public void injectMembers(MiniProductCardView instance) {
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMProductService(instance, mProductServiceProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMPageLoadMetricsController(instance, mPageLoadMetricsControllerProvider.get());
    injectMPiPVideoService(instance, mPiPVideoServiceProvider.get());
    injectMDealsStatusUpdateService(instance, mDealsStatusUpdateServiceProvider.get());
    injectMWeblabHelper(instance, mWeblabHelperProvider.get());
    injectMClickStreamMetricsLogger(instance, mClickStreamMetricsLoggerProvider.get());
  }

  /**
   * Each helper only assigns its argument, null included, with no check, so it can be called on
   * its own to set one field of a card.
   */
  public static void injectMMobileAnalyticsMetricsLogger(
      MiniProductCardView instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMProductService(
      MiniProductCardView instance,
      ProductService mProductService) {
    instance.mProductService = mProductService;
  }

  public static void injectMPlatformInfo(
      MiniProductCardView instance,
      PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMErrorLogger(
      MiniProductCardView instance,
      ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMPageLoadMetricsController(
      MiniProductCardView instance,
      PageLoadMetricsController mPageLoadMetricsController) {
    instance.mPageLoadMetricsController = mPageLoadMetricsController;
  }

  public static void injectMPiPVideoService(
      MiniProductCardView instance,
      PiPVideoService mPiPVideoService) {
    instance.mPiPVideoService = mPiPVideoService;
  }

  public static void injectMDealsStatusUpdateService(
      MiniProductCardView instance,
      DealsStatusUpdateService mDealsStatusUpdateService) {
    instance.mDealsStatusUpdateService = mDealsStatusUpdateService;
  }

  public static void injectMWeblabHelper(
      MiniProductCardView instance,
      WeblabHelper mWeblabHelper) {
    instance.mWeblabHelper = mWeblabHelper;
  }

  public static void injectMClickStreamMetricsLogger(
      MiniProductCardView instance,
      ClickStreamLogger mClickStreamMetricsLogger) {
    instance.mClickStreamMetricsLogger = mClickStreamMetricsLogger;
  }
}
