/*
 * Fills the injectable fields of a VideoCardFullScreenOverlayCarousel from seven providers held
 * since construction. injectMembers asks each provider for a value and passes it to the static
 * helpers of the two base-class injectors, AbstractCarouselFragment_MembersInjector and
 * AbstractFullScreenVideoOverlayCarousel_MembersInjector. No helper for the subclass itself is
 * called, so every field set here is declared on one of those base classes.
 */
package com.amazon.shoptv.ui.video.overlay;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.amazonlive.AbstractFullScreenVideoOverlayCarousel_MembersInjector;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCardFullScreenOverlayCarousel_MembersInjector implements MembersInjector<VideoCardFullScreenOverlayCarousel> {
    /**
     * Each provider's get() is called once per injectMembers call. Whether that returns a shared
     * object or a new one is up to the provider.
     */
    private Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider;

    private Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;

    private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

    private Provider<ErrorLogger> mErrorLoggerProvider;

    private Provider<ProductService> mProductServiceProvider;

    private Provider<SimilarItemsService> mSimilarItemsServiceProvider;

    private Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider;

    /**
     * Parameters are stored in the same order as the fields, one to one, with no null checks. A
     * null provider only fails later, inside injectMembers.
     */
    public VideoCardFullScreenOverlayCarousel_MembersInjector(
            Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider,
            Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider,
            Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider,
            Provider<ErrorLogger> mErrorLoggerProvider,
            Provider<ProductService> mProductServiceProvider,
            Provider<SimilarItemsService> mSimilarItemsServiceProvider,
            Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider) {
        this.mMobileMetricsLoggerProvider = mMobileMetricsLoggerProvider;
        this.mAppInteractionMetricsUtilProvider = mAppInteractionMetricsUtilProvider;
        this.mPageLoadMetricsControllerProvider = mPageLoadMetricsControllerProvider;
        this.mErrorLoggerProvider = mErrorLoggerProvider;
        this.mProductServiceProvider = mProductServiceProvider;
        this.mSimilarItemsServiceProvider = mSimilarItemsServiceProvider;
        this.mTVSSBasicProductsServiceProvider = mTVSSBasicProductsServiceProvider;
    }

    /**
     * The two AbstractCarouselFragment fields are set first, then the five
     * AbstractFullScreenVideoOverlayCarousel fields. If a provider's get() throws, the fields
     * after it stay unset on the instance.
     */
    public void injectMembers(VideoCardFullScreenOverlayCarousel instance) {
        AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(instance, this.mMobileMetricsLoggerProvider.get());
        AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(instance, this.mAppInteractionMetricsUtilProvider.get());
        AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMPageLoadMetricsController(instance, this.mPageLoadMetricsControllerProvider.get());
        AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMErrorLogger(instance, this.mErrorLoggerProvider.get());
        AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMProductService(instance, this.mProductServiceProvider.get());
        AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMSimilarItemsService(instance, this.mSimilarItemsServiceProvider.get());
        AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMTVSSBasicProductsService(instance, this.mTVSSBasicProductsServiceProvider.get());
    }
}
