/*
 * Posts a seller-info email request for one product through TVShoppingService and reports the
 * outcome to a Boolean callback. sendEmail rejects a missing seller name or ASIN through the
 * callback. Otherwise sendSellerInfoEmailTVSS starts a latency metric, posts the request, and
 * closes the metric with a success or failure status before forwarding the result.
 */
package com.amazon.shoptv.service;

import android.util.Log;

import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.model.emails.SellerInfoEmailRequest;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;
import com.amazon.shoptv.util.StringUtils;

import javax.inject.Inject;

public class SendEmailService {

    private static final String TAG = "SendEmailService";

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    TVShoppingService mTVShoppingService;

    public void sendEmail(String sellerName, String asin, final Callback<Boolean> callback) {
        // Logged before validation, so it also appears for calls that are then rejected.
        Log.i(TAG, "Calling TVSS for sending seller info email");
        // Null and empty values both fail here, before any metric is started or request is sent.
        if (StringUtils.isNullOrEmpty(sellerName) || StringUtils.isNullOrEmpty(asin)) {
            callback.onError(new Exception(
                    "sellerName and sellerId are both needed when sending seller info emails."));
            return;
        }
        sendSellerInfoEmailTVSS(sellerName, asin, callback);
    }

    private void sendSellerInfoEmailTVSS(String sellerName, String itemId,
                                         final Callback<Boolean> callback) {
        // Started before the request is built, so the recorded latency includes its construction
        // and the post.
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                LatencyMetricType.TVSS_SEND_SELLER_INFO_EMAIL);
        SellerInfoEmailRequest request = new SellerInfoEmailRequest(
                sellerName, itemId);
        mTVShoppingService.sellerInfoEmailPost(
                request, new SuccessErrorCallback<SimpleAPIResponse>() {
                    @Override
                    public void onSuccess(SimpleAPIResponse simpleAPIResponse) {
                        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                                latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                        // The response body is ignored and success is reported as true; this
                        // callback type has no cancel path, so the caller only ever sees onSuccess
                        // or onError.
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onError(Exception error) {
                        mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                                latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
                        callback.onError(error);
                    }
                });
    }

}
