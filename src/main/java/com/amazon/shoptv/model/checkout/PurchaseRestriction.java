/*
 * Reasons a purchase can be restricted, with __UNRECOGNIZED first, plus two helpers that check
 * whether a list holds any reason from a fixed group.
 */
package com.amazon.shoptv.model.checkout;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum PurchaseRestriction {
    __UNRECOGNIZED,
    BAD_QUANTITY,
    EXCEEDED_PERMITTED_QUANTITY,
    EXCEEDED_AVAILABLE_QUANTITY,
    NO_MORE_ORDERING_UNITS,
    BUYER_IS_SELLER,
    DELIVERY_INFO_MISSING,
    INVALID_SHIPPING_SPEED,
    NEED_DIFFERENT_SHIPPING_SPEED,
    CANT_SHIP_TO_ADDRESS,
    CANT_SHIP_3P_CONFIDENTIAL,
    CUSTOMER_NOT_ELIGIBLE_FOR_PURCHASE;

    /**
     * Returns true if any of the three destination reasons appears. A null list gives false, and
     * so does an empty list, since disjoint then holds.
     */
    public static boolean hasRestrictionsForDestination(List<PurchaseRestriction> restrictions) {
        if (restrictions == null) {
            return false;
        }
        return !Collections.disjoint(restrictions, Arrays.asList(CANT_SHIP_TO_ADDRESS,
                DELIVERY_INFO_MISSING, CANT_SHIP_3P_CONFIDENTIAL));
    }

    /**
     * Matches either shipping-speed reason; for example, a list of BAD_QUANTITY and
     * INVALID_SHIPPING_SPEED gives true.
     */
    static boolean hasRestrictionsForShipping(List<PurchaseRestriction> restrictions) {
        if (restrictions == null) {
            return false;
        }
        return !Collections.disjoint(restrictions, Arrays.asList(NEED_DIFFERENT_SHIPPING_SPEED,
                INVALID_SHIPPING_SPEED));
    }
}
