/*
 * Reports an associate referral by building a product detail page URL that carries tracking
 * metadata and then requesting that URL in the background. A report call stores its arguments in
 * fields, builds a CheckoutMetricInfo from platform and locale data, and asks CheckoutUrlBuilder
 * for the URL through a callback. On success, a DetailPageInvokeTask opens an HTTP connection off
 * the calling thread. Any failure, whether in URL building, connecting or a non-OK status, goes
 * through logError, which reads the stored fields, so an error carries the values of the most
 * recent report call.
 */
package com.amazon.shoptv.platform.associatetracking;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.util.CheckoutMetricInfo;
import com.amazon.shoptv.util.CheckoutUrlBuilder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

class AssociateTrackingRetailWebsiteReporter implements AssociateTrackingReporterInterface {
    private static final String TAG = "ATSRWReporter";

    private PlatformInfo mPlatformInfo;
    private ErrorLogger mErrorLogger;
    private LocaleManager mLocaleManager;

    private CheckoutUrlBuilder mCheckoutUrlBuilder;
    private String mAsin;
    private String mRefMarker;
    private String mLinkCode;
    private String mAssociateTag;
    private String mWebAppName;

    public AssociateTrackingRetailWebsiteReporter(Settings settings, Authentication authentication,
                                                  PlatformInfo platformInfo, LocaleManager localeManager, Context context, ErrorLogger errorLogger) {
        mPlatformInfo = platformInfo;
        mLocaleManager = localeManager;
        mErrorLogger = errorLogger;
        // One URL builder serves every report made through this instance, and it is set up for
        // debug or release according to the platform's build flag.
        mCheckoutUrlBuilder = new CheckoutUrlBuilder(settings, authentication, mPlatformInfo.isDebugBuild(), context, errorLogger);
    }

    @Override
    public void report(String pAsin, String pRefMarker, String pAssociateTag, String pWebAppName) {
        mAsin = pAsin;
        mRefMarker = pRefMarker;
        mAssociateTag = pAssociateTag;
        mWebAppName = pWebAppName;

        // The metric info is built before the URL request because the builder receives it as part
        // of the detail page URL inputs.
        CheckoutMetricInfo checkoutMetricInfo = buildCheckoutMetricInfo(pAssociateTag, pWebAppName);

        mCheckoutUrlBuilder.getDetailPageUrl(pAsin, pRefMarker, checkoutMetricInfo,
            new SuccessErrorCallback<String>() {
                @Override
                public void onSuccess(String pUrl) {
                    // A new task is created for each URL because an AsyncTask instance can run
                    // only once.
                    new DetailPageInvokeTask(pUrl).execute();
                }

                @Override
                public void onError(Exception pError) {
                    logError(pError);
                }
            }
        );
    }

    @Override
    public void report(String pAsin, String pRefMarker, String pAssociateTag, String pLinkCode, String pWebAppName) {
        mAsin = pAsin;
        mRefMarker = pRefMarker;
        mAssociateTag = pAssociateTag;
        mWebAppName =  pWebAppName;
        // Only this overload sets mLinkCode. logError does not include the link code, so a failure
        // report shows the same attributes from both overloads.
        mLinkCode =  pLinkCode;

        CheckoutMetricInfo checkoutMetricInfo = buildCheckoutMetricInfo(pAssociateTag, pWebAppName);

        mCheckoutUrlBuilder.getDetailPageUrl(pAsin, pRefMarker, mLinkCode, checkoutMetricInfo,
            new SuccessErrorCallback<String>() {
                @Override
                public void onSuccess(String pUrl) {
                    new DetailPageInvokeTask(pUrl).execute();
                }

                @Override
                public void onError(Exception pError) {
                    logError(pError);
                }
            }
        );
    }

    /**
     * Combines device-wide values (build type and version, device type, current locale) with the
     * per-call associate tag and web app name, which are stored as affiliate ID and web app name.
     */
    private CheckoutMetricInfo buildCheckoutMetricInfo(String pAssociateTag, String pWebAppName) {
        CheckoutMetricInfo checkoutMetricInfo = new CheckoutMetricInfo();
        checkoutMetricInfo.setBuildType(mPlatformInfo.getBuildType());
        checkoutMetricInfo.setBuildVersion(mPlatformInfo.getBuildVersion());
        checkoutMetricInfo.setDeviceType(mPlatformInfo.getDeviceType().toString());
        checkoutMetricInfo.setLocale(mLocaleManager.getCurrent().toString());

        checkoutMetricInfo.setAffiliateID(pAssociateTag);
        checkoutMetricInfo.setWebAppName(pWebAppName);

        return checkoutMetricInfo;
    }

    private void logError(Exception pException) {
        // Every failure on this path uses the same error type, IE34, and the attributes below let
        // logged errors be told apart by ASIN and associate tag.
        InternalError internalError = new InternalError(InternalErrorType.IE34, pException);
        internalError.addAttribute("asin", mAsin);
        internalError.addAttribute("refMarker", mRefMarker);
        internalError.addAttribute("affiliateID", mAssociateTag);
        internalError.addAttribute("webAppName", mWebAppName);
        mErrorLogger.logError(internalError);
    }

    // Loads the detail page URL in the background so the associate tag event is recorded
    private class DetailPageInvokeTask extends AsyncTask<Void, Void, Void> {
        private String mUrl;

        public DetailPageInvokeTask(String pUrl) {
            mUrl = pUrl;
        }

        @Override
        protected Void doInBackground(Void... params) {
            getUrl(mUrl);
            return null;
        }

        private void getUrl(String url) {
            HttpURLConnection conn = null;
            try {

                // openConnection sends nothing. The request goes out when getResponseCode is first
                // called, which uses the default GET method.
                conn = (HttpURLConnection) new URL(url).openConnection();

                // Only status 200 counts as success. Any other code, for example 204 or 404, is
                // logged as an IOException that carries the server's message, and the response
                // body is never read.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    logError(new IOException("Failed to load url: " + conn.getResponseMessage()));
                    Log.e(TAG, "AssociateTrackingRetailWebsiteReporter getUrl in background failed. " +
                            conn.getResponseMessage() + ", url: " + url);
                } else {
                    Log.v(TAG, "AssociateTrackingRetailWebsiteReporter getUrl in background succeeded, url: " + url);
                }
            } catch (Exception e) {
                // Catches a malformed URL, network and I/O failures, and any runtime error, so a
                // failed report is logged instead of crashing the background thread.
                logError(e);
            } finally {
                // conn stays null when the URL constructor or openConnection throws, and there is
                // then nothing to disconnect.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
}
