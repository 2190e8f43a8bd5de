/*
 * Receives the checkout model when it changes, or when its delivery groups must be invalidated.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

import com.amazon.shoptv.model.checkout.CheckoutModel;

public interface CheckoutModelUpdateListener {

    void onModelChanged(CheckoutModel checkoutModel);
    void onInvalidateDeliveryGroups(CheckoutModel checkoutModel);

}
