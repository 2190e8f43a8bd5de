/*
 * Wraps another ExternalAPICallback and records metrics before passing each outcome on. A success
 * logs a duration metric and then forwards. A failure logs a duration metric and an alarm metric
 * with call details, then forwards. After that, if the response signals an unavailable critical
 * service, it asks AppUnavailableDisplayService to show an error dialog. The request identity
 * (method name, version, request id) is fixed at construction and copied onto the metrics.
 */
package com.amazon.shoptv.service.externalapi;

import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusErrorMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetric;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.service.AppUnavailableDisplayService;

import java.util.Map;

import lombok.AllArgsConstructor;

/**
 * Lombok builds a constructor that takes every final field in declaration order, so moving a field
 * changes the parameter order for all callers.
 */
@AllArgsConstructor
public class ExternalAPIMetricsLogger<TResponse extends ExternalAPIResponse, TCallback extends ExternalAPICallback<TResponse>>
        implements ExternalAPICallback<TResponse> {
    private final TCallback mCallback;

    private final String mServiceMethodName;
    private final String mServiceRequestVersion;
    private final String mRequestId;

    private final MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    private final AppUnavailableDisplayService mAppUnavailableDisplayService;

    private final NexusMetricsLogger mNexusMetricsLogger;

    @Override
    public void onSuccess(final TResponse response) {

        // Log TimeSpan Metric: call success
        final TimeSpanMetric successMetric = createTimeSpanMetric(response.getNetworkTimeInMs(), mServiceMethodName + "_Success");
        // With method name getCart the suffix becomes getCart_Success. The duration is the network
        // time the response reports, not time measured here.
        successMetric.addAttributeAllowNull("responseStatus", "Success");
        mMobileAnalyticsMetricsLogger.recordDurationMetric(successMetric);

        // Forward callback
        mCallback.onSuccess(response);
    }

    @Override
    public void onError(final TResponse response, final APICallErrorType errorType) {

        // Log TimeSpan Metric: call failure
        final LatencyMetricStatus latencyMetricStatus = LatencyMetricStatus.fromAPICallErrorType(errorType);
        // The failure suffix is the method name followed by the name of the status derived from
        // the error type, so failures are recorded under a different metric name than successes.
        final TimeSpanMetric failureMetric = createTimeSpanMetric(response.getNetworkTimeInMs(), mServiceMethodName + latencyMetricStatus.getName());
        // For example, a TimeoutError gives responseStatus Failure-TimeoutError.
        failureMetric.addAttributeAllowNull("responseStatus", "Failure-" + errorType.name());
        mMobileAnalyticsMetricsLogger.recordDurationMetric(failureMetric);

        // Check whether a critical service is down
        boolean isCriticalServiceDown = checkIfCriticalServiceIsDown(response.getStatusCode(), response.getHeaders());

        // Log Alarm: call failure
        final NexusMetric nexusMetric = new NexusMetric(NexusErrorMetricType.SERVICE_CALL_FAILED);
        nexusMetric.addAttributeIfNotNull("serviceMethodName", mServiceMethodName);
        // Status code and latency are sent as strings; an AbstractExternalAPIResponse whose init
        // never ran reports 0 for both.
        nexusMetric.addAttributeIfNotNull("responseCode", String.valueOf(response.getStatusCode()));
        nexusMetric.addAttributeIfNotNull("errorCode", errorType.name());
        nexusMetric.addAttributeIfNotNull("requestId", mRequestId);
        nexusMetric.addAttributeIfNotNull("latency", String.valueOf(response.getNetworkTimeInMs()));
        // Tagging the alarm separates critical outages from ordinary failures.
        if (isCriticalServiceDown) {
            nexusMetric.addAttributeIfNotNull("errorCause", "critical-service-unavailable");
        }
        // Only responses built on AbstractExternalAPIResponse carry a raw body to attach; other
        // ExternalAPIResponse types go without this attribute.
        if (response instanceof AbstractExternalAPIResponse) {
            nexusMetric.addAttributeIfNotNull("responseMessageDetail", ((AbstractExternalAPIResponse) response).getRawResponse());
        }
        mNexusMetricsLogger.recordNexusMetric(nexusMetric);

        // Forward callback
        mCallback.onError(response, errorType);

        // Show an app unavailable error dialog
        if (isCriticalServiceDown) {
            // The dialog comes after the wrapped callback has run, so the callback's own error
            // handling happens first.
            showAppUnavailableDialog();
        }
    }

    /**
     * Shared by both outcomes. It builds a SERVICE_CALL_DURATION metric with the given time and
     * suffix, then tags it with the request id, method name and request version. The version goes
     * out under the key serviceResponseVersion.
     */
    public TimeSpanMetric createTimeSpanMetric(long networkTimeMs, String metricSuffix) {
        TimeSpanMetric latencyMetric = new TimeSpanMetric(TimeSpanMetricType.SERVICE_CALL_DURATION, networkTimeMs);
        latencyMetric.setSuffix(metricSuffix);
        latencyMetric.addAttributeAllowNull("requestId", mRequestId);
        latencyMetric.addAttributeAllowNull("serviceMethodName", mServiceMethodName);
        latencyMetric.addAttributeAllowNull("serviceResponseVersion", mServiceRequestVersion);
        return latencyMetric;
    }

    /**
     * Checks if a critical service is down based on response code and header
     *
     * @return true if critical service is down
     */
    private boolean checkIfCriticalServiceIsDown(final int statusCode, final Map<String, String> headers) {
        // Both conditions must hold. A 503 with header value "true" returns true. A 503 with
        // "TRUE" returns false, because equals is case-sensitive. A 500 with "true" also returns
        // false. This relies on getHeaders never returning null.
        return statusCode == 503 &&
                "true".equals(headers.get("critical-service-unavailable"));
    }

    /**
     * Shows an "app unavailable" error dialog
     */
    private void showAppUnavailableDialog() {
        mAppUnavailableDisplayService.showErrorDialog(CustomerErrorType.CS46);
    }

}
