/*
 * Called with the item id of the billing address chosen for update.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

public interface BillingAddressUpdateListener {

    void onUpdateBillingAddressSelected(final String billingAddressItemId);

}
