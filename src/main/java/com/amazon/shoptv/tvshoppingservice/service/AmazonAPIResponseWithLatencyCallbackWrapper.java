/*
 * Turns a callback for raw AmazonAPIResponse objects into one for a parsed type: every outcome
 * first completes the latency metric with a status, then forwards to the wrapped callback. On
 * success the response is parsed into responseClass, and a null parse is routed to onError, so the
 * wrapped callback never receives a null success. The metric arrives already started and is
 * completed by whichever callback fires.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.amazonapi.AmazonAPIResponse;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;

import lombok.AllArgsConstructor;

/**
 * Wrapper around an AmazonAPIResponse callback that waits for success/failure/cancel and logs
 * latencies based on the status, then calls the same callback it is wrapping.
 * @param <T> type of the parsed response handed to the wrapped callback
 */
@AllArgsConstructor
public class AmazonAPIResponseWithLatencyCallbackWrapper<T> implements Callback<AmazonAPIResponse> {
    private final MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    private final LatencyMetric latencyMetric;
    private final Class<T> responseClass;
    private final Callback<T> callback;

    @Override
    public void onSuccess(AmazonAPIResponse result) {
        // A null here is logged as FROM_DESERIALIZATION_FAILURE, which is separate from the
        // FROM_SERVICE_FAILURE status used for transport errors.
        T parsedResponse = result.get(responseClass);
        if (parsedResponse != null) {
            // The metric is completed before forwarding, so the measured latency excludes the time
            // spent in the wrapped callback.
            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
                LatencyMetricStatus.FROM_SERVICE_SUCCESS);
            callback.onSuccess(parsedResponse);
        } else {
            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
                LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
            // The message names the simple class name, so the error shows which response type came
            // back null.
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

    @Override
    public void onCancel() {
        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus
            .FROM_SERVICE_CANCELLED);
        callback.onCancel();
    }
}
