package com.amazon.shoptv.model.checkout;

/**
 * Defines the action required to handle a restricted checkout purchase.
 */
public enum CheckoutRestrictionActionRequired {
    /**
     * No action required.
     */
    NO_ACTION,

    /**
     * Complete address information is required before actions with order delivery can occur.
     */
    COMPLETE_ADDRESS,

    /**
     * Complete payment information is required before the user may place their order.
     */
    COMPLETE_PAYMENT,

    /**
     * Complete billing address is required before the user may place their order.
     */
    COMPLETE_BILLING_ADDRESS,

    /**
     * A shipping option selection is required before the user may place their order.
     */
    COMPLETE_SHIPPING_OPTION,

    /**
     * Cannot make a purchase successfully but allow purchase with modifications to cart.
     * In this case, we should show a quantity limit message next to threshold buttons.
     */
    BACK_TO_CART_SHOW_QUANTITY_MESSAGE,

    /**
     * Cannot make a purchase successfully but allow purchase with modifications to cart.
     * In this case, we should show seller limit copy in dialog on back to cart.
     */
    BACK_TO_CART_SHOW_SELLER_LIMIT,

    /**
     * The restrictions on this purchase cannot be resolved in a safe or meaningful away.
     */
    NOT_RESOLVEABLE
}
