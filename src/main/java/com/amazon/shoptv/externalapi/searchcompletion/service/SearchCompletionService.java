/*
 * Builds the search-completion request URL and the handler that turns the HTTP reply into a list
 * of SearchSuggestion objects for a caller's Callback. SuggestionRequestCallback uses both helpers
 * once a marketplace is known: constructUrl gives the GET address and getCallback gives the
 * handler for the GsonRequest. On success the latency metric is closed as either service success
 * or deserialization failure. On error the code records latency, writes a log line and records a
 * Nexus failure metric before notifying the caller. SearchCompletionService_MembersInjector fills
 * the injected fields, and SuggestionRequestCallback reads them directly.
 */
package com.amazon.shoptv.externalapi.searchcompletion.service;

import android.net.Uri;
import android.util.Log;

import com.amazon.shoptv.externalapi.searchcompletion.model.SearchSuggestion;
import com.amazon.shoptv.externalapi.searchcompletion.model.SearchSuggestionResponse;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLoggerUtil;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.externalapi.APICallErrorType;
import com.amazon.shoptv.service.externalapi.ExternalAPICallback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SearchCompletionService {

    /**
     * Package-visible so SuggestionRequestCallback logs under the same tag as this class.
     */
    static final String TAG = SearchCompletionService.class.getCanonicalName();

    /**
     * Read directly by SuggestionRequestCallback, which queues the built GsonRequest on it.
     */
    @Inject
    VolleyRequestManager mVolleyRequestManager;

    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;

    /**
     * Closes the latency metric on every outcome: here for service replies, and in
     * SuggestionRequestCallback for an unsupported marketplace.
     */
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * Not used in this class; SuggestionRequestCallback passes it into the GsonRequest it builds.
     */
    @Inject
    ErrorLogger mErrorLogger;

    @Inject
    NexusMetricsLogger mNexusMetricsLogger;

    /**
     * Each path through the returned handler completes latencyMetric exactly once and then calls
     * exactly one method on callback, so callers must not complete the metric again.
     */
    final ExternalAPICallback<SimpleAPIResponse> getCallback(
            final LatencyMetric latencyMetric, final Callback<List<SearchSuggestion>> callback) {
        return new ExternalAPICallback<SimpleAPIResponse>() {
            @Override
            public void onSuccess(final SimpleAPIResponse response) {
                Log.v(TAG, "SearchCompletionService returned success, time taken in ms ["
                        + response.getNetworkTimeInMs() + "]");
                SearchSuggestionResponse searchSuggestionResponse
                        =  response.get(SearchSuggestionResponse.class);
                // A null parse result is treated as a deserialization failure, yet the caller
                // still gets onSuccess with a null list rather than onError, so callers must
                // handle a null list.
                if (searchSuggestionResponse != null) {
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
                            LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                    // The list can itself be null if the JSON had no "suggestions" key, since Gson
                    // leaves an unmatched field unset.
                    callback.onSuccess(searchSuggestionResponse.getSearchSuggestions());
                } else {
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
                            LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(final SimpleAPIResponse response, final APICallErrorType errorType) {
                // The latency metric is closed before logging so that the error type is recorded
                // even if a later step throws.
                mMobileAnalyticsMetricsLogger.logLatencyMetricCompleteWithAPICallError(latencyMetric,
                        errorType);
                Log.e(TAG, "SearchCompletionService returned error [" + response.getStatusCode()
                        + "], response [" + response.getRawResponse() + "], time taken in ms ["
                        + response.getNetworkTimeInMs() + "]");
                // The Nexus metric is labelled with the literal service name, which is separate
                // from the logging TAG.
                NexusMetric getSearchSuggestionErrorMetric =
                        NexusMetricsLoggerUtil.createServiceFailureNexusErrorMetric(response,
                                errorType, "SearchCompletionService");
                mNexusMetricsLogger.recordNexusMetric(getSearchSuggestionErrorMetric);
                // The exception message carries the error type, for example "Search suggestions
                // failed: " followed by the enum name.
                callback.onError(new Exception("Search suggestions failed: " + errorType));
            }
        };
    }

    /**
     * The host is "completion." placed before authCookieDomain, and the path is
     * api/2017/suggestions. The query keys are prefix, alias, mid and client-id, in that order.
     * Uri.Builder percent-encodes each value, so a keyword of "red shoes" becomes
     * prefix=red%20shoes.
     */
    final String constructUrl(final String authCookieDomain, final String keyword, final String marketplaceId) {
        return new Uri.Builder()
                .scheme("https")
                .authority("completion." + authCookieDomain)
                .appendPath("api")
                .appendPath("2017")
                .appendPath("suggestions")
                .appendQueryParameter("prefix", keyword)
                .appendQueryParameter("alias", "aps")
                .appendQueryParameter("mid", marketplaceId)
                .appendQueryParameter("client-id", "TelriTra")
                .build()
                .toString();
    }

}
