/*
 * Turns a content-rows reply into the repository's mContentRows value and keeps the persisted
 * error count in step with each outcome. A non-empty map is posted, after device filtering, and
 * lowers the count by one. A null or empty reply, an error or a cancel raises the count by one.
 * Every path also closes the latency metric with a matching status.
 */
package com.amazon.shoptv.amazonlive.repository;

import android.util.Log;

import com.amazon.shoptv.amazonlive.model.Broadcast;
import com.amazon.shoptv.amazonlive.model.ContentRowsResponse;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.util.SheldonDevicesUtils;

import java.util.List;
import java.util.Map;

/** Handles the response for the content rows and tracks the error count. */
class ContentRowsCallback
        extends AmazonLiveRepository.AmazonLiveServiceCallback<SimpleAPIResponse> {
    AmazonLiveRepository repository;
    LatencyMetric latencyMetric;

    ContentRowsCallback(AmazonLiveRepository repository, LatencyMetric latencyMetric) {
        // The inner superclass needs the enclosing repository instance.
        repository.super();
        this.repository = repository;
        this.latencyMetric = latencyMetric;
    }

    @Override
    public void onSuccess(SimpleAPIResponse simpleAPIResponse) {
        ContentRowsResponse response = simpleAPIResponse.get(ContentRowsResponse.class);
        // An empty map counts as a failure, so observers keep the previous rows instead of
        // receiving an empty map.
        if (response != null && !response.getContentRows().isEmpty()) {
            Log.v(repository.TAG, "Got response for content rows " + response);
            repository.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                    latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
            Map<String, List<Broadcast>> contentRows = response.getContentRows();
            // On SheldonDevices platforms the rows pass through
            // SheldonDevicesUtils.filterContentRows before posting; other platforms get the map as
            // received.
            if(PlatformInfo.isSheldonDevices()){
                contentRows = SheldonDevicesUtils.filterContentRows(contentRows);
            }
            // postValue hands the map to the main thread; if several posts arrive before that
            // thread runs, observers see only the last one.
            repository.mContentRows.postValue(contentRows);
            // Success lowers the stored count by one, floored at zero: 3 becomes 2, and 0 stays 0.
            repository.UpdateAmazonLiveErrorCount(false);
        } else {
            repository.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                    latencyMetric, LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
            // Failure raises the count by one, so three failed polls in a row take 0 to 3.
            repository.UpdateAmazonLiveErrorCount(true);
        }
    }

    /**
     * Replaces the base handler so that a network failure also raises the error count; the metric
     * closed is this class's own latencyMetric.
     */
    @Override
    public void onError(Exception e) {
        repository.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
        repository.UpdateAmazonLiveErrorCount(true);
        Log.i(repository.TAG, "AmazonLive job scheduler onError");
    }

    /**
     * Cancels are counted as errors too, so a cancelled poll raises the stored count just as a
     * failure does.
     */
    @Override
    public void onCancel() {
        repository.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                latencyMetric, LatencyMetricStatus.FROM_SERVICE_CANCELLED);
        repository.UpdateAmazonLiveErrorCount(true);
        Log.i(repository.TAG, "AmazonLive job scheduler onCancel");
    }
}
