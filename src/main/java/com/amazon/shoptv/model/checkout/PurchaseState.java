/*
 * Package-private purchase states, with __UNRECOGNIZED first and SIGNED last.
 */
package com.amazon.shoptv.model.checkout;

enum PurchaseState {
    __UNRECOGNIZED,
    DESTINATION_NOT_SET,
    NEED_GIFT_DETAILS,
    SHIPPING_OPTION_NOT_SET,
    PAYMENT_PLAN_NOT_SET,
    BILLING_ADDRESS_NOT_SET,
    PURCHASE_CONTENT_INVALID,
    OK,
    SIGNED
}
