/*
 * Determines whether the current user is an MBP customer, first from the cached flag and otherwise
 * through an asynchronous request to a settings endpoint keyed by the Amazon account id. The
 * callback fires only for a positive answer. Negative answers and request errors produce no
 * callback, and each network outcome is written back to the cache.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

import android.content.Context;
import android.util.Log;

import com.amazon.shoptv.platform.CustomerInfo;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

final class ShopcastUserSettingsLambda implements ShopcastUserSettings {

    private static final String TAG = ShopcastUserSettingsLambda.class.getCanonicalName();

    private final RequestQueue mRequestQueue;
    private final CustomerInfo mCustomerInfo;

    ShopcastUserSettingsLambda(RequestQueue requestQueue, CustomerInfo customerInfo) {
        mRequestQueue = requestQueue;
        mCustomerInfo = customerInfo;
    }

    @Override
    public void checkIfMBPCustomer(final Context context, final ShopcastUserSettingsCallback callback) {
        // Only a positive result is cached, so a user found not to be MBP triggers a new request
        // on every check.
        if (ShopcastCacheManager.isMBPCustomer(context)) {
            callback.onCustomerIsMBP();
        } else {
            checkIfMBPCustomerWithAccountId(context, callback, mCustomerInfo.getAmazonAccountId());
        }
    }

    private void checkIfMBPCustomerWithAccountId(final Context context, final ShopcastUserSettingsCallback callback, String amazonAccountId) {
        String url = "https://settings-api.example/beta/getUserSettings?userId=" + amazonAccountId;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optString yields an empty string for a missing key, so anything other than the
                // exact text TRUE counts as not MBP.
                if (response != null && response.optString("isMBPUser").equals("TRUE")) {
                    callback.onCustomerIsMBP();
                    ShopcastCacheManager.saveIsMBPCustomer(context, true);
                } else {
                    ShopcastCacheManager.saveIsMBPCustomer(context, false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "Failed to get MBP status :" + error);
                // A failed request is treated like a negative answer and removes any cached flag.
                ShopcastCacheManager.saveIsMBPCustomer(context, false);
            }
        });
        mRequestQueue.add(jsonObjectRequest);
    }
}
