/*
 * Looks up basic product data for a list of asins from TVShoppingService and can answer from an
 * expiring LRU cache of up to 500 responses. The list is joined into one comma-separated key. A
 * cached response is served only when skipCache and hasDeals are both false; otherwise the service
 * is called through the shared latency wrapper, whose success handler caches eligible responses
 * before passing them on. A null or empty list fails at once with an invalid-request metric
 * status.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import android.util.Log;

import com.amazon.shoptv.platform.cache.ExpiringLruCache;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.tvshoppingservice.model.product.TVSSBasicProductsResponse;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * This service handles calls to the TVShoppingService for retrieving Basic Products.
 */
public class TVSSBasicProductsService {

    private static final String TAG = TVSSBasicProductsService.class.getCanonicalName();

    @Inject
    TVShoppingService mTVShoppingService;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * Keyed by the comma-joined asin string, so a cached response covers exactly one list in one
     * order.
     */
    private final ExpiringLruCache<String, TVSSBasicProductsResponse> mBasicProductCache =
            new ExpiringLruCache<>(500);

    /**
     * Same lookup with skipCache set to false.
     */
    public void getBasicProducts(List<String> asins, boolean hasDeals, Callback<TVSSBasicProductsResponse> callback) {
        getBasicProducts(asins, hasDeals, false, callback);
    }

    public void getBasicProducts(List<String> asins, boolean hasDeals, boolean skipCache, Callback<TVSSBasicProductsResponse> callback) {
        Log.d(TAG, "TVSS getBasicProducts: " + asins + ", getDeals: " + hasDeals);
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.BASIC_PRODUCTS_LOAD);

        // A null list and an empty list are both rejected by the else branch below.
        if (asins != null && !asins.isEmpty()) {

            // Example: ["B01","B02"] gives the key "B01,B02", while ["B02","B01"] gives "B02,B01",
            // which is a separate cache entry.
            final String asinsJoined = StringUtils.join(asins, ",");

            // The cache is read even when skipCache or hasDeals will make the code ignore the
            // result.
            TVSSBasicProductsResponse cachedResponse = readFromBasicProductsCache(asinsJoined);
            if (cachedResponse != null && !skipCache && !hasDeals) {
                // A cache hit completes the metric here because no wrapper is involved on this
                // path.
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_CACHE);
                callback.onSuccess(cachedResponse);

            } else {
                mTVShoppingService.basicProductsGet(asins, hasDeals, new SimpleAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger, latencyMetric, TVSSBasicProductsResponse.class, new Callback<TVSSBasicProductsResponse>() {
                    @Override
                    public void onSuccess(TVSSBasicProductsResponse response) {
                        // The response is offered to the cache before the caller sees it.
                        putInBasicProductsCache(asinsJoined, response);
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                }));
            }
        } else {
            // The metric is closed as an invalid request, and no service call is made.
            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_INVALID_REQUEST);
            callback.onError(new Exception("TVSS getBasicProducts was called with an empty asins list"));
        }
    }

    private TVSSBasicProductsResponse readFromBasicProductsCache(String cacheKey) {
        return mBasicProductCache.get(cacheKey);
    }

    /**
     * A null response, an empty product list or any deal details or deal status stops the put. A
     * hasDeals request whose response carries no deal data is still cached.
     */
    private void putInBasicProductsCache(String cacheKey, TVSSBasicProductsResponse data) {
        // Only cache non-null responses with products and without any deal details or deal status.
        if (data != null && !data.getProducts().isEmpty() &&
                (data.getDealDetails() == null || data.getDealDetails().isEmpty()) &&
                (data.getDealStatus() == null || data.getDealStatus().isEmpty())) {
            mBasicProductCache.put(cacheKey, data);
        }
    }
}
