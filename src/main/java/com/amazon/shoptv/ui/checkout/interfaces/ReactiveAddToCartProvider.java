/*
 * Triggers add to cart and states the reason: a user action, a purchase restriction, no payment
 * methods, no shipping address, or an unrecoverable state.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

public interface ReactiveAddToCartProvider {

    enum ReactiveAddToCartType {
        USER_TRIGGERED,
        PURCHASE_RESTRICTION,
        NO_PAYMENT_METHODS,
        NO_SHIPPING_ADDRESS,
        UNRECOVERABLE
    }

    void triggerAddToCart(final ReactiveAddToCartType reactiveAddToCartType);

}
