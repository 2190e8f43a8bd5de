/*
 * Sends one analytics event to a Sushi metrics endpoint as a JSON POST and times the call.
 * sendAmazonLiveNexusMetric starts a latency metric and builds the URL: the event's marketplace id
 * picks the region and the current environment picks the source group. It then wraps the
 * Gson-serialized event in an events array and queues the request on the shared Volley manager.
 * The callback from getSushiCallback closes that same latency metric when the network result
 * arrives. The four dependencies arrive by field injection and must be set before the first send.
 */
package com.amazon.shoptv.service;

import android.net.Uri;
import android.util.Log;

import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.volley.GsonRequest;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.externalapi.APICallErrorType;
import com.amazon.shoptv.service.externalapi.ExternalAPICallback;
import com.amazon.shoptv.service.externalapi.ExternalAPIResponse;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;

import telritra.main;

/**
 * A service that is capable of logging Amazon Live Nexus metrics.
 * Amazon Live metrics are logged specifically to Sushi.
 */
@Singleton
public class SushiService implements ApplicationComponent {
    private static final String TAG = SushiService.class.getCanonicalName();

    @Inject
    EnvironmentManager mEnvironment;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    VolleyRequestManager mVolleyRequestManager;

    /**
     * One Gson instance is reused for every payload; by default it serializes the event from its
     * fields, so the JSON keys follow those field names.
     */
    private Gson gson = new Gson();

    /**
     * Send amazonLiveNexus metric event to Sushi
     * @param sushiTask the event to send
     */
    public void sendAmazonLiveNexusMetric(main sushiTask) {
        // The metric is started before any work, so its latency covers URL and payload building as
        // well as the network round trip.
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                LatencyMetricType.SUSHI_SERVICE_SEND_AMAZON_LIVE_NEUXS_METRIC);
        try {
            // Only the marketplace id decides the region, and toString() is called on it, so it
            // must not be null.
            String url = constructSushiUrl(sushiTask.getMarketplaceId().toString());
            Map<String, String> headers = Collections.singletonMap("Content-Type", "application/json");
            // A JSONException from payload building skips the request entirely; the catch below
            // only logs it.
            String payload = buildSushiPayload(sushiTask);
            SimpleAPIResponse response = new SimpleAPIResponse();
            ExternalAPICallback callback = getSushiCallback(latencyMetric);
            GsonRequest request = new GsonRequest(
                    Request.Method.POST,
                    url,
                    headers,
                    payload,
                    response,
                    callback,
                    mErrorLogger);
            mVolleyRequestManager.addRequest(request);
        } catch(JSONException jEx) {
            Log.e(TAG, "Sushi payload issue", jEx);
        }
    }

    /**
     * Return the callback that will attempt to respond to the Sushi event.
     */
    private ExternalAPICallback getSushiCallback(final LatencyMetric latencyMetric) {
        // The anonymous callback captures the latencyMetric passed in, so each request completes
        // its own metric rather than a shared field.
        return new ExternalAPICallback(){

            @Override
            public void onSuccess(ExternalAPIResponse response) {
                // A response that reaches onSuccess is still checked: only status 200 counts, so a
                // 204, for example, is recorded as FROM_SERVICE_FAILURE.
                if (response.getStatusCode() == 200) {
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                            latencyMetric,
                            LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                } else {
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(
                            latencyMetric,
                            LatencyMetricStatus.FROM_SERVICE_FAILURE);
                }
            }

            @Override
            public void onError(ExternalAPIResponse response, APICallErrorType apiCallError) {
                // Errors reported by the request record their APICallErrorType on the metric
                // instead of a plain failure status.
                mMobileAnalyticsMetricsLogger.logLatencyMetricCompleteWithAPICallError(
                        latencyMetric,
                        apiCallError);
            }
        };
    }

    /**
     * Construct the Sushi URL based off of the env and marketplace we are in.
     */
    private String constructSushiUrl(final String marketplaceId) {
        Uri.Builder uriBuilder = new Uri.Builder();
        // The region base is set as the whole encoded path, then /1/events and the source group
        // are appended as encoded segments. For a UK marketplace in production the result is the
        // EU base, then /1/events, then the prod source group.
        uriBuilder.encodedPath(getSushiBaseUrl(marketplaceId)).appendEncodedPath("/1/events");
        uriBuilder.appendEncodedPath(getAmazonLiveSushiSourceGroup());
        return uriBuilder.build().toString();
    }

    /**
     * Determine what Sushi URL we should use based off of the marketplaceId.
     * @param marketplaceId
     */
    private String getSushiBaseUrl(final String marketplaceId) {
        // DE and UK are the only marketplaces routed to the EU endpoint; any other id, including
        // an unknown one or null, falls through to NA.
        if (MarketplacePreferences.DE.getMarketplaceId().equals(marketplaceId) ||
                MarketplacePreferences.UK.getMarketplaceId().equals(marketplaceId)) {
            return "https://metrics-eu.example";
        } else {
            return "https://metrics-na.example";
        }
    }

    /**
     * Get the Amazon Live Sushi source group.
     */
    private String getAmazonLiveSushiSourceGroup() {
        // PRODUCTION maps to prod, both gamma stages share the gamma group, and every other
        // environment value lands in dev.
        switch (mEnvironment.getCurrent()) {
            case PRODUCTION:
                return "com.amazon.amazonlive.firetv.metrics.prod";
            case TEST_GAMMA:
            case RELEASE_GAMMA:
                return "com.amazon.amazonlive.firetv.metrics.gamma";
            default:
                return "com.amazon.amazonlive.firetv.metrics.dev";
        }
    }

    /**
     * Create the payload for Sushi.
     */
    private String buildSushiPayload(final main sushiTask) throws JSONException {
        // The event is wrapped as {"events":[{"data": event}]}, a one-element array, so each call
        // sends exactly one event.
        JsonElement dataValue = gson.toJsonTree(sushiTask);

        JsonObject singleDataEvent = new JsonObject();
        singleDataEvent.add("data", dataValue);

        JsonArray dataArray = new JsonArray();
        dataArray.add(singleDataEvent);

        JsonObject payload = new JsonObject();
        payload.add("events", dataArray);

        return payload.toString();
    }
}
