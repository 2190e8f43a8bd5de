/*
 * Receives checkout clicks: add to cart, shipping address, payment method, or a shipping option
 * identified by its group id.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

public interface CheckoutUserActionListener {

    void onClickAddToCart();

    void onClickShippingAddress();

    void onClickPaymentMethod();

    void onClickShippingOption(final String shippingOptionGroupId);

}
