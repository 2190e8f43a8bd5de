/*
 * Enumerates product availability conditions; getValue maps a constant's exact name to that
 * constant.
 */
package com.amazon.shoptv.model;

public enum ProductAvailabilityCondition {
    IN_STOCK,
    IN_STOCK_SCARCE,
    PREORDER,
    OFFER_SPECIFIC,
    UNAVAILABLE_ON_MOBILE,
    UNAVAILABLE_ON_TVOS,
    UNAVAILABLE_ON_FIRETV,
    IS_A_SET,
    TOO_MANY_VARIATIONS,
    OTHER;

    public static ProductAvailabilityCondition getValue(String availabilityCondition) {
        try {
            return valueOf(availabilityCondition);
        } catch (Exception exception) {
            return null;
        }
    }
}
