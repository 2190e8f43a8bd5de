/*
 * Receives the positive outcome of an MBP-customer check. There is no negative callback.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

interface ShopcastUserSettingsCallback {
    void onCustomerIsMBP();
}
