/*
 * Feeds a list of strings to a RecyclerView. Each row is created by
 * CheckoutDatePickerViewHolder.newInstance and bound to the entry at its position, so the item
 * count is always the list's current size.
 */
package com.amazon.shoptv.ui.checkout.expiredcard;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public class CheckoutExpiredCardAdapter extends RecyclerView.Adapter<CheckoutDatePickerViewHolder> {

    private List<String> mDatePickerData;

    /**
     * The list is kept by reference, so the caller's list and this adapter share the same entries.
     */
    public CheckoutExpiredCardAdapter(final List<String> data) {
        mDatePickerData = data;
    }

    @Override
    public CheckoutDatePickerViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return CheckoutDatePickerViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(final CheckoutDatePickerViewHolder holder, final int position) {
        // position runs from 0 to size minus one, as reported by getItemCount.
        holder.bind(mDatePickerData.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatePickerData.size();
    }

}
