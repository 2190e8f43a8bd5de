/*
 * Shows one delivery-promise message as a RecyclerView row. newInstance inflates the row layout,
 * the constructor looks up the text view once, and bind replaces that text each time the holder is
 * reused for another row.
 */
package com.amazon.shoptv.ui.checkout.checkoutoverview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;

/**
 * the view holder for the checkout shipping delivery promise text;
 */

public class CheckoutShippingDeliveryPromiseViewHolder extends RecyclerView.ViewHolder  {
    private TextView mTextViewDeliveryGuarantee;

    /**
     * attachToRoot is false because the RecyclerView adds the row to the parent itself; the parent
     * is passed only so the layout params are resolved.
     */
    public static CheckoutShippingDeliveryPromiseViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.fragment_checkout_shipping_delivery_promise_view_holder, parent, false);

        return new CheckoutShippingDeliveryPromiseViewHolder(view);
    }

    public CheckoutShippingDeliveryPromiseViewHolder(View itemView) {
        super(itemView);
        mTextViewDeliveryGuarantee = (TextView) itemView.findViewById(R.id.checkout_shipping_title_guarantee_delivery);
    }

    /**
     * Overwrites any text left over from a previous binding.
     */
    public void bind(String deliveryPromiseMessage) {
        mTextViewDeliveryGuarantee.setText(deliveryPromiseMessage);
    }

}
