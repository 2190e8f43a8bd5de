/*
 * Sends an external API call through Volley once the user's marketplace passes an allow-list check
 * and sign-in cookies are available. sendRequest first fills the cached marketplace preferences
 * through updateMarketPreference and rejects any id not in the allow-list. It then asks
 * Authentication for cookies asynchronously; inside that callback getCookie builds the cookie
 * header and buildRequest assembles headers, URL (via createUrl) and a JSON body. The request is
 * queued with or without retry. The cached preferences are shared state read by the check and by
 * getCookie, and they are fetched only while the cache is null.
 */
package com.amazon.shoptv.followservice;

import android.util.Log;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.PlatformInfo;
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
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Util class for sending requests
 */
public class ServiceRequestUtils {

    /**
     * Log tag used by every Log call in this class.
     */
    private static String TAG = ServiceRequestUtils.class.getCanonicalName();

    /**
     * Set through field injection after the empty constructor runs; sendRequest and its helpers
     * dereference these fields, so they must be injected before the first call.
     */
    @Inject
    Authentication mAuthentication;

    @Inject
    VolleyRequestManager mVolleyRequestManager;

    @Inject
    PlatformInfo mPlatformInfo;

    @Inject
    Settings mSettings;

    @Inject
    ExternalAPIRequestUtil mExternalAPIRequestUtil;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    AppUnavailableDisplayService mAppUnavailableDisplayService;

    @Inject
    NexusMetricsLogger mNexusMetricsLogger;

    @Inject
    ErrorLogger mErrorLogger;

    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;

    /**
     * Null until the updateMarketPreference callback assigns it; once non-null it is never
     * refetched, so one instance keeps its first marketplace for its whole life.
     */
    private MarketplacePreferences mPreferredMarketplacePreferences;

    /**
     * Exact-match allow-list of marketplace ids; sendRequest fails fast for any other id before
     * any cookie lookup or network work.
     */
    private static List<String> SUPPORTED_MARKETPLACES = Arrays
            .asList(new String[]{"ATVPDKIKX0DER"});

    public ServiceRequestUtils() {
    }

    /**
     * Returns before anything is sent: setup failures (unsupported marketplace, cookie lookup
     * failure, missing session-id or ubid) go to parentCallback, while the HTTP outcome goes to
     * externalAPICallback through the metrics wrapper built in buildRequest.
     */
    public <TResponse extends ExternalAPIResponse, TCallback extends ExternalAPICallback<TResponse>> void sendRequest(
            final ExternalAPIRequest externalAPIRequest,
            final TResponse externalAPIResponse,
            final String url,
            final Callback parentCallback,
            final TCallback externalAPICallback) {
        // Must come before the marketplace check, which reads the preferences this call caches.
        updateMarketPreference(parentCallback);
        // bail out if the current marketplace isn't supported
        if (!isSupportedMarketplace(mPreferredMarketplacePreferences.getMarketplaceId())) {
            parentCallback.onError(new Exception("Unsupported marketplace"));
            return;
        }
        mAuthentication.getMapCookies(new SuccessErrorCallback<String[]>() {
            @Override
            public void onSuccess(String[] cookieArray) {
                Log.d(TAG, "getMapCookies onSuccess");
                // Cookies are read by position 0 to 3 as session id, ubid, x and at, so this order
                // must match the array that getMapCookies returns.
                String sessionId = mAuthentication.getCookie(0, cookieArray);
                String ubid = mAuthentication.getCookie(1, cookieArray);
                String x = mAuthentication.getCookie(2, cookieArray);
                String at = mAuthentication.getCookie(3, cookieArray);

                // Built before the null check; only sessionId and ubid are required, while x and
                // at are not checked.
                String cookie = getCookie(sessionId, ubid, x, at);

                Log.d(TAG, "session-id present [" + (sessionId != null) + "] ubid present [" + (ubid != null));

                if (sessionId == null || ubid == null) {
                    // Goes through this callback's own onError, so parentCallback gets the generic
                    // getMapCookies failure rather than this message.
                    onError(new Exception("session-id or ubid is null"));
                    return;
                }
                // Recorded only for calls that passed every check and are about to be queued.
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                        new ActionImpressionMetric(ActionImpressionMetricType.SERVICE_CALL),
                        externalAPIRequest.getMetricIdentifier());

                GsonRequest request = buildRequest(externalAPIRequest, url, cookie, externalAPIResponse, externalAPICallback);
                if (externalAPIRequest.shouldRetry()) {
                    mVolleyRequestManager.addRequest(request);
                } else {
                    mVolleyRequestManager.addTVSSRequestNoRetry(request);
                }
            }

            @Override
            public void onError(Exception ex) {
                Log.e(TAG, "getMapCookies returned error  " + ex.getMessage());
                // The underlying exception is only logged; the caller sees a fixed message.
                parentCallback.onError(new Exception("getMapCookies failed"));
            }
        }
        );
    }

    /**
     * Case-sensitive exact match; a null id returns false because the list holds no null.
     */
    private boolean isSupportedMarketplace(String marketplaceId) {
        return SUPPORTED_MARKETPLACES.contains(marketplaceId);
    }

    private <TResponse extends ExternalAPIResponse, TCallback extends ExternalAPICallback<TResponse>> GsonRequest buildRequest(
            final ExternalAPIRequest externalAPIRequest,
            final String url,
            final String cookie,
            final TResponse externalAPIResponse,
            final TCallback callback) {
        String applicationId = mPlatformInfo.getApplicationId();

        String requestMediaType = null;
        if (externalAPIRequest.getRequestMediaType() != null) {
            requestMediaType = externalAPIRequest.getRequestMediaType();
        }

        String responseMediaType = null;

        if (externalAPIRequest.getResponseMediaType() != null) {
            responseMediaType = externalAPIRequest.getResponseMediaType();
        }

        Map headers =
                mExternalAPIRequestUtil.createConnectionHeaders(externalAPIRequest
                                .getHeaderParams(), applicationId,
                        mPlatformInfo.getUserAgent(), cookie, requestMediaType, responseMediaType);

        String requestUrl = createUrl(externalAPIRequest, url);
        // Depends on createConnectionHeaders storing the id under exactly this key; otherwise null
        // is passed to the metrics logger.
        String requestId = (String) headers.get("x-amzn-RequestId");

        String requestBody = null;
        Object request = externalAPIRequest.getRequest();
        if (request != null) {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            requestBody = gson.toJson(request);
        }

        // The caller's callback is not handed to GsonRequest directly; it travels only inside
        // ExternalAPIMetricsLogger, together with the metric id, media type and request id.
        return new GsonRequest(externalAPIRequest.getHttpMethod(),
                requestUrl,
                headers,
                requestBody,
                externalAPIResponse,
                new ExternalAPIMetricsLogger<>(callback,
                        externalAPIRequest.getMetricIdentifier(),
                        externalAPIRequest.getRequestMediaType(),
                        requestId,
                        mMobileAnalyticsMetricsLogger,
                        mAppUnavailableDisplayService,
                        mNexusMetricsLogger),
                mErrorLogger);
    }

    /**
     * Does nothing once preferences are cached. An unsupported answer caches the US preferences
     * anyway and reports an error to parentCallback, so later calls proceed with the US values
     * without asking again.
     */
    private void updateMarketPreference(final Callback<SimpleAPIResponse> parentCallback) {
        if (mPreferredMarketplacePreferences != null) {
            return;
        }
        mPreferredMarketplaceService.getCurrentMarketplacePreferences(new PreferredMarketplaceCallback<MarketplacePreferences>() {
            @Override
            public void onSuccess(MarketplacePreferences marketplacePreferences) {
                if (marketplacePreferences.isSupportedMarketplace()) {
                    mPreferredMarketplacePreferences = marketplacePreferences;
                } else {
                    mPreferredMarketplacePreferences = MarketplacePreferences.US;
                    Log.e(TAG, "Get preferred market failed. Defaults to US");
                    parentCallback.onError(new Exception("Marketplace preference not supported"));
                }
            }
        });
    }

    /**
     * Example: sessionId "s", ubid "u", x "v", at "a", suffix "-m", locale "l" give
     * "session-id=s;ubid-m=u;at-m=a;lc-m=l;x-m=v;"; only session-id carries no suffix, and each
     * pair ends with a semicolon.
     */
    private String getCookie(String sessionId, String ubid, String x, String at) {
        final String cookieSuffix =
                mPreferredMarketplacePreferences.getCookieSuffix();
        return String.format("session-id=%s;ubid%s=%s;at%s=%s;lc%s=%s;x%s=%s;",
                sessionId, cookieSuffix, ubid, cookieSuffix, at,
                cookieSuffix,
                mPreferredMarketplacePreferences.getTVSSLocale(), cookieSuffix,
                x);
    }

    /**
     * Path params are copied into a new list before being passed on; query params are passed as
     * the request returns them.
     */
    private String createUrl(ExternalAPIRequest request, String urlPattern) {
        List<Pair<String, String>> queryParams = request.getUrlQueryParams();

        List<String> pathParams = new ArrayList<>();
        pathParams.addAll(request.getUrlPathParams());
        return mExternalAPIRequestUtil.constructURL(urlPattern, pathParams, queryParams);
    }
}
