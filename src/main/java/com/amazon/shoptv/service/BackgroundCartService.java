/*
 * Polls the cart count every three minutes while the app is in the foreground and broadcasts each
 * count it receives. start asks for marketplace preferences through MarketplaceCallback, which
 * fills mAmazonAPICartUrl, and registers for visibility changes. Going to the foreground starts a
 * scheduler that calls run; going to the background shuts it down. Each run fetches login cookies,
 * builds request headers from the session-id and ubid, queues a Volley GET and, through
 * getAmazonAPIListener, either sends the count as a broadcast intent or logs errors and Nexus
 * metrics. Until the URL is set, scheduled runs do nothing.
 */
package com.amazon.shoptv.service;

import android.content.Context;
import android.util.Log;

import com.amazon.shoptv.amazonapi.AmazonAPIHelper;
import com.amazon.shoptv.amazonapi.AmazonAPIResponse;
import com.amazon.shoptv.amazonapi.model.ErrorResponse;
import com.amazon.shoptv.amazonapi.model.GetCartCountResponse;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLoggerUtil;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.volley.GsonRequest;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.externalapi.APICallErrorType;
import com.amazon.shoptv.service.externalapi.ExternalAPICallback;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.util.ForegroundBackgroundUtil;
import com.android.volley.Request;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Prefetches cart count.
 *
 * The cart count is polled on a schedule while the app is in the foreground.
 */
@Singleton
public class BackgroundCartService implements ApplicationComponent,
        ForegroundBackgroundUtil.AppVisibilityChangedListener,
        Runnable {
    static final String TAG = BackgroundCartService.class.getCanonicalName();

    /**
     * 180000 ms is 3 minutes; the first run happens immediately because the initial delay is 0.
     */
    private static final long CART_COUNT_POLL_INTERVAL_IN_MS = 180000L;
    /**
     * Positions passed to getCookie to pick the session-id and ubid out of the cookie array
     * returned by getMapCookies.
     */
    private static final int SESSION_ID_COOKIE_INDEX = 0;
    private static final int UBID_COOKIE_INDEX = 1;
    /**
     * Path and service names passed into the request headers for metric attribution.
     */
    private static final String PATH_METRIC_GET_CART_COUNT = "cart.count/v1";
    private static final String SERVICE_ID_METRIC_NAME = "ShopTVFireTVClient";
    private static final String GET_CART_COUNT_OPERATION_NAME = "getCartCount";
    /**
     * Attribute keys attached to InternalError entries.
     */
    private static final String DEVELOPER_MESSAGE = "developerMessage";
    private static final String RESPONSE_MESSAGE_DETAIL = "responseMessageDetail";
    /**
     * Path segments joined by createCartURL.
     */
    private static final String MARKETPLACES = "marketplaces";
    private static final String CART_COUNT = "cart/count";

    @Inject
    Authentication mAuthentication;

    @Inject
    Context mContext;

    @Inject
    ErrorLogger mErrorLogger;

    @Inject
    LocaleManager mLocaleManager;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    NexusMetricsLogger mNexusMetricsLogger;

    @Inject
    PlatformInfo mPlatform;

    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;

    @Inject
    Settings mSettings;

    @Inject
    VolleyRequestManager mVolleyRequestManager;

    /**
     * Package-visible so MarketplaceCallback can set it; it stays null until a supported
     * marketplace is reported, and getCartCount skips polling while it is null.
     */
    String mAmazonAPICartUrl = null;

    /**
     * Static flag: set when polling starts and cleared when it stops, so repeated foreground
     * notifications do not create a second scheduler.
     */
    private static boolean isServiceRunning = false;
    /**
     * Replaced by each resume, because a shut-down executor accepts no new tasks.
     */
    private ScheduledExecutorService mCartCountScheduler;

    /**
     * Polls while the app is in the foreground, once the preferred marketplace gives the cart url.
     */
    @Override
    public void start() {
        // The back-reference must be set before the request, since onSuccess writes the cart URL
        // through it.
        MarketplaceCallback marketplaceCallback = new MarketplaceCallback();
        marketplaceCallback.service = this;
        mPreferredMarketplaceService.getCurrentMarketplacePreferences(marketplaceCallback);
        // Registered under TAG; the foreground and background callbacks below drive polling from
        // then on.
        ForegroundBackgroundUtil.get().addListener(TAG, this);
    }

    //  Resumes the background service to continuously query for cart count
    private void resume() {
        mCartCountScheduler = Executors.newSingleThreadScheduledExecutor();
        // Fixed-rate scheduling runs this object's run on the scheduler's single thread every
        // interval, starting with no delay.
        mCartCountScheduler.scheduleAtFixedRate(this, 0, CART_COUNT_POLL_INTERVAL_IN_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * Trigger {@link #getCartCount()} on schedule.
     */
    @Override
    public void run() {
        getCartCount();
    }

    /**
     * get the cart count.
     */
    private void getCartCount() {
        // Without a URL the tick is skipped silently; the next tick checks again.
        if (mAmazonAPICartUrl != null) {
            getCartCountFromAmazonAPI();
        }
    }

    /**
     * Retrieve cart count from Amazon API.
     *
     * The Amazon API requires
     * session-id and ubid of the user to return cart count.
     * So, getMapCookies is needed to retrieve
     * session-id and ubid.
     * If session-id and ubid can't be retrieved, call will not be made to the Amazon API.
     */
    private void getCartCountFromAmazonAPI() {
        // Started before the cookie fetch, so the measured latency covers cookie retrieval plus
        // the HTTP call; it is completed by the listener from getAmazonAPIListener.
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger
                .logLatencyMetricStart(LatencyMetricType.CART_GET_COUNT_AMAZON_API);
        mAuthentication.getMapCookies(false, new Callback<String[]>() {
            @Override
            public void onSuccess(final String[] response) {
                Log.d(TAG, "getMapCookies onSuccess");
                String sessionId = mAuthentication
                        .getCookie(SESSION_ID_COOKIE_INDEX, response);
                Locale locale = mLocaleManager.getCurrent().getLocale();
                String ubid = mAuthentication
                        .getCookie(UBID_COOKIE_INDEX, response);
                String appId = PlatformInfo.getThreePSoftwareAppId();
                String appVersion = mPlatform.getCleanVersionName();
                Integer appCode = mPlatform.getVersionCode();
                // Logs only whether each cookie is present, not its value.
                Log.d(TAG, "session-id present [" + (sessionId != null) + "] ubid present [" + (ubid != null) + "]");
                // Both cookies are required; if either is missing no request is sent and IE86 is
                // logged instead.
                if (sessionId != null && ubid != null) {
                    Map<String, String> headers = AmazonAPIHelper.getConnectionHeaders(locale, sessionId,
                            appId, ubid, appVersion, appCode, PATH_METRIC_GET_CART_COUNT,
                            SERVICE_ID_METRIC_NAME);

                    // The response is parsed into an AmazonAPIResponse and handed to a listener
                    // that carries the same latency metric.
                    GsonRequest<AmazonAPIResponse> request = new GsonRequest<>(
                            Request.Method.GET,
                            mAmazonAPICartUrl,
                            headers,
                            null,
                            new AmazonAPIResponse(),
                            getAmazonAPIListener(latencyMetric),
                            mErrorLogger);

                    //  log service calls made for getCartCount
                    mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                            new ActionImpressionMetric(ActionImpressionMetricType.SERVICE_CALL),
                            GET_CART_COUNT_OPERATION_NAME);
                    // Queued only; the outcome arrives later in the listener.
                    mVolleyRequestManager.addRequest(request);
                } else { //  if the ubid/sessionId can't be retrieved, the call to the Amazon API isn't made
                    InternalError error = new InternalError(InternalErrorType.IE86);
                    mErrorLogger.logError(error);
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "getMapCookies returned error  " + e.getMessage());
                // Same error type as the missing-cookie case, but this path also records the
                // exception message as developerMessage.
                InternalError error = new InternalError(InternalErrorType.IE86);
                error.addAttribute(DEVELOPER_MESSAGE, e.getMessage());
                mErrorLogger.logError(error);
            }

            // A cancelled cookie request is ignored: nothing is logged and no request is made.
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Get the AmazonAPI callback to return the cart count
     * if successful or to log to nexus
     * with the appropriate error information if unsuccessful.
     * @param latencyMetric metric to care about
     * @return the AmazonAPI callback to return the cart count
     */
    private ExternalAPICallback<AmazonAPIResponse> getAmazonAPIListener(
            final LatencyMetric latencyMetric) {
        return new ExternalAPICallback<AmazonAPIResponse>() {
            @Override
            public void onSuccess(AmazonAPIResponse response) {
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
                        LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                // On success the count goes out as a broadcast built by CartCountReceiver, so
                // receivers get it without holding a reference to this service.
                GetCartCountResponse getCartCountResponse = response.get(GetCartCountResponse.class);
                Log.i(TAG, "Amazon API getCartCount returned count [" +
                        getCartCountResponse.getCartCount() + "]"
                        + " time taken in ms [" + response.getNetworkTimeInMs() + "]");
                mContext.sendBroadcast(CartCountReceiver.createCartCountIntent(getCartCountResponse.getCartCount()));
            }

            @Override
            public void onError(AmazonAPIResponse response, APICallErrorType errorType) {
                // The metric is completed before the error body is inspected, so it is logged even
                // when the body cannot be read.
                mMobileAnalyticsMetricsLogger.logLatencyMetricCompleteWithAPICallError(latencyMetric, errorType);
                ErrorResponse errorResponse = response.get(ErrorResponse.class);
                InternalError internalError = new InternalError(InternalErrorType.IE114);
                // If the body cannot be read as an ErrorResponse, a fixed detail message goes to
                // both the error log and a Nexus failure metric, and the method returns early.
                if (errorResponse == null) {
                    internalError.addAttribute(RESPONSE_MESSAGE_DETAIL,
                            "Invalid server response returned for getCartCount");
                    mErrorLogger.logError(internalError);
                    mNexusMetricsLogger.recordNexusMetric(
                            NexusMetricsLoggerUtil.createServiceFailureNexusErrorMetric(
                                    GET_CART_COUNT_OPERATION_NAME,
                                    null,
                                    "Invalid server response returned for getCartCount"));
                    return;
                }
                mErrorLogger.logError(internalError);
                // The server's message is logged only when the error response carries details.
                if (errorResponse.getDetails() != null && response != null) {
                    Log.e(TAG, "Amazon API getCartCount returned error  [" +
                        errorResponse.getDetails().getMessage() + "]"
                        + " time taken in ms [" + response.getNetworkTimeInMs() + "]");
                }
                // Send nexus metrics for service failure
                NexusMetric nexusMetric =
                        NexusMetricsLoggerUtil.createServiceFailureNexusErrorMetric(
                                errorResponse, GET_CART_COUNT_OPERATION_NAME);
                mNexusMetricsLogger.recordNexusMetric(nexusMetric);
            }
        };
    }

    //  Starts the cart service
    protected void startCartBackgroundService() {
        // Returns at once if polling is already running, which makes this call idempotent.
        if (isServiceRunning) {
            return;
        }
        isServiceRunning = true;
        resume();
    }

    //  Stops the cart service
    private void stopCartBackgroundService() {
        // After shutdown, no further periodic runs start, while a run already in progress
        // finishes; the next resume creates a new scheduler.
        isServiceRunning = false;
        if (mCartCountScheduler != null
                && !mCartCountScheduler.isShutdown()) {
            mCartCountScheduler.shutdown();
        }
    }

    /**
     * Create the cart url appropriately
     * based on the cart url and marketplace configuration.
     * @param baseUrl url to use
     * @return the cart url appropriately created
     */
    final String createCartURL(String baseUrl) {
        // With baseUrl "B" and a stored marketplace id "M", this gives
        // "B/marketplaces/M/cart/count"; an unset id is formatted as the text "null".
        return String.format("%s/%s/%s/%s", baseUrl, MARKETPLACES,
                mSettings.getString(Setting.PREFERRED_MARKETPLACE_ID), CART_COUNT);
    }

    /**
     * Consume a potential avoidable callback with an override that
     * does nothing intentionally.
     */
    @Override
    public void onAppFirstStarted() {
    }

    @Override
    public void onAppIsInForeground() {
        // Polling starts or stays running only while the app is visible.
        startCartBackgroundService();
    }

    @Override
    public void onAppIsInBackground() {
        // Leaving the foreground shuts down the scheduler and clears the running flag.
        stopCartBackgroundService();
    }
}
