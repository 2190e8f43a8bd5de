/*
 * Row view holder for one billing address in the panel's list. The adapter creates it with the
 * panel as listener and binds it to an address and a flag marking the first address row. Binding
 * fills the two text lines, gives the first row focus and scrolls the list to the top, and sets a
 * click handler that reports the address id.
 */
package com.amazon.shoptv.ui.checkout.billingaddresspanel;

import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.model.checkout.CheckoutAddress;
import com.amazon.shoptv.ui.checkout.components.CheckoutPanelItemViewHolder;
import com.amazon.shoptv.ui.checkout.interfaces.BillingAddressUpdateListener;
import com.amazon.shoptv.util.CheckoutUtils;

public class CheckoutBillingAddressViewHolder extends CheckoutPanelItemViewHolder {

    private BillingAddressUpdateListener mBillingAddressUpdateListener;
    private VerticalGridView mRecyclerView;

    public CheckoutBillingAddressViewHolder(View view, VerticalGridView recyclerView, BillingAddressUpdateListener billingAddressUpdateListener) {
        super(view);
        mBillingAddressUpdateListener = billingAddressUpdateListener;
        mRecyclerView = recyclerView;
    }

    /**
     * The parent must be a VerticalGridView; any other parent makes the cast throw.
     */
    public static CheckoutBillingAddressViewHolder newInstance(ViewGroup parent, BillingAddressUpdateListener billingAddressUpdateListener) {
        return new CheckoutBillingAddressViewHolder(loadView(parent), (VerticalGridView) parent, billingAddressUpdateListener);
    }

    /**
     * Recycled holders are rebound, so the click handler is replaced on each bind to capture the
     * current address.
     */
    public void bind(final CheckoutAddress checkoutAddress, boolean isFirstChild) {
        // The name is taken out of the top line because it is shown on its own in the bottom line.
        setTopText(CheckoutUtils.removeNameFromAddress(checkoutAddress));
        setBottomText(checkoutAddress.getName());
        setImageVisibility(View.GONE);

        if (isFirstChild) {
            itemView.requestFocus();
            changeScrollToPosition(mRecyclerView, 0);
        } else {
            removeScrollListener();
        }

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBillingAddressUpdateListener.onUpdateBillingAddressSelected(checkoutAddress.getAddressId());
            }
        });
    }
}
