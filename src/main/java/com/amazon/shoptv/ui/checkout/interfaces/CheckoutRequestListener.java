/*
 * Single callback fired when the order is to be placed.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

public interface CheckoutRequestListener {

    void onPlaceOrder();

}
