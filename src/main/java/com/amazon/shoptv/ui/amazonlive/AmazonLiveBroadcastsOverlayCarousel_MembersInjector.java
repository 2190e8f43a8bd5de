/*
 * Copies provider values into an AmazonLiveBroadcastsOverlayCarousel. injectMembers takes one
 * instance from each of the nine providers. It passes seven of them to the static injectors of
 * AbstractCarouselFragment and AbstractFullScreenVideoOverlayCarousel, and sets the last two, the
 * Amazon Live service and the weblab helper, through the static helpers declared here. Those
 * helpers write the carousel's package-visible fields directly, so this class only works from the
 * same package.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonLiveBroadcastsOverlayCarousel_MembersInjector
        implements MembersInjector<AmazonLiveBroadcastsOverlayCarousel> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider;

  private Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<ProductService> mProductServiceProvider;

  private Provider<SimilarItemsService> mSimilarItemsServiceProvider;

  private Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider;

  private Provider<TVSSAmazonLiveService> mTVSSAmazonLiveServiceProvider;

  private Provider<WeblabHelper> mWeblabHelperProvider;

  /**
   * Calls get() once on each provider per injection, so the provider scope decides whether
   * repeated injections share instances. The base-class fields are set first and this class's own
   * fields last.
   */
  @Override
  public void injectMembers(AmazonLiveBroadcastsOverlayCarousel instance) {
    AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(
        instance, mMobileMetricsLoggerProvider.get());
    AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(
        instance, mAppInteractionMetricsUtilProvider.get());
    AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMPageLoadMetricsController(
        instance, mPageLoadMetricsControllerProvider.get());
    AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMErrorLogger(
        instance, mErrorLoggerProvider.get());
    AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMProductService(
        instance, mProductServiceProvider.get());
    AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMSimilarItemsService(
        instance, mSimilarItemsServiceProvider.get());
    AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMTVSSBasicProductsService(
        instance, mTVSSBasicProductsServiceProvider.get());
    injectMTVSSAmazonLiveService(instance, mTVSSAmazonLiveServiceProvider.get());
    injectMWeblabHelper(instance, mWeblabHelperProvider.get());
  }

  /**
   * A plain assignment with no check, so a second call replaces whatever service the carousel
   * held.
   */
  public static void injectMTVSSAmazonLiveService(
      AmazonLiveBroadcastsOverlayCarousel instance, TVSSAmazonLiveService mTVSSAmazonLiveService) {
    instance.mTVSSAmazonLiveService = mTVSSAmazonLiveService;
  }

  public static void injectMWeblabHelper(
      AmazonLiveBroadcastsOverlayCarousel instance, WeblabHelper mWeblabHelper) {
    instance.mWeblabHelper = mWeblabHelper;
  }
}
