package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.tvshoppingservice.model.product.SimilarItemsRequest;
import com.amazon.shoptv.tvshoppingservice.model.product.SimilarItemsResponse;
import com.amazon.shoptv.tvshoppingservice.model.product.SimilarItemsType;

import javax.inject.Inject;

import lombok.NonNull;

/**
 * Wrapper service around the TVShoppingService for retrieving similar items information.
 */
public class TVSSSimilarItemsService {

    @Inject
    TVShoppingService mTVShoppingService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * Provides a wrapped interface for retrieving similar items information.
     *
     * @param asin     The asin to look for similar items for.
     * @param callback Callbacks for receiving success, error, and cancel actions.
     */
    public void getSimilarItems(final @NonNull String asin,
                                final @NonNull Callback<SimilarItemsResponse> callback) {
        // The explicit checks run before the metric starts, so a null argument throws without
        // leaving a latency metric open.
        if (asin == null) {
            throw new NullPointerException("asin");
        }

        if (callback == null) {
            throw new NullPointerException("callback");
        }

        LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_SIMILAR_ITEMS_GET);

        // Only the "customers who bought this also bought" list is requested.
        SimilarItemsRequest request = new SimilarItemsRequest(asin, SimilarItemsType.CUSTOMERS_WHO_BOUGHT_THIS_ALSO_BOUGHT.getValue());
        // The request asks for at most 20 similar items, with basic offer data for each.
        request.setNumItems(20);
        request.setGetBasicProductOffers(true);

        // The wrapper parses SimilarItemsResponse and completes the TVSS_SIMILAR_ITEMS_GET metric
        // for this call.
        SimpleAPIResponseWithLatencyCallbackWrapper<SimilarItemsResponse> callbackWrapper =
                new SimpleAPIResponseWithLatencyCallbackWrapper<>(mMobileAnalyticsMetricsLogger, latencyMetric, SimilarItemsResponse.class, callback);
        mTVShoppingService.similarItemsGet(request, callbackWrapper);
    }
}
