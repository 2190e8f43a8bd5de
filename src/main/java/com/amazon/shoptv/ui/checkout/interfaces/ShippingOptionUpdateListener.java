/*
 * Called with a delivery group id and the shipping option chosen within that group.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

public interface ShippingOptionUpdateListener {

    void onUpdateDeliveryGroupOption(String shippingOptionGroupId, String shippingOptionId);

}
