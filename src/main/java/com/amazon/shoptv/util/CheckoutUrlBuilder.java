package com.amazon.shoptv.util;

import android.content.Context;
import android.net.Uri;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.CheckoutEnvironment;
import com.amazon.shoptv.platform.CheckoutTestAsin;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.ServerTimeService;

/**
 * Builds the Checkout WEBview URL.
 */
public final class CheckoutUrlBuilder {

    /** Settings object for the application. */
    private final Settings mSettings;
    /** Service to retrieve the server time. */
    public final ServerTimeService mTimeService;
    /** Boolean indicating if the application is in debug mode. */
    private final boolean mIsDebug;
    /** Android context object for the application. */
    private final Context mContext;
    /** Logs URL building errors; null when built without one. Package-visible for BuyNowCallback. */
    ErrorLogger mErrorLogger;

    /**
     * Constructs the builder for the checkout webview url.
     *
     * @param settings      A non-null settings object.
     * @param timeService   A non-null time service object.
     * @param isDebug       The application debug state.
     * @param context       A non-null context object for the application.
     */
    public CheckoutUrlBuilder(final Settings settings, final ServerTimeService timeService, final boolean isDebug,
            final Context context) {
        mSettings = settings;
        mTimeService = timeService;
        mIsDebug = isDebug;
        mContext = context;
    }

    /**
     * Constructs the builder for detail page urls (associate tracking). It has no time service.
     * The page is fetched with the session's own cookies, so the authentication is not read here.
     */
    public CheckoutUrlBuilder(final Settings settings, final Authentication authentication, final boolean isDebug,
            final Context context, final ErrorLogger errorLogger) {
        this(settings, null, isDebug, context);
        mErrorLogger = errorLogger;
    }

    /**
     * Same as the overload with a link code, without one.
     */
    public final void getDetailPageUrl(final String asin, final String refMarker,
            final CheckoutMetricInfo checkoutMetricInfo, final SuccessErrorCallback<String> callback) {
        getDetailPageUrl(asin, refMarker, null, checkoutMetricInfo, callback);
    }

    /**
     * Builds the detail page url of the asin on the current environment's host, e.g.
     * "https://host/dp/B000?ref=R&tag=T&linkCode=L". The ref, associate tag and link code are left
     * out when null. A blank asin is logged (IE28) and passed to onError.
     */
    public final void getDetailPageUrl(final String asin, final String refMarker, final String linkCode,
            final CheckoutMetricInfo checkoutMetricInfo, final SuccessErrorCallback<String> callback) {
        if (asin == null || asin.isEmpty()) {
            final IllegalArgumentException exception =
                    new IllegalArgumentException("Detail page URL cannot be built without an ASIN");
            final InternalError internalError = new InternalError(InternalErrorType.IE28, exception);
            internalError.addAttribute("asin", asin);
            internalError.addAttribute("refMarker", refMarker);
            mErrorLogger.logError(internalError);
            callback.onError(exception);
            return;
        }
        final Uri.Builder detailPageUri = buildBaseUri("dp/" + asin);
        appendIfNotNull(detailPageUri, "ref", refMarker);
        appendIfNotNull(detailPageUri, "tag", checkoutMetricInfo.getAffiliateID());
        appendIfNotNull(detailPageUri, "linkCode", linkCode);
        callback.onSuccess(detailPageUri.build().toString());
    }

    private static void appendIfNotNull(final Uri.Builder uriBuilder, final String name, final String value) {
        if (value != null) {
            uriBuilder.appendQueryParameter(name, value);
        }
    }

    /**
     * Returns the redirection url.
     *
     * @param context The context to retrieve the redirection url from resources.
     * @return The redirection url string.
     */
    public final String getRedirectionUrl(final Context context) {
        final String redirectPath = context.getResources().getString(R.string.checkout_redirection_url);
        return buildBaseUri(redirectPath).toString();
    }

    /**
     * Builds the Checkout WEBview URL.
     *
     * @param launchAsin the asin the Checkout WEBview should purchase
     * @param checkoutSession the checkout session ID
     * @return a Checkout WEBview URL
     */
    public final Uri.Builder buildUri(final String launchAsin, final String checkoutSession) {
        final CheckoutEnvironment checkoutEnvironment = getCheckoutEnvironment();
        // Only the prod and preprod environments use the given ASIN; the others use a test ASIN
        final boolean useApplicationAsin = checkoutEnvironment == CheckoutEnvironment.PRODUCTION
                || checkoutEnvironment == CheckoutEnvironment.PREPROD;

        if (useApplicationAsin && (launchAsin == null || launchAsin.isEmpty())) {
            throw new IllegalArgumentException("PROD / PREPROD Checkout URL cannot be built without an ASIN");
        }

        if (checkoutSession == null || checkoutSession.isEmpty()) {
            throw new IllegalArgumentException("Checkout URL cannot be built without a Session ID");
        }

        final String checkoutUrlWithoutHostName =
                mSettings.getString(Setting.CHECKOUT_WEBVIEW_URL);
        final Uri.Builder checkoutUri = buildBaseUri(checkoutUrlWithoutHostName);

        if (useApplicationAsin) {
            checkoutUri.appendQueryParameter("asin", launchAsin);
        } else {
            final CheckoutTestAsin enumTestAsin = (CheckoutTestAsin) mSettings.getEnum(
                    Setting.CHECKOUT_TEST_ASIN);
            final String currentTestAsin = enumTestAsin.getAsin().isEmpty()
                ? mSettings.getString(Setting.CHECKOUT_CUSTOM_ASIN)
                : enumTestAsin.getAsin();
            checkoutUri.appendQueryParameter("asin", currentTestAsin);
        }

        checkoutUri.appendQueryParameter("sessionID", checkoutSession);

        // Specifies the charset the form on checkout is set to encode
        checkoutUri.appendQueryParameter("ie", "UTF8");

        return checkoutUri;
    }

    /**
     * Builds a uri from the hostname of the current environment and the given path.
     *
     * @param checkoutUrlWithoutHostName The path to append to the hostname.
     * @return A uri builder for the environment's hostname with the path appended.
     */
    private Uri.Builder buildBaseUri(final String checkoutUrlWithoutHostName) {
        final CheckoutEnvironment checkoutEnvironment = getCheckoutEnvironment();

        final String urlWithHostName = checkoutEnvironment.getHostname(mContext);

        // Gives base url that points to the correct checkout WEBview environment [local]
        final String checkoutBaseUrl = checkoutEnvironment == CheckoutEnvironment.LOCAL
                ? "https://" + mSettings.getString(Setting.LOCAL_RETAIL_WEBSITE_HOSTNAME)
                    + ".desktop.shop.example:"
                    + mSettings.getString(Setting.LOCAL_RETAIL_WEBSITE_PORT)
                : urlWithHostName;

        final Uri.Builder checkoutUri = Uri.parse(checkoutBaseUrl).buildUpon();

        checkoutUri.appendEncodedPath(checkoutUrlWithoutHostName);

        return checkoutUri;
    }

    /**
     * Based on the application debug state.
     *
     * @return A non-null CheckoutEnvironment object defining the environment for the application.
     */
    private CheckoutEnvironment getCheckoutEnvironment() {
        return mIsDebug
                ? (CheckoutEnvironment) mSettings.getEnum(Setting.CHECKOUT_ENVIRONMENT)
                : CheckoutEnvironment.PRODUCTION;
    }

}
