/*
 * Requests one product by asin through the injected TVShoppingService, optionally including
 * similar items, and times the call. getProduct starts a latency metric, builds a ProductRequest,
 * and lets SimpleAPIResponseWithLatencyCallbackWrapper turn the response into a ProductResponse
 * for the caller's callback.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.tvshoppingservice.model.product.ProductRequest;
import com.amazon.shoptv.tvshoppingservice.model.product.ProductResponse;

import javax.inject.Inject;

public class TVSSProductService {

    @Inject
    TVShoppingService mTVShoppingService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    public void getProduct(final String asin,
                           final boolean includeSimilarItems,
                           final Callback<ProductResponse> callback) {

        // The result arrives only through callback, since the method returns nothing.
        LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_PRODUCT_GET);

        ProductRequest request = new ProductRequest(asin, includeSimilarItems);
        SimpleAPIResponseWithLatencyCallbackWrapper<ProductResponse> callbackWrapper =
                new SimpleAPIResponseWithLatencyCallbackWrapper<>(mMobileAnalyticsMetricsLogger, latencyMetric, ProductResponse.class, callback);
        mTVShoppingService.productGet(request, callbackWrapper);
    }
}
