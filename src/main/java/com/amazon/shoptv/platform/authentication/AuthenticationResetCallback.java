package com.amazon.shoptv.platform.authentication;

import android.util.Log;

import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;

/**
 * Completes the reset latency metrics once the cookies are retrieved; terminates the app on
 * failure.
 */
class AuthenticationResetCallback extends SuccessErrorCallback<String[]> {

  /**
   * Both metrics are completed with the same status whichever way the reset ends.
   */
  AuthenticationResetCallback(Authentication owner, LatencyMetric metric, LatencyMetric resetMetric) {
    authentication = owner;
    latencyMetric = metric;
    reAuthenticationServiceLatencyMetric = resetMetric;
  }
      /**
       * Both metrics are closed as successes; no cookie data is used here.
       */
      @Override
      public void onSuccess(String[] cookies) {
        authentication.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
            LatencyMetricStatus.FROM_SERVICE_SUCCESS);
        authentication.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete
            (reAuthenticationServiceLatencyMetric,
                LatencyMetricStatus.FROM_SERVICE_SUCCESS);
        Log.i(Authentication.TAG, "Authentication reset success");
      }

      /**
       * A failed reset records both metrics as failures, then ends the whole process with exit
       * status 0.
       */
      @Override
      public void onError(Exception e) {
        authentication.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete
            (latencyMetric,
            LatencyMetricStatus.FROM_SERVICE_FAILURE);
        authentication.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete
            (reAuthenticationServiceLatencyMetric,
                LatencyMetricStatus.FROM_SERVICE_FAILURE);
        Log.i(Authentication.TAG, "TERMINATING THE APP");
        System.exit(0);
      }

  final Authentication authentication;

  final LatencyMetric latencyMetric;

  final LatencyMetric reAuthenticationServiceLatencyMetric;
}
