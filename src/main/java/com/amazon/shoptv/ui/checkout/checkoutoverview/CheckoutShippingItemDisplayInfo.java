/*
 * Holds one row of the shipping-options list. Each instance fixes a display type together with a
 * delivery group and a line item, and getters expose all three so a list adapter can choose the
 * matching view holder.
 */
package com.amazon.shoptv.ui.checkout.checkoutoverview;

import com.amazon.shoptv.model.checkout.DeliveryGroup;
import com.amazon.shoptv.model.checkout.LineItem;

/**
 * This class stores the required information during displaying shipping groups (in which the user can choose shipping option);
 */

public class CheckoutShippingItemDisplayInfo {
    enum DisplayType {
        CHOOSE_OPTION_BUTTON,
        DELIVERY_PROMISE_MESSAGE,
        LINE_ITEM
    }
    private DisplayType mDisplayType;

    private DeliveryGroup mDeliveryGroup;
    private LineItem mLineItem;

    /**
     * Package-private, so rows are built only within this package; there are no setters, so the
     * values stay as given here.
     */
    CheckoutShippingItemDisplayInfo(DisplayType displayType, DeliveryGroup deliveryGroup, LineItem lineItem) {
        mDisplayType = displayType;
        mDeliveryGroup = deliveryGroup;
        mLineItem = lineItem;
    }

    public DisplayType getDisplayType() {
        return mDisplayType;
    }

    public DeliveryGroup getDeliveryGroup() {
        return mDeliveryGroup;
    }

    public LineItem getLineItem() {
        return mLineItem;
    }

}
