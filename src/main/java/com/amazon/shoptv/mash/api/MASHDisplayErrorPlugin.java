/*
 * Handles a webview error report by posting work to the UI thread that shows a CS5 error and
 * closes the checkout webview; the action and data are ignored and execute reports success before
 * the error appears.
 */
package com.amazon.shoptv.mash.api;

import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.view.CheckoutWebviewActivity;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;

public class MASHDisplayErrorPlugin extends ShopTVPlugin {

    @Override
    public boolean execute(String action, String data, CallbackContext callbackContext)
            throws JSONException {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showError();
            }
        });
        return true;
    }

    /**
     * The host activity must be a CheckoutWebviewActivity, or the cast throws a ClassCastException
     * on the UI thread.
     */
    private void showError() {
        String errorMessage = "An error has been thrown from the webview while AJAXing in content, "
                + "and the next page cannot " + "be loaded. Closing the webview.";
        ((CheckoutWebviewActivity) cordova.getActivity()).showErrorAndCloseWebview(ErrorType.CS5,
                errorMessage);
    }
}
