package com.amazon.shoptv.util;

import android.net.Uri;

import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.util.Callback;

/**
 * Callback that turns a built checkout URL into a buy-now URL string and reports errors.
 */
class BuyNowCallback implements Callback<Uri.Builder> {

    /**
     * All four fields must be set before any callback fires.
     */
    String asin;
    String refMarker;
    Callback callback;
    CheckoutUrlBuilder urlBuilder;

    @Override
    public void onSuccess(Uri.Builder uriBuilder) {
        // adds the buyNow flag before building the URL
        uriBuilder.appendQueryParameter("buyNow", "1");
        callback.onSuccess(uriBuilder.build().toString());
    }

    @Override
    public void onError(Exception e) {
        // Logs with the same error type and attributes as getDetailPageUrl. mErrorLogger is
        // package-visible so this class can reach it.
        InternalError internalError = new InternalError(InternalErrorType.IE28, e);
        internalError.addAttribute("asin", asin);
        internalError.addAttribute("refMarker", refMarker);
        urlBuilder.mErrorLogger.logError(internalError);
        callback.onError(e);
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }
}
