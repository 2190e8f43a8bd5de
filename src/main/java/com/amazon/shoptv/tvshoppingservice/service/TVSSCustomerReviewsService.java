/*
 * Fetches customer reviews for an asin through the injected TVShoppingService and times the
 * request with a latency metric. getCustomerReviews validates its arguments, then builds a
 * CustomerReviewsRequest. It copies in only the optional arguments that are non-null.
 * SimpleAPIResponseWithLatencyCallbackWrapper then turns the response into a
 * CustomerReviewsResponse for the caller.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.tvshoppingservice.model.product.CustomerReviewsRequest;
import com.amazon.shoptv.tvshoppingservice.model.product.CustomerReviewsResponse;

import javax.inject.Inject;

public class TVSSCustomerReviewsService {
    @Inject
    TVShoppingService mTVShoppingService;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    public void getCustomerReviews(final String asin,
                                            final int startOffset,
                                            final Integer stars,
                                            final String pageNext,
                                            final Boolean usingPageNext,
                                            final Callback<CustomerReviewsResponse> callback) {

        // A null asin and an empty asin are rejected with the same message. Validation runs before
        // the metric starts, so a rejected call records no latency and never reaches the callback.
        if ((asin == null) || asin.isEmpty()) {
            throw new IllegalArgumentException("asin cannot be null");
        }

        // Zero is accepted, and so is any positive offset.
        if (startOffset < 0) {
            throw new IllegalArgumentException("startOffset cannot be negative: " + startOffset);
        }

        LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_CUSTOMER_REVIEWS_LOAD);

        CustomerReviewsRequest request = new CustomerReviewsRequest(asin, startOffset, 20L);
        // Passing null for stars, pageNext or usingPageNext leaves that setter uncalled, so the
        // request keeps whatever value its constructor gave it.
        if (stars != null) {
            request.setStars(stars);
        }

        if (pageNext != null) {
            request.setPageNext(pageNext);
        }

        if (usingPageNext != null) {
            request.setUsingPageNext(usingPageNext);
        }

        SimpleAPIResponseWithLatencyCallbackWrapper<CustomerReviewsResponse> callbackWrapper =
                new SimpleAPIResponseWithLatencyCallbackWrapper<>(mMobileAnalyticsMetricsLogger, latencyMetric, CustomerReviewsResponse.class, callback);
        mTVShoppingService.customerReviewsGet(request, callbackWrapper);
    }
}
