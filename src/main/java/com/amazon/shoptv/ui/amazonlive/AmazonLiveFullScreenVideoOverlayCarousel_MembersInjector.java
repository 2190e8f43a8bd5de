/*
 * Dagger members injector that fills the dependency fields of the carousel fragment it is created
 * for. It stores ten providers, each captured once by the constructor. On each injectMembers call
 * it takes one value from every provider and passes it on. Base-class fields are set through
 * AbstractCarouselFragment_MembersInjector and
 * AbstractFullScreenVideoOverlayCarousel_MembersInjector, and the fragment's own three fields
 * through this class's static setters. The static setters take the instance and the value
 * directly, so other injectors can set these fields without holding the providers.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.followservice.FollowService;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonLiveFullScreenVideoOverlayCarousel_MembersInjector
    implements MembersInjector<AmazonLiveFullScreenVideoOverlayCarousel> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider;

  private Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<ProductService> mProductServiceProvider;

  private Provider<SimilarItemsService> mSimilarItemsServiceProvider;

  private Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider;

  private Provider<WeblabHelper> mWeblabHelperProvider;

  private Provider<FollowService> mFollowServiceProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  /**
   * Keeps each provider rather than a resolved value, so dependencies are only resolved when
   * injectMembers runs. Each call can then get a fresh or a shared instance, depending on how the
   * provider is bound.
   */
  public AmazonLiveFullScreenVideoOverlayCarousel_MembersInjector(
      Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider,
      Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider,
      Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider,
      Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<SimilarItemsService> mSimilarItemsServiceProvider,
      Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider,
      Provider<WeblabHelper> mWeblabHelperProvider,
      Provider<FollowService> mFollowServiceProvider,
      Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider) {
    this.mMobileMetricsLoggerProvider = mMobileMetricsLoggerProvider;
    this.mAppInteractionMetricsUtilProvider = mAppInteractionMetricsUtilProvider;
    this.mPageLoadMetricsControllerProvider = mPageLoadMetricsControllerProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mProductServiceProvider = mProductServiceProvider;
    this.mSimilarItemsServiceProvider = mSimilarItemsServiceProvider;
    this.mTVSSBasicProductsServiceProvider = mTVSSBasicProductsServiceProvider;
    this.mWeblabHelperProvider = mWeblabHelperProvider;
    this.mFollowServiceProvider = mFollowServiceProvider;
    this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
  }

  @Override
  public void injectMembers(AmazonLiveFullScreenVideoOverlayCarousel instance) {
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
    // These three setters write package-visible fields on the fragment directly, so the fields
    // must stay non-private for this class to compile.
    injectMWeblabHelper(instance, mWeblabHelperProvider.get());
    injectMFollowService(instance, mFollowServiceProvider.get());
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null from the provider is stored as is.
   */
  public static void injectMWeblabHelper(
      AmazonLiveFullScreenVideoOverlayCarousel instance, WeblabHelper mWeblabHelper) {
    instance.mWeblabHelper = mWeblabHelper;
  }

  public static void injectMFollowService(
      AmazonLiveFullScreenVideoOverlayCarousel instance, FollowService mFollowService) {
    instance.mFollowService = mFollowService;
  }

  public static void injectMNexusMetricsLogger(
      AmazonLiveFullScreenVideoOverlayCarousel instance, NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }
}
