/*
 * Fetches the formatted delivery promise text for one ASIN from TVShoppingService and returns it
 * through an asynchronous Callback. getDeliveryPromiseMessage checks the ASIN and hands off to
 * getDeliveryPromiseFromTVSS. That method raises the in-progress flag, starts a latency metric and
 * sends the request. Its anonymous callback lowers the flag, completes the latency metric with a
 * status matching the outcome, and forwards success, error or cancel to the caller's callback.
 * Failures and unreadable responses also produce a Nexus error metric. All three injected
 * dependencies must be set before a request is made.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.model.DeliveryPromise;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusErrorMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.model.product.DeliveryPromiseResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * With a single shared instance, mIsServiceCallInProgress is shared by every caller of this
 * service.
 */
@Singleton
public class DeliveryPromiseService implements ApplicationComponent, PlatformEvent {
    private static final String TAG = DeliveryPromiseService.class.getCanonicalName();

    /**
     * A single boolean, not a count of outstanding requests: it is raised when a request is sent
     * and lowered in each of the three callback outcomes.
     */
    private boolean mIsServiceCallInProgress;

    @Inject
    TVShoppingService mTVShoppingService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    NexusMetricsLogger mNexusMetricsLogger;

    @Override
    public void onMemoryLow() {
        //DeliveryPromise service does not have any cache, so no action necessary
    }

    public void start() {
        //DeliveryPromise service has no initialization
    }

    /**
     * Gets the delivery promise message
     * @param asin The asin for which the delivery promise is needed, must not be null or empty
     * @param deliveryPromiseCallback For a successful service call, the deliveryPromise is passed to the callback,
     *                                if not, logs error metrics & notifies the error
     */
    public void getDeliveryPromiseMessage(String asin, Callback<DeliveryPromise> deliveryPromiseCallback) {
        // A null or empty ASIN throws synchronously, before the flag or any metric changes, so the
        // callback is never invoked for it.
        if (asin == null || asin.isEmpty()) {
            throw new IllegalArgumentException("Asin cannot be empty or null");
        }

        getDeliveryPromiseFromTVSS(asin, deliveryPromiseCallback);
    }

    /**
     * Returns whether a delivery promise service call is currently in progress
     * @return true while a service call is in progress
     */
    public boolean isServiceCallInProgress() {
        return mIsServiceCallInProgress;
    }

    private void getDeliveryPromiseFromTVSS(String asin, Callback<DeliveryPromise> deliveryPromiseCallback) {
        // Set before the request is sent, so any callback, even one that runs before
        // deliveryPromiseGet returns, leaves the flag false afterwards.
        mIsServiceCallInProgress = true;

        // The latency metric is tagged with the ASIN, and each callback branch completes it
        // exactly once with a status describing the outcome.
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                LatencyMetricType.DP_DELIVERY_PROMISE_LOAD_TVSS,
                asin
        );

        // The error metrics recorded inside the anonymous callback use this copy.
        final String finalAsin = asin;

        mTVShoppingService.deliveryPromiseGet(asin, new  Callback<SimpleAPIResponse>() {

            @Override
            public void onSuccess(SimpleAPIResponse response) {
                mIsServiceCallInProgress = false;
                final DeliveryPromiseResponse deliveryPromiseResponse = response.get(DeliveryPromiseResponse.class);

                // A null typed response is logged with the deserialization-failure status. It is
                // also recorded as a Nexus error through a new exception and reported to the
                // caller as an error, not as success.
                if (deliveryPromiseResponse == null) {
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                            latencyMetric,
                            LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE
                    );

                    Exception ex = new Exception("TVSS returns unknown deliveryPromise response");
                    recordNexusErrorMetric(finalAsin, ex);
                    deliveryPromiseCallback.onError(ex);
                } else {
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                            latencyMetric,
                            LatencyMetricStatus.FROM_SERVICE_SUCCESS
                    );

                    // Only the formatted promise string is carried into the DeliveryPromise model.
                    deliveryPromiseCallback.onSuccess(
                            new DeliveryPromise(deliveryPromiseResponse.getFormattedPromise())
                    );
                }
            }

            @Override
            public void onError(Exception e) {
                // A service error records a Nexus metric with the original exception, then
                // completes latency as a failure before the caller hears of it.
                mIsServiceCallInProgress = false;
                recordNexusErrorMetric(finalAsin, e);
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                        latencyMetric,
                        LatencyMetricStatus.FROM_SERVICE_FAILURE
                );

                deliveryPromiseCallback.onError(e);
            }

            @Override
            public void onCancel() {
                // Cancellation records no Nexus error metric, only the cancelled latency status,
                // and then forwards onCancel.
                mIsServiceCallInProgress = false;
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                        latencyMetric,
                        LatencyMetricStatus.FROM_SERVICE_CANCELLED
                );

                deliveryPromiseCallback.onCancel();
            }
        });
    }

    /**
     * Builds a SERVICE_CALL_FAILED Nexus metric and sends it to the Nexus logger. The metric
     * carries a fixed service method name, the exception's message and full stack trace when an
     * exception is given, and the ASIN.
     */
    private void recordNexusErrorMetric(String asin, Exception ex) {
        final NexusMetric nexusMetric = new NexusMetric(NexusErrorMetricType.SERVICE_CALL_FAILED);
        nexusMetric.addAttributeIfNotNull(
                "serviceMethodName",
                "DPDeliveryPromiseLoadTVSS_Service"
        );

        // This guard lets a null exception still yield a metric carrying the method name and ASIN.
        if (ex != null) {
            nexusMetric.addAttributeIfNotNull(
                    "responseMessageDetail",
                    ex.getMessage()
            );

            nexusMetric.addAttributeIfNotNull(
                    "stacktrace",
                    ExceptionUtils.getStackTrace(ex)
            );
        }

        nexusMetric.addAttributeIfNotNull("asin", asin);

        mNexusMetricsLogger.recordNexusMetric(nexusMetric);
    }
}
