package com.amazon.shoptv.ui.checkout.components;

/**
 * Used to keep track of the different types of sliding panels available.
 */
public enum SlidingScreenType {
    /**
     * One constant for each selection panel type available during checkout.
     */
    SHIPPING_ADDRESS_SELECTION,
    PAYMENT_METHOD_SELECTION,
    SHIPPING_OPTION_SELECTION,
    BILLING_ADDRESS_SELECTION
}
