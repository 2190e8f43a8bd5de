/*
 * Local view of a service checkout order: it copies the order id and wraps each service item group
 * in a CheckoutOrderItemGroup. CheckoutModel.updateWithTVSSCheckoutOrdersResponse calls the
 * package-private constructor. When the service sends no item groups, mItemGroups stays null
 * rather than empty.
 */
package com.amazon.shoptv.model.checkout;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
public class CheckoutOrder {
    private String mOrderId;
    List<CheckoutOrderItemGroup> mItemGroups;

    CheckoutOrder(com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutOrder checkoutOrder) {
        mOrderId = checkoutOrder.getId();
        if (checkoutOrder.getItemGroups() != null) {
            List<CheckoutOrderItemGroup> checkoutOrderItemGroups = new ArrayList<>();
            for (com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutOrderItemGroup responseGroup : checkoutOrder.getItemGroups()) {
                checkoutOrderItemGroups.add(new CheckoutOrderItemGroup(responseGroup));
            }
            mItemGroups = checkoutOrderItemGroups;
        }
    }
}
