/*
 * Fetches the legal text for a chosen LegalInfoType from TVShoppingService and returns it as
 * LegalInfo through an asynchronous Callback. getLegalInformation rejects a null type and hands
 * off to tvssGetLegalInformation. That method starts a latency metric, sends the type's name as
 * the request parameter, completes the metric with one status per outcome, and then forwards
 * success, error or cancel to the caller.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.model.LegalInfo;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.model.legalinfo.LegalInfoResponse;
import com.amazon.shoptv.tvshoppingservice.model.legalinfo.LegalInfoType;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;

import javax.inject.Inject;

public class LegalInfoService implements ApplicationComponent, PlatformEvent {

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    TVShoppingService mTVShoppingService;

    @Override
    public void onMemoryLow() {
        // no op
    }

    public void start() {
        // no op
    }

    public void getLegalInformation(LegalInfoType legalInfoType, Callback<LegalInfo> callback) {
        // A null type throws before any metric starts, and the callback is never called.
        if (legalInfoType == null) {
            throw new IllegalArgumentException("Legal information type cannot be null");
        }

        tvssGetLegalInformation(legalInfoType, callback);
    }

    /**
     * Package-private and with no null check of its own, so callers must pass a non-null type;
     * legalInfoType.name() is called on it unconditionally.
     */
    void tvssGetLegalInformation(LegalInfoType legalInfoType, Callback<LegalInfo> callback) {
        // No key is attached to this latency metric, unlike the ASIN-tagged delivery promise
        // metric.
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                LatencyMetricType.TVSS_LEGAL_INFO_GET,
                null
        );

        // The request key is legalInfoType.name(), so renaming a LegalInfoType constant changes
        // what is sent to the service.
        mTVShoppingService.legalInfoGet(legalInfoType.name(), new Callback<SimpleAPIResponse>() {
            @Override
            public void onSuccess(SimpleAPIResponse result) {
                LegalInfoResponse response = result.get(LegalInfoResponse.class);

                // Latency is logged as success before the content is wrapped and delivered to the
                // caller.
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                        latencyMetric,
                        LatencyMetricStatus.FROM_SERVICE_SUCCESS
                );

                callback.onSuccess(new LegalInfo(response.getContent()));
            }

            @Override
            public void onError(Exception e) {
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                        latencyMetric,
                        LatencyMetricStatus.FROM_SERVICE_FAILURE
                );

                callback.onError(e);
            }

            @Override
            public void onCancel() {
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                        latencyMetric,
                        LatencyMetricStatus.FROM_SERVICE_CANCELLED
                );

                callback.onCancel();
            }
        });
    }
}
