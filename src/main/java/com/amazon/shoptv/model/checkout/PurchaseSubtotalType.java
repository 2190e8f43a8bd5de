/*
 * Enumerates the kinds of subtotal a checkout breakdown can carry, from items and shipping through
 * fees and taxes to special payments.
 */
package com.amazon.shoptv.model.checkout;

/**
 * Contains different purchase subtotal types.
 */
enum PurchaseSubtotalType {
    __UNRECOGNIZED,
    ITEMS,
    GIFT_WRAP,
    SHIPPING,
    IMPORT_EXPORT_FEE,
    TOTAL_BEFORE_TAXES,
    PROMOTION,
    TAX_TOTAL_ESTIMATE,
    TAX_GST,
    TAX_PST,
    TAXABLE_REGULATORY_FEE,
    NON_TAXABLE_REGULATORY_FEE,
    TOTAL_BEFORE_SPECIAL_PAYMENTS,
    REWARDS_ACCOUNT,
    GIFT_CARD_BALANCE,
    JP_POINTS,
}
