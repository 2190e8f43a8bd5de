/*
 * Kinds of payment method that updateSelectedPaymentMethod switches on to change the selection.
 */
package com.amazon.shoptv.model.checkout;

public enum PaymentType {
    GIFT_CARD,
    PROMO,
    CREDIT_DEBIT_CARD,
    BANK,
}
