/*
 * Sends HTTP calls to the TV shopping service through Volley after gathering what each call needs.
 * sendRequest first makes sure the preferred marketplace preferences are cached, fetching them if
 * absent. generateAndSendRequest then fetches the authentication cookies, builds the Cookie header
 * with getCookie, records a service-call metric and queues the GsonRequest made by buildRequest.
 * buildRequest derives the media-type headers, the URL from createTVSSUrl and a JSON body, and
 * wraps the typed callback in a metrics logger. The cached preferences are state shared by
 * getCookie and createTVSSUrl, so they must be set before either runs.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import android.util.Log;

import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceCallback;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.platform.volley.GsonRequest;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.AppUnavailableDisplayService;
import com.amazon.shoptv.service.externalapi.ExternalAPICallback;
import com.amazon.shoptv.service.externalapi.ExternalAPIMetricsLogger;
import com.amazon.shoptv.service.externalapi.ExternalAPIRequest;
import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;
import com.amazon.shoptv.service.externalapi.ExternalAPIResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

public class TVShoppingServiceUtil {
    private static final String TAG = TVShoppingServiceUtil.class.getCanonicalName();
    /**
     * Base URL read lazily from settings by getTVSSBaseUrl; null until first use, then reused for
     * the life of this object.
     */
    private String mTVSSBaseUrl;
    /**
     * Null until sendRequest gets a supported marketplace; it is only assigned in that callback,
     * so later requests keep the same marketplace id, cookie suffix and locale.
     */
    private MarketplacePreferences mPreferredMarketplacePreferences;
    /**
     * HTML escaping is off, so characters such as <, > and & in request bodies are written
     * literally instead of as unicode escapes.
     */
    private Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Filled by TVShoppingServiceUtil_MembersInjector; the request path dereferences these without
     * null checks, so injection must happen before sendRequest.
     */
    @Inject VolleyRequestManager mVolleyRequestManager;
    @Inject PlatformInfo mPlatformInfo;
    @Inject Settings mSettings;
    @Inject ExternalAPIRequestUtil mExternalAPIRequestUtil;
    @Inject ErrorLogger mErrorLogger;
    @Inject MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject NexusMetricsLogger mNexusMetricsLogger;
    @Inject PreferredMarketplaceService mPreferredMarketplaceService;
    @Inject Authentication mAuthentication;
    @Inject AppUnavailableDisplayService mAppUnavailableDisplayService;
    @Inject AmazonLiveRepository mAmazonLiveRepository;

    /**
     * Nothing is returned and results arrive asynchronously: callback only hears setup failures
     * (unsupported marketplace, missing or failed cookies), while tCallback receives the parsed
     * response through the metrics logger built in buildRequest.
     */
    public <TResponse extends ExternalAPIResponse, TCallback extends ExternalAPICallback<TResponse>>
    void sendRequest(
            final ExternalAPIRequest request,
            final TResponse response,
            final Callback callback,
            final TCallback tCallback) {

        if (mPreferredMarketplacePreferences == null) {
            mPreferredMarketplaceService.getCurrentMarketplacePreferences(
                    new PreferredMarketplaceCallback<MarketplacePreferences>() {
                        @Override
                        public void onSuccess(final MarketplacePreferences marketplacePreferences) {
                            Log.d(TAG, "Marketplace obtained.. Updating baseURL");
                            // An unsupported marketplace is reported to callback and not cached,
                            // so the next sendRequest fetches the preferences again.
                            if (!marketplacePreferences.isSupportedMarketplace()) {
                                callback.onError(new Exception("Marketplace preference is not supported"));
                                return;
                            }
                            // Must be stored before generateAndSendRequest, because getCookie and
                            // createTVSSUrl read this field.
                            mPreferredMarketplacePreferences = marketplacePreferences;
                            generateAndSendRequest(request, callback, response, tCallback);
                        }
                    });
        } else {
            generateAndSendRequest(request, callback, response, tCallback);
        }
    }

    /**
     * Takes callback before response, the reverse of sendRequest's parameter order; runs only once
     * the marketplace preferences are cached.
     */
    private <TResponse extends ExternalAPIResponse, TCallback extends ExternalAPICallback<TResponse>>
    void generateAndSendRequest(
            final ExternalAPIRequest request,
            final Callback callback,
            final TResponse response,
            final TCallback tCallback) {

        mAuthentication.getMapCookies(new SuccessErrorCallback<String[]>() {
            @Override
            public void onSuccess(String[] cookiesArray) {
                Log.d(TAG, "getMapCookies onSuccess");
                // Cookies are picked by position: 0 becomes session-id, 1 ubid, 2 the x cookie and
                // 3 the at cookie in getCookie.
                String sessionID = mAuthentication.getCookie(0, cookiesArray);
                String ubid = mAuthentication.getCookie(1, cookiesArray);
                String xCookie = mAuthentication.getCookie(2, cookiesArray);
                String atCookie = mAuthentication.getCookie(3, cookiesArray);
                String Cookie = getCookie(sessionID, ubid, xCookie, atCookie);

                Log.d(TAG, "session-id present [" + (sessionID != null) + "] ubid present [" + (ubid != null));
                // Only session-id and ubid are required; this calls the enclosing onError, so the
                // caller sees the generic "getMapCookies failed" error rather than this message.
                if (sessionID == null || ubid == null) {
                    onError(new Exception("session-id or ubid is null"));
                    return;
                }
                // The metric is recorded only after the cookies check out, just before the request
                // is queued.
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                        new ActionImpressionMetric(ActionImpressionMetricType.SERVICE_CALL),
                        request.getMetricIdentifier());

                GsonRequest gsonRequest = buildRequest(request, Cookie, response, tCallback);
                // shouldRetry chooses between the manager's default queue and its no-retry TVSS
                // queue.
                if (request.shouldRetry()) {
                    mVolleyRequestManager.addRequest(gsonRequest);
                } else {
                    mVolleyRequestManager.addTVSSRequestNoRetry(gsonRequest);
                }
            }

            @Override
            public void onError(Exception exception) {
                Log.e(TAG, "getMapCookies returned error  " + exception.getMessage());
                // The original exception is only logged; callback receives a new exception that
                // does not carry it.
                callback.onError(new Exception("getMapCookies failed"));
            }
        });
    }

    /**
     * Builds the request but does not queue it; the caller picks the retry queue.
     */
    private <TResponse extends ExternalAPIResponse, TCallback extends ExternalAPICallback<TResponse>>
    GsonRequest buildRequest(
            final ExternalAPIRequest request,
            final String Cookie,
            final TResponse response,
            final TCallback tCallback) {

        String applicationId = mPlatformInfo.getApplicationId();
        String contentTypeString = null;
        String acceptTypeString = null;

        // Each media type becomes a vendor JSON type with a type parameter, so a request media
        // type of Foo gives "...+json; type=Foo"; a null media type leaves the string null for
        // createConnectionHeaders to handle.
        if (request.getRequestMediaType() != null) {
            contentTypeString = "application/vnd.com.amazon.tvss.api+json; type=" +
                    request.getRequestMediaType();
        }
        if (request.getResponseMediaType() != null) {
            acceptTypeString = "application/vnd.com.amazon.tvss.api+json; type=" +
                    request.getResponseMediaType();
        }
        Map<String, String> headers = mExternalAPIRequestUtil.createConnectionHeaders(
                request.getHeaderParams(),
                applicationId,
                mPlatformInfo.getUserAgent(),
                Cookie,
                contentTypeString,
                acceptTypeString);

        String url = createTVSSUrl(request);

        // Whatever createConnectionHeaders placed under this key, or null when absent; it is
        // handed to the metrics logger to tag this call.
        String requestId = headers.get("x-amzn-RequestId");
        Log.i(TAG, "Set TVShoppingService url to " + url);
        String jsonRequest = null;

        // Requests without a body object send a null JSON string.
        if (request.getRequest() != null)
            jsonRequest = gson.toJson(request.getRequest());
        // tCallback is not passed directly: ExternalAPIMetricsLogger wraps it together with the
        // metric id, request media type, request id, metrics loggers and the app-unavailable
        // display service.
        GsonRequest gsonRequest = new GsonRequest(
                request.getHttpMethod(),
                url,
                headers,
                jsonRequest,
                response,
                new ExternalAPIMetricsLogger<TResponse, TCallback>(tCallback,
                                                                   request.getMetricIdentifier(),
                                                                   request.getRequestMediaType(),
                                                                   requestId,
                                                                   mMobileAnalyticsMetricsLogger,
                                                                   mAppUnavailableDisplayService,
                                                                   mNexusMetricsLogger),
                mErrorLogger);

        return gsonRequest;
    }

    /**
     * Appends the marketplace cookie suffix to every name except session-id and adds an lc cookie
     * holding the TVSS locale. With suffix -x, session S, ubid U, at A, locale L and x X, the
     * result is session-id=S;ubid-x=U;at-x=A;lc-x=L;x-x=X; and the preferences must already be
     * cached.
     */
    private String getCookie(String sessionID, String ubid, String xCookie, String atCookie) {
        String cookieSuffix = mPreferredMarketplacePreferences.getCookieSuffix();
        String cookie = String.format("session-id=%s;" +
                        "ubid%s=%s;" +
                        "at%s=%s;" +
                        "lc%s=%s;" +
                        "x%s=%s;",
                sessionID,
                cookieSuffix,
                ubid,
                cookieSuffix,
                atCookie,
                cookieSuffix,
                mPreferredMarketplacePreferences.getTVSSLocale(),
                cookieSuffix,
                xCookie);
        return cookie;
    }

    /**
     * The path starts with marketplaces and the cached marketplace id, followed by the request's
     * own path segments. sif_profile=tvss is added to the list returned by getUrlQueryParams, so
     * that list must be modifiable, and constructURL joins everything onto the base URL.
     */
    private String createTVSSUrl(ExternalAPIRequest request) {
        List<Pair<String, String>> queryParams = request.getUrlQueryParams();
        queryParams.add(Pair.of("sif_profile", "tvss"));

        List<String> pathParams = new ArrayList<>(Arrays.asList(
                "marketplaces",
                mPreferredMarketplacePreferences.getMarketplaceId()));
        pathParams.addAll(request.getUrlPathParams());

        return mExternalAPIRequestUtil.constructURL(getTVSSBaseUrl(), pathParams, queryParams);
    }

    /**
     * Reads the setting on first use only; if the setting yields null, it is read again on every
     * call.
     */
    private String getTVSSBaseUrl() {
        if (mTVSSBaseUrl == null) {
            mTVSSBaseUrl = mSettings.getString(Setting.TVSS_URL);
        }
        return mTVSSBaseUrl;
    }

}
