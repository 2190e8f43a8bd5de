/*
 * Lazily creates one shared ShopcastUserSettingsLambda. The queue and customer info passed on
 * later calls are ignored.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

import com.amazon.shoptv.platform.CustomerInfo;
import com.android.volley.RequestQueue;

final class ShopcastUserSettingsManager {

    private static ShopcastUserSettings sInstance;

    public static ShopcastUserSettings getInstance(RequestQueue requestQueue, CustomerInfo customerInfo) {
        if (sInstance == null) {
            sInstance = new ShopcastUserSettingsLambda(requestQueue, customerInfo);
        }
        return sInstance;
    }
}
