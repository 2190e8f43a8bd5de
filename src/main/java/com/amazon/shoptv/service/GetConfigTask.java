/*
 * Gathers the device model, the fireOSVersion value and the app version code, validates them, and
 * asks ArcusConfigService.createGetConfigResponse for a response. It completes the caller's
 * latency metric with success or failure and posts the matching callback. The service, metric and
 * callback fields must be set before run is called.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.model.config.GetConfigResponse;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.util.AppVersionUtils;
import com.amazon.shoptv.util.CallbackUtils;

/**
 * package accessible task to gather app and
 * device "version" information and use it
 * to return a {@link GetConfigResponse}.
 * Accesses fields of the parent class from package.
 */
class GetConfigTask implements Runnable {
    ArcusConfigService service;
    LatencyMetric latencyMetric;
    Callback<GetConfigResponse> callback;

    @Override
    public void run() {
        String deviceModel = AppVersionUtils.getDeviceModel();
        String fireOSVersion = AppVersionUtils.getFireOSVersion();
        // The version code comes from the service's context, and any lookup failure is reported
        // through the service's error logger.
        String appVersionCode =
                AppVersionUtils.getCurrentAppVersionCode(service.mContext, service.mErrorLogger);

        // Invalid input stops the task before any configuration is read: IE119 is logged, the
        // metric ends as a failure, and the callback gets an IllegalArgumentException.
        if (!AppVersionUtils.isValidInput(
                appVersionCode, deviceModel, fireOSVersion)) {
            service.mErrorLogger.logError(new InternalError(InternalErrorType.IE119));
            service.mMobileAnalyticsMetricsLogger
                    .logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
            CallbackUtils.postErrorCallback(callback,
                    new IllegalArgumentException("Invalid app or device information"));
            return;
        }

        final GetConfigResponse response =
                service.createGetConfigResponse(deviceModel, fireOSVersion, appVersionCode);
        // A null response already has its specific error logged inside createGetConfigResponse;
        // here it only becomes a failed metric and a generic error callback.
        if (response != null) {
            service.mMobileAnalyticsMetricsLogger
                    .logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
            // Each outcome posts exactly one callback, success or error, through CallbackUtils.
            CallbackUtils.postSuccessCallback(callback, response);
        } else {
            service.mMobileAnalyticsMetricsLogger
                    .logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
            CallbackUtils.postErrorCallback(callback,
                    new Exception("Failed to open Configurations."));
        }
    }
}
