/*
 * Opens the native orders screen from the current activity when the webview requests it; the
 * action and data are ignored, and execute returns true before the screen is shown.
 */
package com.amazon.shoptv.mash.api;

import com.amazon.shoptv.ui.orders.OrdersActivity;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;

public class MASHReviewOrderPlugin extends ShopTVPlugin {

    @Override
    public boolean execute(String action, String data, CallbackContext callbackContext)
            throws JSONException {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OrdersActivity.showOrders(cordova.getActivity());
            }
        });
        return true;
    }
}
