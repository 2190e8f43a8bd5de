/*
 * Holds one row of a horizontal date picker. newInstance inflates the row layout for the given
 * parent, and the constructor looks up the row's single text view once. bind then replaces that
 * text each time the adapter reuses the holder for another position.
 */
package com.amazon.shoptv.ui.checkout.expiredcard;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;

public class CheckoutDatePickerViewHolder extends RecyclerView.ViewHolder {

    private TextView mExpiredCardDateTextView;

    public CheckoutDatePickerViewHolder(final View itemView) {
        super(itemView);
        mExpiredCardDateTextView = (TextView) itemView.findViewById(R.id.checkout_expired_card_date);
    }

    /**
     * Passing false leaves the row detached, because the RecyclerView attaches the rows itself.
     */
    public static CheckoutDatePickerViewHolder newInstance(final ViewGroup parent) {
        View checkoutExpiredCardDateList = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_checkout_expired_card_view_holder, parent, false);
        return new CheckoutDatePickerViewHolder(checkoutExpiredCardDateList);
    }

    public void bind(final String data) {
        mExpiredCardDateTextView.setText(data);
    }

}
