package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.amazonapi.model.ErrorResponse;
import com.amazon.shoptv.service.externalapi.APICallErrorType;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Helper util class for creating metrics to be logged
 */
public class NexusMetricsLoggerUtil {

    /**
     * Creates new Nexus Metric based on provided data in {@link ErrorResponse}
     * Creates {@link NexusErrorMetricType#SERVICE_CALL_FAILED} error metric
     * @param errorResponse service error response
     * @param serviceMethodName internal service method name
     * @return metric
     */
    public static NexusMetric createServiceFailureNexusErrorMetric(ErrorResponse errorResponse, String serviceMethodName) {
        // serviceMethodName is added whenever it is non-null. A null response gives a metric with
        // only that attribute.
        NexusMetric errorMetric = new NexusMetric(NexusErrorMetricType.SERVICE_CALL_FAILED);
        errorMetric.addAttributeIfNotNull("serviceMethodName", serviceMethodName);

        if (errorResponse == null) {
            return errorMetric;
        }

        errorMetric.addAttributeIfNotNull("errorCode", errorResponse.getErrorCode());
        // String.valueOf never returns null, so responseCode is always added; status 503 gives
        // "503".
        errorMetric.addAttributeIfNotNull("responseCode",
                String.valueOf(errorResponse.getStatus()));

        // Each nested part is checked for null before use, so a missing part only leaves its own
        // attributes out.
        if (errorResponse.getInternalInfo() != null) {
            errorMetric.addAttributeIfNotNull("responseMessageInternal",
                    errorResponse.getInternalInfo().getMessage());

            if (errorResponse.getInternalInfo().getFrontend() != null) {
                errorMetric.addAttributeIfNotNull("requestId",
                        errorResponse.getInternalInfo().getFrontend().getRequestId());
                errorMetric.addAttributeIfNotNull("hostName",
                        errorResponse.getInternalInfo().getFrontend().getHost());
            }

            if (errorResponse.getInternalInfo().getBackend() != null) {
                errorMetric.addAttributeIfNotNull("responseItem",
                        errorResponse.getInternalInfo().getBackend().getItem());
            }
        }
        if (errorResponse.getDetails() != null) {
            errorMetric.addAttributeIfNotNull("responseMessageDetail",
                    errorResponse.getDetails().getMessage());
        }
        return errorMetric;
    }

    /**
     * Creates new Nexus Metric based on provided data in {@link SimpleAPIResponse}
     * Creates {@link NexusErrorMetricType#SERVICE_CALL_FAILED} error metric
     * @param simpleAPIResponse service error response
     * @param callErrorType API call error type
     * @param serviceMethodName internal service method name
     * @return metric
     */
    public static NexusMetric createServiceFailureNexusErrorMetric(SimpleAPIResponse simpleAPIResponse, APICallErrorType callErrorType,
                                                                   String serviceMethodName) {
        NexusMetric errorMetric = new NexusMetric(NexusErrorMetricType.SERVICE_CALL_FAILED);
        errorMetric.addAttributeIfNotNull("serviceMethodName", serviceMethodName);
        // callErrorType is used before any null check, so it must not be null.
        errorMetric.addAttributeIfNotNull("errorCode", callErrorType.name());

        if (simpleAPIResponse == null) {
            return errorMetric;
        }

        if (simpleAPIResponse.getHeaders() != null) {
            // Only this one header name is read.
            errorMetric.addAttributeIfNotNull("requestId",
                    simpleAPIResponse.getHeaders().get("x-amzn-RequestId"));
        }
        errorMetric.addAttributeIfNotNull("responseCode",
                String.valueOf(simpleAPIResponse.getStatusCode()));

        errorMetric.addAttributeIfNotNull("responseMessageDetail",
                simpleAPIResponse.getRawResponse());

        // The full header dump is added only when there is at least one header.
        if (simpleAPIResponse.getHeaders() != null && !simpleAPIResponse.getHeaders().isEmpty()) {
            errorMetric.addAttributeIfNotNull("responseMessageInternal",
                    "Response headers: " + simpleAPIResponse.getHeaders().toString());
        }
        return errorMetric;
    }

    /**
     * Creates new Nexus Metric based on provided data
     */
    public static NexusMetric createServiceFailureNexusErrorMetric(String serviceMethodName, Exception e,
                                                                   String developerMessage) {
        NexusMetric errorMetric = new NexusMetric(NexusErrorMetricType.SERVICE_CALL_FAILED);
        errorMetric.addAttributeIfNotNull("serviceMethodName", serviceMethodName);
        errorMetric.addAttributeIfNotNull("developerMessage", developerMessage);
        // A null exception adds neither attribute. The stacktrace attribute holds the full trace
        // text from ExceptionUtils.
        if (e != null) {
            errorMetric.addAttributeIfNotNull("exception", e.getMessage());
            errorMetric.addAttributeIfNotNull("stacktrace", ExceptionUtils.getStackTrace(e));
        }
        return errorMetric;
    }

}
