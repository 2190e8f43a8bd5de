/*
 * Fills the injected fields of the full-screen overlay carousel from providers. The two metrics
 * fields declared on AbstractCarouselFragment are set through that class's injector helpers. The
 * five fields declared on the overlay carousel are assigned by the static methods here, which
 * write them directly because they are package-visible or public. Each provider's get() is called
 * once per injectMembers call.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractFullScreenVideoOverlayCarousel_MembersInjector
    implements MembersInjector<AbstractFullScreenVideoOverlayCarousel> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider;

  private Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<ProductService> mProductServiceProvider;

  private Provider<SimilarItemsService> mSimilarItemsServiceProvider;

  private Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider;

  /**
   * Base-class fields are set first, then this class's, in a fixed order; if a provider's get()
   * throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(AbstractFullScreenVideoOverlayCarousel instance) {
    AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(
        instance, mMobileMetricsLoggerProvider.get());
    AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(
        instance, mAppInteractionMetricsUtilProvider.get());
    injectMPageLoadMetricsController(instance, mPageLoadMetricsControllerProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMProductService(instance, mProductServiceProvider.get());
    injectMSimilarItemsService(instance, mSimilarItemsServiceProvider.get());
    injectMTVSSBasicProductsService(instance, mTVSSBasicProductsServiceProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance, just as injectMembers calls the base
   * class's helpers.
   */
  public static void injectMPageLoadMetricsController(
      AbstractFullScreenVideoOverlayCarousel instance,
      PageLoadMetricsController mPageLoadMetricsController) {
    instance.mPageLoadMetricsController = mPageLoadMetricsController;
  }

  public static void injectMErrorLogger(
      AbstractFullScreenVideoOverlayCarousel instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMProductService(
      AbstractFullScreenVideoOverlayCarousel instance, ProductService mProductService) {
    instance.mProductService = mProductService;
  }

  public static void injectMSimilarItemsService(
      AbstractFullScreenVideoOverlayCarousel instance, SimilarItemsService mSimilarItemsService) {
    instance.mSimilarItemsService = mSimilarItemsService;
  }

  public static void injectMTVSSBasicProductsService(
      AbstractFullScreenVideoOverlayCarousel instance,
      TVSSBasicProductsService mTVSSBasicProductsService) {
    instance.mTVSSBasicProductsService = mTVSSBasicProductsService;
  }
}
