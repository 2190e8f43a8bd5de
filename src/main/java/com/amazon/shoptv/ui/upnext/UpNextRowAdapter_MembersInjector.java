/*
 * Assigns the six injected fields of UpNextRowAdapter when the adapter's constructor calls inject
 * on the activity's dagger component. injectMembers asks each provider for one value and stores it
 * through a static helper that writes the package-private field directly. All six services are
 * therefore set before the constructor goes on to call refresh.
 */
package com.amazon.shoptv.ui.upnext;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpNextRowAdapter_MembersInjector implements MembersInjector<UpNextRowAdapter> {
    /**
     * One provider per injected field of the adapter, each used once per injectMembers call.
     */
    private Provider<SimilarItemsService> mSimilarItemsServiceProvider;

    private Provider<ProductService> mProductServiceProvider;

    private Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider;

    private Provider<ErrorLogger> mErrorLoggerProvider;

    private Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider;

    private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

    @Override
    public void injectMembers(UpNextRowAdapter instance) {
        // Each get runs once per adapter built, so a binding that is not scoped may yield a new
        // service instance for every adapter.
        injectMSimilarItemsService(instance, mSimilarItemsServiceProvider.get());
        injectMProductService(instance, mProductServiceProvider.get());
        injectMTVSSBasicProductsService(instance, mTVSSBasicProductsServiceProvider.get());
        injectMErrorLogger(instance, mErrorLoggerProvider.get());
        injectMMobileMetricsLogger(instance, mMobileMetricsLoggerProvider.get());
        injectMPageLoadMetricsController(instance, mPageLoadMetricsControllerProvider.get());
    }

    /**
     * Each helper can also be called on its own to set just one field.
     */
    public static void injectMSimilarItemsService(UpNextRowAdapter instance,
            SimilarItemsService mSimilarItemsService) {
        instance.mSimilarItemsService = mSimilarItemsService;
    }

    public static void injectMProductService(UpNextRowAdapter instance, ProductService mProductService) {
        instance.mProductService = mProductService;
    }

    public static void injectMTVSSBasicProductsService(UpNextRowAdapter instance,
            TVSSBasicProductsService mTVSSBasicProductsService) {
        instance.mTVSSBasicProductsService = mTVSSBasicProductsService;
    }

    public static void injectMErrorLogger(UpNextRowAdapter instance, ErrorLogger mErrorLogger) {
        instance.mErrorLogger = mErrorLogger;
    }

    public static void injectMMobileMetricsLogger(UpNextRowAdapter instance,
            MobileAnalyticsMetricsLogger mMobileMetricsLogger) {
        instance.mMobileMetricsLogger = mMobileMetricsLogger;
    }

    /**
     * The direct write compiles because the adapter field is package-private and this class is in
     * the same package.
     */
    public static void injectMPageLoadMetricsController(UpNextRowAdapter instance,
            PageLoadMetricsController mPageLoadMetricsController) {
        instance.mPageLoadMetricsController = mPageLoadMetricsController;
    }
}
