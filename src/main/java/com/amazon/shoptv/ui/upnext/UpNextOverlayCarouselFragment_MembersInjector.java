/*
 * Assigns the injected fields of UpNextOverlayCarouselFragment when dagger injects it.
 * injectMembers first sets the two fields declared in AbstractCarouselFragment through that
 * class's own injector helpers. It then sets the four fields declared on the fragment itself
 * through the static helpers below. Each provider is asked for one value per injectMembers call,
 * in the order written.
 */
package com.amazon.shoptv.ui.upnext;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpNextOverlayCarouselFragment_MembersInjector
        implements MembersInjector<UpNextOverlayCarouselFragment> {
    /**
     * Providers for the two fields declared in AbstractCarouselFragment.
     */
    private Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider;

    private Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;

    /**
     * Providers for the fields declared on UpNextOverlayCarouselFragment itself.
     */
    private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

    private Provider<ErrorLogger> mErrorLoggerProvider;

    private Provider<ProductService> mProductServiceProvider;

    private Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider;

    @Override
    public void injectMembers(UpNextOverlayCarouselFragment instance) {
        // The base-class fields are set through helpers of the base class's injector, because
        // those fields are declared there.
        AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(instance,
                mMobileMetricsLoggerProvider.get());
        AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(instance,
                mAppInteractionMetricsUtilProvider.get());
        // Each get call may return a new instance for every fragment unless the binding behind the
        // provider is scoped.
        injectMPageLoadMetricsController(instance, mPageLoadMetricsControllerProvider.get());
        injectMErrorLogger(instance, mErrorLoggerProvider.get());
        injectMProductService(instance, mProductServiceProvider.get());
        injectMTVSSBasicProductsService(instance, mTVSSBasicProductsServiceProvider.get());
    }

    /**
     * The helpers write straight into the field, so every injected field must stay visible to this
     * package; making one private would stop this class compiling.
     */
    public static void injectMPageLoadMetricsController(
            UpNextOverlayCarouselFragment instance, PageLoadMetricsController mPageLoadMetricsController) {
        instance.mPageLoadMetricsController = mPageLoadMetricsController;
    }

    public static void injectMErrorLogger(
            UpNextOverlayCarouselFragment instance, ErrorLogger mErrorLogger) {
        instance.mErrorLogger = mErrorLogger;
    }

    public static void injectMProductService(
            UpNextOverlayCarouselFragment instance, ProductService mProductService) {
        instance.mProductService = mProductService;
    }

    public static void injectMTVSSBasicProductsService(
            UpNextOverlayCarouselFragment instance, TVSSBasicProductsService mTVSSBasicProductsService) {
        instance.mTVSSBasicProductsService = mTVSSBasicProductsService;
    }
}
