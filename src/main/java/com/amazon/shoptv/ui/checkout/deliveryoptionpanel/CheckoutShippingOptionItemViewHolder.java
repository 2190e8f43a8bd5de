/*
 * Binds one delivery option row. The constructor sets the row to show only its top text line and
 * sends clicks to itemClicked. updateOptionItemInfo writes the row's text and selected state, and
 * keeps the info so that a later click can pass its group and option ids to the listener.
 */
package com.amazon.shoptv.ui.checkout.deliveryoptionpanel;

import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.ui.checkout.components.CheckoutPanelItemViewHolder;
import com.amazon.shoptv.ui.checkout.components.CheckoutTwoLineLayout;
import com.amazon.shoptv.ui.checkout.interfaces.ShippingOptionUpdateListener;

/**
 * There is a single line of text in this view.
 */
public class CheckoutShippingOptionItemViewHolder extends CheckoutPanelItemViewHolder {

    /**
     * Receives the group id and option id when a row that is not selected is clicked.
     */
    private ShippingOptionUpdateListener              mShippingOptionUpdateListener;
    /**
     * Set by updateOptionItemInfo and read by itemClicked; it is replaced on every bind because
     * the holder is recycled across rows.
     */
    private CheckoutDeliveryOptionItemInfo            mCheckoutDeliveryOptionItemInfo;


    /**
     * Inflates the row with loadView from the base holder and wraps it with the listener.
     */
    public static CheckoutShippingOptionItemViewHolder newInstance(
            ViewGroup parent,
            ShippingOptionUpdateListener shippingOptionUpdateListener) {
        View view   = loadView(parent);
        return new CheckoutShippingOptionItemViewHolder(view, shippingOptionUpdateListener);
    }


    public CheckoutShippingOptionItemViewHolder(
            View v,
            ShippingOptionUpdateListener shippingOptionUpdateListener) {
        super(v);

        mShippingOptionUpdateListener    = shippingOptionUpdateListener;
        // Only the top text view of the two-line layout is used, and updateOptionItemInfo fills
        // it.
        setTextPosition(CheckoutTwoLineLayout.TextPosition.SHOW_TOP_TEXT_VIEW);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClicked();
            }
        });
    }


    void updateOptionItemInfo(CheckoutDeliveryOptionItemInfo checkoutDeliveryOptionItemInfo) {
        mCheckoutDeliveryOptionItemInfo = checkoutDeliveryOptionItemInfo;
        setTopText(checkoutDeliveryOptionItemInfo.getDisplayString());
        // This selected state is the one itemClicked checks later through isSelected().
        setSelected(checkoutDeliveryOptionItemInfo.isSelected());

        if (checkoutDeliveryOptionItemInfo.isSelected()) {
            // set focus, once the row is attached to the panel's list
            itemView.post(itemView::requestFocus);
        }
    }


    /**
     * The ids come from the info of the most recent bind, so a click always reports the option
     * shown on the row at that moment.
     */
    private void itemClicked() {
        // Only do the update when the item is not selected.
        if (!isSelected()) {
            mShippingOptionUpdateListener.onUpdateDeliveryGroupOption(
                    mCheckoutDeliveryOptionItemInfo.getDeliveryGroupId(),
                    mCheckoutDeliveryOptionItemInfo.getDeliverOptionId());
        }
    }
}
