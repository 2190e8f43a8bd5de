/*
 * Bridges a plain product-list callback to a CacheCheckedCallback while closing a latency metric.
 * Each outcome first logs the metric's completion with a service status (success, failure or
 * cancelled), then forwards the outcome to the wrapped callback.
 */
package com.amazon.shoptv.platform.util;

import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.grid.models.ProductGridItem;

import java.util.List;

public class CallbackWrapperWithLatencyLogger implements Callback<List<ProductGridItem>> {
  private LatencyMetric mLatencyMetric;
  private CacheCheckedCallback<List<ProductGridItem>> mCallback;
  private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

  public CallbackWrapperWithLatencyLogger(LatencyMetric latencyMetric,
      CacheCheckedCallback<List<ProductGridItem>> callback,
      MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger) {
    mLatencyMetric = latencyMetric;
    mCallback = callback;
    mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
  }

  @Override
  public void onSuccess(List<ProductGridItem> result) {
    // Completion is logged before forwarding, so the metric is closed even if the downstream
    // callback throws.
    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(mLatencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
    // Results reaching this wrapper come from the service, so the cache flag is passed as false.
    mCallback.onSuccess(result, false);
  }

  @Override
  public void onError(Exception error) {
    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(mLatencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
    mCallback.onError(error);
  }

  @Override
  public void onCancel() {
    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(mLatencyMetric, LatencyMetricStatus.FROM_SERVICE_CANCELLED);
    mCallback.onCancel();
  }
}
