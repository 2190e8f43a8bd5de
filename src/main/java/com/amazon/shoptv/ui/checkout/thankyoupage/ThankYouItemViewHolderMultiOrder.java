/*
 * Row view for multi-order confirmations: two text views, regular and bold. ThankYouItemsAdapter
 * chooses the text each one shows.
 */
package com.amazon.shoptv.ui.checkout.thankyoupage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;

public class ThankYouItemViewHolderMultiOrder extends RecyclerView.ViewHolder {
    private TextView mRegularTextView;
    private TextView mBoldTextView;

    public static ThankYouItemViewHolderMultiOrder newInstance(final ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_checkout_thankyou_item_multi_order, parent, false);
        return new ThankYouItemViewHolderMultiOrder(itemView);
    }

    public ThankYouItemViewHolderMultiOrder(View itemView) {
        super(itemView);
        mRegularTextView = (TextView)itemView.findViewById(R.id.text_view_regular);
        mBoldTextView = (TextView)itemView.findViewById(R.id.text_view_bold);
    }

    /**
     * Both texts are replaced on every bind. Passing an empty string clears a line, and the
     * adapter does this for the spacer row and for the rows that have no bold text.
     */
    public void bind(String regularText, String boldText) {
        mRegularTextView.setText(regularText);
        mBoldTextView.setText(boldText);
    }
}
