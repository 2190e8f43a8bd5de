package com.amazon.shoptv.ui.checkout.addresspanel;

import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.ui.checkout.components.CheckoutPanelItemViewHolder;
import com.amazon.shoptv.ui.checkout.components.CheckoutTwoLineLayout;
import com.amazon.shoptv.ui.checkout.interfaces.ShippingAddressUpdateListener;

/**
 * This class represents a view holder which contains information about an
 * address displayed on the shipping addresses panel in checkout
 */
public class CheckoutShippingAddressViewHolder extends CheckoutPanelItemViewHolder {

    /** field used to store a local reference to the checkout address which is bound into this view holder **/
    private CheckoutShippingAddressItemInfo mCheckoutAddress;

    /** the listener used to notify whenever the user selects a shipping address **/
    private ShippingAddressUpdateListener mShippingAddressUpdateListener;

    public static CheckoutShippingAddressViewHolder newInstance(ViewGroup parent,
                                                          ShippingAddressUpdateListener listener) {
        return new CheckoutShippingAddressViewHolder(loadView(parent), listener);
    }

    /**
     * Constructor for the view holder
     * @param view the view
     * @param listener the listener
     */
    public CheckoutShippingAddressViewHolder(final View view, final ShippingAddressUpdateListener listener) {
        super(view);

        mShippingAddressUpdateListener = listener;

        // Both text lines are used: the address display string on top, the name below.
        setTextPosition(CheckoutTwoLineLayout.TextPosition.SHOW_BOTH_TEXT_VIEWS);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClicked();
            }
        });
    }

    private void itemClicked() {
        // A click on the address already marked selected sends no update. mCheckoutAddress is set
        // in updateShippingAddress, which has to run before any click.
        if (!isSelected()) {
            mShippingAddressUpdateListener.onUpdateShippingAddressSelected(
                    mCheckoutAddress.getAddressId());
        }
    }

    /**
     * Updates the shipping address view
     * @param shippingAddress the shipping address
     * @param drawSelectedState if selected state should be drawn on the item
     */
    public void updateShippingAddress(final CheckoutShippingAddressItemInfo shippingAddress,
                                      boolean drawSelectedState) {
        mCheckoutAddress = shippingAddress;

        setBottomText(mCheckoutAddress.getName());
        setTopText(mCheckoutAddress.getDisplayString());

        // The selected flag comes from the item info built against the panel's current
        // destination.
        setSelected(mCheckoutAddress.isSelected());
        // When no address is selected at all, the selection image is hidden.
        if (!drawSelectedState) {
            setImageVisibility(View.GONE);
        }
    }
}
