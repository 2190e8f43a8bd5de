/*
 * Reads, records and removes browsing-history entries through TVShoppingService and reports each
 * outcome to a caller callback. Reading and recording are timed with latency metrics; removing is
 * not. Reading goes through the shared wrapper, which receives BrowsingHistoryResponse as the
 * target class. Record and remove ignore the response body, reporting true on success and passing
 * exceptions through unchanged.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.model.browsinghistory.BrowsingHistoryRequest;
import com.amazon.shoptv.tvshoppingservice.model.browsinghistory.BrowsingHistoryResponse;

import javax.inject.Inject;

import lombok.NonNull;

public class TVSSBrowsingHistoryService {
    @Inject
    TVShoppingService mTVShoppingService;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * The explicit null check throws before a metric is started, so a null callback leaves no
     * metric open.
     */
    public void getBrowsingHistory(int pageNum, @NonNull Callback<BrowsingHistoryResponse> callback) {
        if (callback == null) {
            throw new NullPointerException("callback");
        }
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_BROWSING_HISTORY_ITEMS_GET);
        // Only the page number comes from the caller; the other three request arguments are the
        // same on every call.
        BrowsingHistoryRequest request = new BrowsingHistoryRequest(pageNum, 20, true, true);
        mTVShoppingService.browsingHistoryGet(request,
                new SimpleAPIResponseWithLatencyCallbackWrapper<>(mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        BrowsingHistoryResponse.class,
                        callback));
    }

    /**
     * The item ID is forwarded without a null check.
     */
    public void recordToBrowsingHistory(String itemId, @NonNull Callback<Boolean> callback) {
        if (callback == null) {
            throw new NullPointerException("callback");
        }
        final LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_BROWSING_HISTORY_RECORD);
        mTVShoppingService.recordToBrowsingHistory(
                itemId, new SuccessErrorCallback<SimpleAPIResponse>() {
                    @Override
                    public void onSuccess(SimpleAPIResponse response) {
                        // The metric is completed before the caller is notified, and the caller
                        // always gets true, whatever the response contains.
                        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                                latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                                latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
                        callback.onError(e);
                    }
                });
    }

    /**
     * Reports true on success and passes through the service's exception, with no latency metric.
     */
    public void removeFromBrowsingHistory(String itemId, @NonNull Callback<Boolean> callback) {
        if (callback == null) {
            throw new NullPointerException("callback");
        }
        mTVShoppingService.removeFromBrowsingHistory(
                itemId, new SuccessErrorCallback<SimpleAPIResponse>() {
                    @Override
                    public void onSuccess(SimpleAPIResponse response) {
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                });
    }
}
