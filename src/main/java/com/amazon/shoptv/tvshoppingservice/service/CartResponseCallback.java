/*
 * Adapts a raw SimpleAPIResponse callback into one that delivers a CartResponse. Every outcome
 * takes the same path: the latency metric is first completed with a status that matches the
 * outcome, and then the wrapped callback is invoked. No constructor is shown here, so the fields
 * must be assigned before any callback method runs.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.model.cart.CartResponse;

class CartResponseCallback implements Callback<SimpleAPIResponse>{
    /**
     * Used only for its mMobileAnalyticsMetricsLogger field. Every callback method dereferences
     * it, as well as callback.
     */
    TVSSCartService cartService;
    Callback callback;
    LatencyMetric latencyMetric;
    String methodName;

    @Override
    public void onSuccess(SimpleAPIResponse response) {
        CartResponse cartResponse = response.get(CartResponse.class);

        // A null from response.get counts as a deserialization failure, so the caller gets onError
        // and never onSuccess with null. methodName appears only in the error message.
        if(cartResponse == null){
            cartService.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
            callback.onError(
                    new Exception("Null CartResponse for " + methodName + " in TVSS success case. Most likely an error with deserialization"));
        } else {
            cartService.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
            callback.onSuccess(cartResponse);
        }
    }

    @Override
    public void onError(Exception e) {
        cartService.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
        callback.onError(e);
    }

    @Override
    public void onCancel() {
        cartService.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_CANCELLED);
        callback.onCancel();
    }
}
