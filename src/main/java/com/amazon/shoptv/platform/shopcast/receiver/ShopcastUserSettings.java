/*
 * Checks MBP-customer status and reports a positive result through a callback.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

import android.content.Context;

interface ShopcastUserSettings {
    void checkIfMBPCustomer(Context context, ShopcastUserSettingsCallback callback);
}
