/*
 * Called with the id of the shipping address chosen for update.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

public interface ShippingAddressUpdateListener {

    void onUpdateShippingAddressSelected(final String shippingAddressId);

}
