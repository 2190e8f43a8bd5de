/*
 * Holds a shipping address entry for display: its id, the name and the rest of the address as
 * separate strings, and whether it is selected. All values are copied from the given address in
 * the constructor and never change afterwards.
 */
package com.amazon.shoptv.ui.checkout.addresspanel;

import com.amazon.shoptv.model.checkout.CheckoutAddress;
import com.amazon.shoptv.util.CheckoutUtils;

/**
 * Class encapsulating relevant information of the selected checkout shipping address item.
 */
public class CheckoutShippingAddressItemInfo {

    private String mAddressId;
    private String mDisplayString;
    private String mName;
    private boolean mIsSelected;

    public CheckoutShippingAddressItemInfo(CheckoutAddress checkoutAddress, boolean isSelected) {
        mAddressId = checkoutAddress.getAddressId();
        mName = checkoutAddress.getName();
        // The display string is the address with the name removed by CheckoutUtils, so the name is
        // held only in mName.
        mDisplayString = CheckoutUtils.removeNameFromAddress(checkoutAddress);
        mIsSelected = isSelected;
    }

    public String getAddressId() {
        return mAddressId;
    }

    public String getDisplayString() {
        return mDisplayString;
    }

    public String getName() {
        return mName;
    }

    public boolean isSelected() {
        return mIsSelected;
    }
}
