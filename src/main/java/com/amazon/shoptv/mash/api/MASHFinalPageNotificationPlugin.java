/*
 * Lets the checkout webview tell the native side it reached a final page. On the UI thread it
 * marks the activity as being on its final page and refreshes orders. It then reads the "message"
 * field to log either a completed or an abandoned checkout metric.
 */
package com.amazon.shoptv.mash.api;

import com.amazon.mobile.mash.error.MASHError;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.ui.view.CheckoutWebviewActivity;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

public class MASHFinalPageNotificationPlugin extends ShopTVPlugin {

    private static final String MESSAGE = "message";

    private static final String THANK_YOU_PAGE_MESSAGE = "ThankYouPage";
    private static final String ADD_TO_CART_MESSAGE = "AddToCart";

    @Override
    public boolean execute(String action, final JSONObject data, final CallbackContext callbackContext)
            throws JSONException {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CheckoutWebviewActivity checkoutActivity
                        = (CheckoutWebviewActivity) cordova.getActivity();
                // Marking and refreshing happen before the message is read, so they take effect
                // even when the message is missing and the error callback fires.
                checkoutActivity.setIsOnFinalPage();
                checkoutActivity.triggerOrdersRefresh();
                String message = null;
                try {
                    message = data.getString(MESSAGE);
                } catch (JSONException e) {
                    callbackContext.error(MASHError.INVALID_ARGUMENTS.toJSONObejct());
                    return;
                }

                // Matching is exact and case-sensitive; any other message logs no metric.
                if (THANK_YOU_PAGE_MESSAGE.equals(message)) {
                    checkoutActivity.logEvent(ActionImpressionMetricEvent.CHECKOUT_COMPLETED);
                } else if (ADD_TO_CART_MESSAGE.equals(message)) {
                    checkoutActivity.logEvent(ActionImpressionMetricEvent.CHECKOUT_ABANDONED);
                }
            }
        });
        return true;
    }
}
