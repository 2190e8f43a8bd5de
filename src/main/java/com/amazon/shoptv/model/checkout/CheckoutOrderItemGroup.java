/*
 * Summarizes one service item group as destination text, delivery promise text and a total item
 * count; the destination text has no getter.
 */
package com.amazon.shoptv.model.checkout;

import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutOrderItem;

import lombok.AccessLevel;
import lombok.Getter;

@Getter
public class CheckoutOrderItemGroup {
    @Getter(value = AccessLevel.NONE)
    private String mDestination;
    private String mDeliveryPromise;
    private Integer mItemQuantity;

    public CheckoutOrderItemGroup(com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutOrderItemGroup orderItemGroup) {
        mDestination = orderItemGroup.getDestinationDisplayString();
        mDeliveryPromise = orderItemGroup.getPromiseDisplayString();
        if (orderItemGroup.getItems() == null) {
            // With no item list, mItemQuantity stays null, not zero.
            return;
        }
        for (CheckoutOrderItem checkoutOrderItem: orderItemGroup.getItems()) {
            if (checkoutOrderItem == null) {
                continue;
            }
            // Sums quantities across non-null items, so quantities 2 and 3 give 5; a list that
            // holds only nulls also leaves the total null.
            mItemQuantity = (mItemQuantity == null) ?
                    checkoutOrderItem.getQuantity() :
                    checkoutOrderItem.getQuantity() + mItemQuantity;
        }
    }
}
