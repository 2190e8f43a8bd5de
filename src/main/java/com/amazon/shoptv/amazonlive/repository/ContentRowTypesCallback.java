/*
 * Receives the content-row-types reply, closes its latency metric with either a success or a
 * deserialization-failure status, and on success posts the list to the repository's
 * mContentRowTypes LiveData. Unlike the content-rows handler, it never changes the stored error
 * count, and errors and cancels fall to the base class handlers.
 */
package com.amazon.shoptv.amazonlive.repository;

import android.util.Log;

import com.amazon.shoptv.amazonlive.model.ContentRowTypesResponse;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;

/** Handles the response for the content row types. */
class ContentRowTypesCallback
        extends AmazonLiveRepository.AmazonLiveServiceCallback<SimpleAPIResponse> {
    AmazonLiveRepository repository;
    /**
     * Passed in by the creator and used for every completion log here; it is a separate field from
     * the base class's private field of the same name.
     */
    LatencyMetric latencyMetric;

    ContentRowTypesCallback(AmazonLiveRepository repository, LatencyMetric latencyMetric) {
        // The inner superclass needs the enclosing repository instance.
        repository.super();
        this.repository = repository;
        this.latencyMetric = latencyMetric;
    }

    @Override
    public void onSuccess(SimpleAPIResponse simpleAPIResponse) {
        ContentRowTypesResponse response = simpleAPIResponse.get(ContentRowTypesResponse.class);
        if (response != null) {
            Log.v(repository.TAG, "Got to response for content row types" + response.getContentRowTypes());
            repository.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                    latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
            // postValue delivers on the main thread, so this can run on whatever thread invokes
            // the service callback.
            repository.mContentRowTypes.postValue(response.getContentRowTypes());
        } else {
            // A reply that does not deserialize posts nothing, so observers keep the last list
            // they received.
            repository.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                    latencyMetric, LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
        }
    }
}
