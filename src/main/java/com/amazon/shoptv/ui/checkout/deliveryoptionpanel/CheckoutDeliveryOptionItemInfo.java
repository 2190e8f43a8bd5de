package com.amazon.shoptv.ui.checkout.deliveryoptionpanel;

import com.amazon.shoptv.model.checkout.DeliveryOption;

/**
 * Stores the pertinent information for a delivery option item.  The information for a single
 * panel item are:
 * - Delivery Group Id (String)
 * - Delivery Option Id (String)
 * - Display String (String) - Only display string for display purposes.
 * - Selected State (boolean)
 */
class CheckoutDeliveryOptionItemInfo {

    String                      mDeliveryGroupId;
    String                      mDeliverOptionId;
    String                      mDisplayString;
    boolean                     mIsSelected;


    /**
     * Reads the option once, so a later change to the option's selection or text does not reach
     * this item. The option must not be null.
     */
    CheckoutDeliveryOptionItemInfo(String groupId, DeliveryOption option) {
        mDeliveryGroupId = groupId;
        mDeliverOptionId = option.getDeliveryOptionId();
        // The promise message follows after a space. With no promise the text keeps a trailing
        // space, e.g. "Standard" becomes "Standard ".
        mDisplayString = option.getDisplayString() + " " + (null == option.getDeliveryPromise() ? "" : option.getDeliveryPromise().getDeliveryPromiseMessage());
        mIsSelected = option.isSelected();
    }

    public String getDeliveryGroupId() {
        return mDeliveryGroupId;
    }

    public String getDeliverOptionId() {
        return mDeliverOptionId;
    }

    public String getDisplayString() {
        return mDisplayString;
    }

    public boolean isSelected() {
        return mIsSelected;
    }
}
