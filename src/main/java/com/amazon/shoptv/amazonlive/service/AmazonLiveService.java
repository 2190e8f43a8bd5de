/*
 * Builds and queues HTTP calls for Amazon Live endpoints through Volley. Each public method
 * assembles an ExternalAPIRequest for one path and hands it to one of three senders: the
 * bearer-token sender for the two recommendation calls, the cookie, bearer and CSRF sender for the
 * follow message, and the cookie-only sender for the CSRF token fetch. All three senders funnel
 * into buildRequest, which sets headers and serializes the body, and buildUrl, which joins the
 * path onto a base URL read from settings. Results and failures reach the caller only through the
 * wrapped Callback, never as return values.
 */
package com.amazon.shoptv.amazonlive.service;

import android.content.Context;
import android.util.Log;

import com.amazon.shoptv.amazonlive.model.SendFollowMessageForBroadcastRequest;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.platform.volley.GsonRequest;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.AppUnavailableDisplayService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.service.externalapi.APICallErrorType;
import com.amazon.shoptv.service.externalapi.ExternalAPICallback;
import com.amazon.shoptv.service.externalapi.ExternalAPIRequest;
import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;
import com.amazon.shoptv.service.externalapi.ExternalAPIResponse;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponseCallback;
import com.amazon.shoptv.util.StringUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

/** Service that does Amazon Live service API requests. */
public class AmazonLiveService implements ApplicationComponent {

    private static final String TAG = AmazonLiveService.class.getCanonicalName();

    @Inject Settings mSettings;
    @Inject VolleyRequestManager mVolleyRequestManager;
    @Inject PlatformInfo mPlatformInfo;
    @Inject ErrorLogger mErrorLogger;
    @Inject ExternalAPIRequestUtil mExternalAPIRequestUtil;
    @Inject AppUnavailableDisplayService mAppUnavailableDisplayService;
    @Inject NexusMetricsLogger mNexusMetricsLogger;
    @Inject Context mContext;
    @Inject Authentication mAuthentication;
    @Inject WebLabService mWebLabService;

    /**
     * Shared by every buildRequest call to serialize request bodies; with HTML escaping off,
     * characters such as <, > and = in field values are written literally rather than as Unicode
     * escapes.
     */
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Required by ApplicationComponent; nothing needs setting up because every dependency arrives
     * by field injection.
     */
    @Override
    public void start() {
        // no startup.
    }

    /**
     * Gets recommendations from the proxy.
     */
    public void getRecommendationsFromProxy(final Callback callback) {
        // A single path segment; buildUrl appends it to the proxy base URL from settings.
        List<String> urlPathParams =
            Arrays.asList(
                "firetvservice/recommendations"
            );

        // No request object is set, so buildRequest finds getRequest() null and sends no body;
        // shouldRetry(true) makes the sender apply the 10-second, one-retry policy.
        ExternalAPIRequest<SimpleAPIResponse, ?> apiRequest =
            ExternalAPIRequest.<SimpleAPIResponse, Object> builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .metricIdentifier("AmazonLive_Recommendations")
                .shouldRetry(true)
                .build();

        Log.i(TAG, " sending request to " + apiRequest.getUrlPathParams());

        // Uses the bearer-token path: if no auth token can be read, the callback gets a
        // ClientError and no network call is made.
        sendHttpRequestToProxy(
                apiRequest,
                new SimpleAPIResponse(),
                new SimpleAPIResponseCallback<>(callback)
        );

    }

    /**
     * Gets recommendations from the V2 proxy API.
     */
    public void getRecommendationsV2FromProxy(final Callback callback) {
        // Same flow as getRecommendationsFromProxy; only the path and the metric identifier
        // differ, so the two calls can be told apart in metrics.
        List<String> urlPathParams =
                Arrays.asList(
                        "firetvservice/recommendationsV2"
                );

        ExternalAPIRequest<SimpleAPIResponse, ?> apiRequest =
                ExternalAPIRequest.<SimpleAPIResponse, Object> builder()
                        .httpMethod(Request.Method.GET)
                        .urlPathParams(urlPathParams)
                        .metricIdentifier("AmazonLive_RecommendationsV2")
                        .shouldRetry(true)
                        .build();

        Log.i(TAG, " sending request to " + apiRequest.getUrlPathParams());

        sendHttpRequestToProxy(
                apiRequest,
                new SimpleAPIResponse(),
                new SimpleAPIResponseCallback<>(callback)
        );

    }

    /**
     * Sends a follow message for a broadcast through the proxy. The CSRF token is moved
     * from the request body into a header.
     */
    public void sendFollowMessage(SendFollowMessageForBroadcastRequest sendFollowMessageForBroadcastRequest, final Callback callback) {
        List<String> urlPathParams =
                Arrays.asList(
                        "firetvservice/sendFollowMessage"
                );
        // The token is read and then cleared on the caller's request object before it becomes the
        // body. Gson skips null fields by default, so the token is left out of the JSON and
        // travels only as the anti-csrftoken-a2z header. The caller's object stays modified after
        // this call.
        final String csrfToken = sendFollowMessageForBroadcastRequest.getCsrfToken();
        sendFollowMessageForBroadcastRequest.setCsrfToken(null);
        // The body is serialized later, inside the cookie callback, so any change the caller makes
        // to this object before the cookies arrive ends up in what is sent.
        ExternalAPIRequest<SimpleAPIResponse, ?> apiRequest =
                ExternalAPIRequest.<SimpleAPIResponse, Object> builder()
                        .httpMethod(Request.Method.POST)
                        .urlPathParams(urlPathParams)
                        .request(sendFollowMessageForBroadcastRequest)
                        .metricIdentifier("AmazonLive_SendFollowMessage")
                        .shouldRetry(true)
                        .build();

        Log.i(TAG, " sending request to " + apiRequest.getUrlPathParams());

        // Needs both the cookies and the tokens, so it uses the sender that fetches cookies first
        // and then adds the Bearer and CSRF headers.
        sendHttpPostRequestToProxy(
                apiRequest,
                new SimpleAPIResponse(),
                new SimpleAPIResponseCallback<>(callback),
                csrfToken
        );

    }

    /**
     * Fetches from csrf/generator using only session cookies and no Bearer header, and hands the
     * raw SimpleAPIResponse to the callback.
     */
    public void getCSRFToken(final Callback callback) {
        List<String> urlPathParams =
                Arrays.asList(
                        "csrf/generator"
                );

        ExternalAPIRequest<SimpleAPIResponse, ?> apiRequest =
                ExternalAPIRequest.<SimpleAPIResponse, Object> builder()
                        .httpMethod(Request.Method.GET)
                        .urlPathParams(urlPathParams)
                        .metricIdentifier("AmazonLive_GetCSRFToken")
                        .shouldRetry(true)
                        .build();

        Log.i(TAG, " sending request to " + apiRequest.getUrlPathParams());

        sendHttpRequest(
                apiRequest,
                new SimpleAPIResponse(),
                new SimpleAPIResponseCallback<>(callback)
        );
    }

    /**
     * Sends the API request to the proxy with the auth token, or reports a client error
     * when no token is available.
     */
    private <TResponse extends ExternalAPIResponse, TCallback extends ExternalAPICallback<TResponse>>
    void sendHttpRequestToProxy(
            final ExternalAPIRequest<TResponse, ?> apiRequest,
            final TResponse expectedResponse,
            final TCallback callback) {
        // getToken returns an empty string rather than throwing when reading the token fails, so
        // that failure lands in the else branch below.
        String token = getToken();
        if (StringUtils.isNotNullNotEmpty(token)) {
            GsonRequest request =
                    buildRequest(apiRequest, expectedResponse, null, token, null, callback);
            // DefaultRetryPolicy(10000 ms, 1 retry, default multiplier 1.0): the first attempt
            // times out after 10 000 ms, and the single retry after 10 000 + 10 000 * 1.0 = 20 000
            // ms.
            if (apiRequest.shouldRetry()) {
                request.setRetryPolicy(
                        new DefaultRetryPolicy(
                                (int) TimeUnit.SECONDS.toMillis(10),
                                1,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                mVolleyRequestManager.addRequest(request);
            } else {
                // Without retry, the request goes through the manager's no-retry method instead of
                // addRequest.
                mVolleyRequestManager.addTVSSRequestNoRetry(request);
            }
        } else {
            // Reported synchronously on the calling thread, with no response object and before any
            // network activity.
            callback.onError(null, APICallErrorType.ClientError);
        }
    }

    /**
     * Fetches the session cookies and sends the API request with the auth and CSRF tokens.
     */
    private <TResponse extends ExternalAPIResponse, TCallback extends ExternalAPICallback<TResponse>>
    void sendHttpPostRequestToProxy(
            final ExternalAPIRequest<TResponse, ?> apiRequest,
            final TResponse expectedResponse,
            final TCallback callback,
            final String csrfToken) {
        // The bearer token is read once, before the asynchronous cookie fetch, and is not checked
        // here; if it is empty, buildRequest omits the Authorization header and the request still
        // goes out.
        final String authToken = getToken();
        // All remaining work happens in the cookie callback, so this method returns before the
        // request is queued; any cookie failure reaches the caller as AuthFailureError.
        mAuthentication.getMapCookies(
                new SuccessErrorCallback<String[]>() {
                    @Override
                    public void onSuccess(String[] arrayCookies) {
                        Log.d(TAG, "getMapCookies onSuccess");
                        // Positions 0 to 3 of the cookie array fill session-id, ubid-main, at-main
                        // and x-main in the header string built below.
                        String sessionCookie =
                                AmazonLiveService.this.mAuthentication.getCookie(
                                        0,
                                        arrayCookies);
                        String ubidCookie =
                                AmazonLiveService.this.mAuthentication.getCookie(
                                        1,
                                        arrayCookies);

                        String xmainCookie =
                                AmazonLiveService.this.mAuthentication.getCookie(
                                        2,
                                        arrayCookies);

                        // %s formats a null cookie as the text null. The at-main value goes
                        // through String.valueOf before its double quotes are stripped, so a null
                        // there also becomes null instead of throwing. The %b with true always
                        // writes x-firetv=true.
                        String cookieStr =
                                String.format(
                                        "session-id=%s;ubid-main=%s;at-main=%s;lc-main=en_US;x-main=%s;x-firetv=%b",
                                        sessionCookie,
                                        ubidCookie,
                                        String.valueOf(AmazonLiveService.this
                                                .mAuthentication
                                                .getCookie(
                                                        3,
                                                        arrayCookies))
                                                .replace("\"", ""),
                                        xmainCookie,
                                        true);
                        // Only session-id and ubid-main are required; missing at-main or x-main
                        // values still produce a request.
                        if (sessionCookie != null && ubidCookie != null) {
                            GsonRequest request =
                                    buildRequest(
                                            apiRequest,
                                            expectedResponse,
                                            cookieStr,
                                            authToken,
                                            csrfToken,
                                            callback);
                            if (apiRequest.shouldRetry()) {
                                request.setRetryPolicy(
                                        new DefaultRetryPolicy(
                                                (int) TimeUnit.SECONDS.toMillis(10),
                                                1,
                                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                AmazonLiveService.this.mVolleyRequestManager.addRequest(request);
                            } else {
                                AmazonLiveService.this.mVolleyRequestManager.addTVSSRequestNoRetry(
                                        request);
                            }
                        } else {
                            // Calls this anonymous callback's own onError, so the caller receives
                            // AuthFailureError exactly as for a failed cookie fetch.
                            onError(new Exception("session-id or ubid is null"));
                        }
                    }

                    @Override
                    public void onError(final Exception exception) {
                        Log.e(
                                TAG,
                                "getMapCookies returned error  " + exception.getMessage());
                        // The caller gets only the error type and a null response; the exception
                        // itself stops at the log line above.
                        callback.onError(null, APICallErrorType.AuthFailureError);
                    }
                });
    }

    /**
     * Fetches the session cookies and sends the API request with them.
     */
    private <TResponse extends ExternalAPIResponse, TCallback extends ExternalAPICallback<TResponse>>
    void sendHttpRequest(
            final ExternalAPIRequest<TResponse, ?> apiRequest,
            final TResponse expectedResponse,
            final TCallback callback) {

        // Same cookie handling as sendHttpPostRequestToProxy, but buildRequest receives null for
        // both tokens, so neither the Authorization nor the anti-csrftoken-a2z header is sent.
        mAuthentication.getMapCookies(
                new SuccessErrorCallback<String[]>() {
                    @Override
                    public void onSuccess(String[] arrayCookies) {
                        Log.d(TAG, "getMapCookies onSuccess");
                        String sessionCookie =
                                AmazonLiveService.this.mAuthentication.getCookie(
                                        0,
                                        arrayCookies);
                        String ubidCookie =
                                AmazonLiveService.this.mAuthentication.getCookie(
                                        1,
                                        arrayCookies);

                        String xmainCookie =
                                AmazonLiveService.this.mAuthentication.getCookie(
                                        2,
                                        arrayCookies);

                        String cookieStr =
                                String.format(
                                        "session-id=%s;ubid-main=%s;at-main=%s;lc-main=en_US;x-main=%s;x-firetv=%b",
                                        sessionCookie,
                                        ubidCookie,
                                        String.valueOf(AmazonLiveService.this
                                                .mAuthentication
                                                .getCookie(
                                                        3,
                                                        arrayCookies))
                                                .replace("\"", ""),
                                        xmainCookie,
                                        true);
                        if (sessionCookie != null && ubidCookie != null) {
                            GsonRequest request =
                                    buildRequest(
                                            apiRequest,
                                            expectedResponse,
                                            cookieStr,
                                            null,
                                            null,
                                            callback);
                            if (apiRequest.shouldRetry()) {
                                request.setRetryPolicy(
                                        new DefaultRetryPolicy(
                                                (int) TimeUnit.SECONDS.toMillis(10),
                                                1,
                                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                AmazonLiveService.this.mVolleyRequestManager.addRequest(request);
                            } else {
                                AmazonLiveService.this.mVolleyRequestManager.addTVSSRequestNoRetry(
                                        request);
                            }
                        } else {
                            onError(new Exception("session-id or ubid is null"));
                        }
                    }

                    @Override
                    public void onError(final Exception exception) {
                        Log.e(
                                TAG,
                                "getMapCookies returned error  " + exception.getMessage());
                        callback.onError(null, APICallErrorType.AuthFailureError);
                    }
                });
    }

    /**
     * Starts from an empty string, so a thrown exception yields an empty token instead of
     * propagating; the result is tested with StringUtils.isNotNullNotEmpty before it becomes a
     * header or gates a request.
     */
    private String getToken() {
        String authToken = "";
        try {
            authToken = mAuthentication.getAuthToken();
        } catch (Exception e) {
            // Logged at debug level only, so callers cannot tell a thrown failure from an empty
            // token.
            Log.d(TAG, Log.getStackTraceString(e));
        }
        return authToken;
    }


    /**
     * Builds the Gson request given the attributes.
     */
    private <TResponse extends ExternalAPIResponse, TCallback extends ExternalAPICallback<TResponse>>
    GsonRequest buildRequest(
            final ExternalAPIRequest<TResponse, ?> externalAPIRequest,
            final TResponse expectedResponse,
            final String cookie,
            final String authToken,
            final String csrfToken,
            final TCallback callback) {
        // The app id and user agent go on every request; each later header is added only when its
        // value exists, so the recommendation calls carry no cookie and no CSRF header.
        Map<String, String> headers = new HashMap<>();

        headers.put("x-amz-msh-appid", mPlatformInfo.getApplicationId());
        headers.put("user-agent", mPlatformInfo.getUserAgent());
        // The media type becomes a type parameter: a media type T yields "application/json;
        // type=T".
        if (externalAPIRequest.getRequestMediaType() != null) {
            headers.put("Content-Type", "application/json; type=" + externalAPIRequest.getRequestMediaType());
        }
        if (externalAPIRequest.getResponseMediaType() != null) {
            headers.put("accept", "application/json; type=" + externalAPIRequest.getResponseMediaType());
        }
        // cookie is null only on the bearer-token path; both cookie paths always pass the
        // formatted string, even when parts of it read null.
        if (cookie != null) {
            headers.put("cookie", cookie);
        }
        if (StringUtils.isNotNullNotEmpty(authToken)) {
            headers.put("Authorization", "Bearer " + authToken);
        }

        if (StringUtils.isNotNullNotEmpty(csrfToken)) {
            headers.put("anti-csrftoken-a2z", csrfToken);
        }

        String url = buildUrl(externalAPIRequest);
        // The body is serialized here, at build time; for the follow message this runs inside the
        // cookie callback, after sendFollowMessage has already returned.
        String requestBody =
                externalAPIRequest.getRequest() != null ? gson.toJson(externalAPIRequest.getRequest()) : null;

        Log.i(TAG, "Sending a request to " + url);

        // The method, URL, headers and body are fixed here; the expected response object, the
        // callback and the ErrorLogger are passed through unchanged.
        return new GsonRequest<TResponse>(
                externalAPIRequest.getHttpMethod(),
                url,
                headers,
                requestBody,
                expectedResponse,
                callback,
                mErrorLogger);
    }

    /**
     * Given the externalApiRequest gets the URL endpoint constructed to be hit.
     *
     * @return final url constructed
     */
    private final String buildUrl(final ExternalAPIRequest<?, ?> externalAPIRequest) {
        // Query parameters are passed on as given; the path parameters are copied into a new
        // ArrayList, so constructURL works on a list separate from the request's own.
        List<Pair<String, String>> urlQueryParams = externalAPIRequest.getUrlQueryParams();
        final List<String> urlPathParams = new ArrayList<>();
        urlPathParams.addAll(externalAPIRequest.getUrlPathParams());

        return mExternalAPIRequestUtil.constructURL(getProxyBaseUrl(), urlPathParams, urlQueryParams);
    }

    /**
     * Every call in this class, including the CSRF and cookie-only ones, resolves against this one
     * base URL, which is read from the AMAZON_LIVE_API_PROXY_URL_OLD setting on each request and
     * never cached.
     */
    private String getProxyBaseUrl() {
        String proxyUrl = null;
        Log.i(TAG, "Returning old URL");
        proxyUrl = mSettings.getString(Setting.AMAZON_LIVE_API_PROXY_URL_OLD);
        return proxyUrl;
    }

}
