/*
 * Receives the user's marketplace preferences. When the marketplace is supported, it sends the
 * suggestions GET request through SearchCompletionService's Volley manager. Otherwise it closes
 * the latency metric as a marketplace failure and reports an error to the caller. All four fields
 * must be set before onSuccess runs, and the service's fields are read directly rather than
 * through methods.
 */
package com.amazon.shoptv.externalapi.searchcompletion.service;

import android.util.Log;

import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceCallback;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.volley.GsonRequest;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.android.volley.Request;

class SuggestionRequestCallback implements PreferredMarketplaceCallback<MarketplacePreferences> {

    SearchCompletionService searchCompletionService;
    String keyword;
    LatencyMetric latencyMetric;
    /**
     * A raw Callback is handed to getCallback, so it must actually accept a
     * List<SearchSuggestion>.
     */
    Callback callback;

    @Override
    public void onSuccess(MarketplacePreferences marketplacePreferences) {
        Log.d(SearchCompletionService.TAG, "Marketplace obtained.. Updating baseURL");
        // Only supported marketplaces reach the network; the other branch ends the request without
        // sending anything.
        if (marketplacePreferences.isSupportedMarketplace()) {
            final String url = searchCompletionService.constructUrl(marketplacePreferences.getAuthCookieDomain(),
                    keyword, marketplacePreferences.getMarketplaceId());

            // The handler from getCallback closes latencyMetric itself, so this branch does not
            // log the metric.
            final GsonRequest<SimpleAPIResponse> request =
                    new GsonRequest<>(Request.Method.GET, url, null, null, new SimpleAPIResponse(),
                            searchCompletionService.getCallback(latencyMetric, callback), searchCompletionService.mErrorLogger);
            searchCompletionService.mVolleyRequestManager.addRequest(request);
        } else {
            searchCompletionService.mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
                    LatencyMetricStatus.FROM_PFM_FAILURE);
            // This error path skips the Nexus metric that network errors record in getCallback.
            callback.onError(new Exception("Marketplace preference is not supported"));
        }
    }
}
