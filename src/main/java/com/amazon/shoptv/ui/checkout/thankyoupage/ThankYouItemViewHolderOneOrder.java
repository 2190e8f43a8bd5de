/*
 * Row view for a single-order confirmation. updateItem shows the item's delivery promise, its
 * ship-to message and a formatted order number. ThankYouItemsAdapter uses this row only when the
 * list holds exactly one item.
 */
package com.amazon.shoptv.ui.checkout.thankyoupage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.checkout.ThankYouItem;

public class ThankYouItemViewHolderOneOrder extends RecyclerView.ViewHolder {
    private Context mContext;
    private TextView mTextViewDeliveryPromise;
    private TextView mTextViewShipTo;
    private TextView mTextViewOrderNumber;

    public static ThankYouItemViewHolderOneOrder newInstance(final ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_checkout_thankyou_item_one_order, parent, false);
        return new ThankYouItemViewHolderOneOrder(itemView);
    }

    public ThankYouItemViewHolderOneOrder(View itemView) {
        super(itemView);
        // The view's context is kept so that updateItem can read string resources without a
        // parent.
        mContext = itemView.getContext();
        mTextViewDeliveryPromise = (TextView)itemView.findViewById(R.id.thankyou_textview_delivery_promise);
        mTextViewShipTo = (TextView)itemView.findViewById(R.id.thankyou_textview_ship_to);
        mTextViewOrderNumber = (TextView)itemView.findViewById(R.id.thankyou_textview_order_number);
    }

    public void updateItem(final ThankYouItem item) {
        mTextViewDeliveryPromise.setText(item.getDeliveryPromise());
        mTextViewShipTo.setText(item.getShipToMessage());

        // The order number is substituted into the order_number_string format, so the resource's
        // placeholder must accept the value returned by getOrderNumber.
        String orderNumberString = mContext.getResources().getString(R.string.order_number_string,
                item.getOrderNumber());
        mTextViewOrderNumber.setText(orderNumberString);
    }
}
