/*
 * Forwards an add-to-cart request from the webview to the checkout activity on the UI thread;
 * execute returns true before the cart work runs, and the host must be a CheckoutWebviewActivity
 * for the cast to succeed.
 */
package com.amazon.shoptv.mash.api;

import com.amazon.shoptv.ui.view.CheckoutWebviewActivity;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

public class MASHNativeAddToCartPlugin extends ShopTVPlugin {

    @Override
    public boolean execute(String action, JSONObject data, CallbackContext callbackContext)
            throws JSONException {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CheckoutWebviewActivity checkoutActivity = (CheckoutWebviewActivity) cordova.getActivity();
                checkoutActivity.triggerAddToCart();
            }
        });
        return true;
    }
}
