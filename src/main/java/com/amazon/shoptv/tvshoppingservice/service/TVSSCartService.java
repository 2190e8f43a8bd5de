/*
 * Sends cart requests (fetch, modify, add) to the injected TVShoppingService and times each one.
 * Every public method starts a latency metric, wraps the caller's callback so the metric is
 * completed with a status that matches the outcome, and passes the wrapper on. Results come back
 * only through the callback. Fetch and modify use SimpleAPIResponseWithLatencyCallbackWrapper to
 * produce a CartResponse. Add builds its own adapter for AddToCartResponse. Both injected fields
 * must be set before any method is called.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import android.util.Log;

import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.model.cart.AddToCartRequest;
import com.amazon.shoptv.tvshoppingservice.model.cart.AddToCartResponse;
import com.amazon.shoptv.tvshoppingservice.model.cart.CartResponse;
import com.amazon.shoptv.tvshoppingservice.model.cart.ModifyCartRequest;

import javax.inject.Inject;

public class TVSSCartService {
    private static final String TAG = TVSSCartService.class.getCanonicalName();
    @Inject
    TVShoppingService mTVShoppingService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;


    public void getCartItems(final Callback<CartResponse> callback) {
        Log.d(TAG, "TVSS getCartItems");

        // The metric starts before the request is sent. Completing it is left to the wrapper that
        // receives it.
        LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_CART_ITEMS_GET_LOAD);

        SimpleAPIResponseWithLatencyCallbackWrapper<CartResponse> callbackWrapper =
                new SimpleAPIResponseWithLatencyCallbackWrapper<>(mMobileAnalyticsMetricsLogger, latencyMetric, CartResponse.class, callback);
        mTVShoppingService.cartItemsGet(callbackWrapper);
    }

    /**
     * Takes the same route as getCartItems but calls cartItemsPatch with the request. The caller
     * still receives a whole CartResponse, not only the changed items.
     */
    public void modifyCartItems(final ModifyCartRequest request,
                                final Callback<CartResponse> callback) {
        Log.d(TAG, "TVSS modifyCartItems");

        LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_CART_ITEMS_MODIFY_LOAD);

        SimpleAPIResponseWithLatencyCallbackWrapper<CartResponse> callbackWrapper =
                new SimpleAPIResponseWithLatencyCallbackWrapper<>(mMobileAnalyticsMetricsLogger, latencyMetric, CartResponse.class, callback);
        mTVShoppingService.cartItemsPatch(request, callbackWrapper);

    }

    public void addToCart(final AddToCartRequest request,
                          final Callback<AddToCartResponse> callback) {
        Log.d(TAG, "TVSS addToCart");

        LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_CART_ADD_ITEM_LOAD);

        Callback<SimpleAPIResponse> responseCallback =
                createAddToCartResponseCallback(latencyMetric, callback);

        // Unlike the other two calls, the response here is mapped by
        // createAddToCartResponseCallback rather than by the shared wrapper.
        mTVShoppingService.cartItemsPut(request, responseCallback);
    }

    /**
     * The returned adapter closes over the started metric. Each of its three methods completes
     * that metric once, with success, deserialization failure, failure or cancelled, before
     * forwarding to the caller.
     */
    private Callback<SimpleAPIResponse> createAddToCartResponseCallback(
            final LatencyMetric latencyMetric, final Callback<AddToCartResponse> callback) {
        return new Callback<SimpleAPIResponse>() {
            @Override
            public void onSuccess(SimpleAPIResponse response) {
                AddToCartResponse addToCartResponse = response.get(AddToCartResponse.class);

                // A null from response.get is reported to the caller as an error with the
                // deserialization-failure status, never as a success carrying null.
                if(addToCartResponse == null){
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
                    callback.onError(
                            new Exception("Null AddToCartResponse in TVSS success case. Most likely an error with deserialization"));
                } else {
                    // The metric is completed before the caller's handler runs, so time spent in
                    // that handler is not counted in the latency.
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                    callback.onSuccess(addToCartResponse);
                }
            }

            @Override
            public void onError(Exception e) {
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
                callback.onError(e);
            }

            @Override
            public void onCancel() {
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_CANCELLED);
                callback.onCancel();
            }
        };
    }
}
