package com.amazon.mobile.ssnap.clientstore.delegate;

import java.util.Map;

/**
 * Delegate to an underlying metrics framework.
 */
public interface MetricsDelegate {

  /**
   * Sends counter metric.
   *
   * @param metric Metric name
   * @param count  Count
   */
  void postCounterMetric(String metric, int count , String namespace, Map<String , String> dimensions);

  /**
   * Sends aggregate counter metric.
   *
   * @param metric Metric name.
   * @param count  Count
   */
  void postAggregateCounterMetric(String metric, int count, String namespace, Map<String, String> dimensions);
}
