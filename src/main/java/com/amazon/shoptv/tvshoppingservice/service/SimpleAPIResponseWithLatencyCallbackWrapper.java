package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.TVSSResponse;

import lombok.AllArgsConstructor;

/**
 * Similar to AmazonAPIResponseWithLatencyCallbackWrapper but modified to deal with
 * the SimpleAPIResponse object.
 *
 * Wrapper around an SimpleAPIResponse callback that waits for success/failure/cancel and logs
 * latencies based on the status, then calls the same callback it is wrapping.
 * @param <T> type of the parsed response handed to the wrapped callback
 */
@AllArgsConstructor
public class SimpleAPIResponseWithLatencyCallbackWrapper<T extends TVSSResponse> implements Callback<SimpleAPIResponse> {
    private final MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    private final LatencyMetric latencyMetric;
    private final Class<T> responseClass;
    private final Callback<T> callback;

    @Override
    public void onSuccess(SimpleAPIResponse result) {
        T parsedResponse = result.get(responseClass);
        if (parsedResponse != null) {
            // Logging comes first, so the recorded latency excludes whatever the wrapped callback
            // does.
            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
                LatencyMetricStatus.FROM_SERVICE_SUCCESS);
            callback.onSuccess(parsedResponse);
        } else {
            // A successful call that parses to null is logged as FROM_DESERIALIZATION_FAILURE and
            // turned into onError.
            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
                LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
            callback.onError(new Exception("Null " + responseClass.getSimpleName() + " in TVSS "
                + "success case. Most likely an error with deserialization"));
        }
    }

    @Override
    public void onError(Exception e) {
        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus
            .FROM_SERVICE_FAILURE);
        callback.onError(e);
    }

    /**
     * Cancel is logged with its own status, so cancellations are never counted as failures.
     */
    @Override
    public void onCancel() {
        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus
            .FROM_SERVICE_CANCELLED);
        callback.onCancel();
    }
}
