/*
 * Wraps one inflated title row for a RecyclerView; the TextView is found once in the constructor,
 * so setTitle only sets text.
 */
package com.amazon.shoptv.ui.checkout.components;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;

/**
 * A view holder for sliding panel checkout screens' titles
 */
public class CheckoutTitleViewHolder extends RecyclerView.ViewHolder {
    private TextView mTitleTextView;

    public static CheckoutTitleViewHolder newInstance(ViewGroup viewGroup) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_checkout_title_view_holder, viewGroup, false);
        return new CheckoutTitleViewHolder(v);
    }

    public CheckoutTitleViewHolder(View itemView) {
        super(itemView);
        mTitleTextView = itemView.findViewById(R.id.title_text_view);
    }

    public void setTitle(String text) {
        mTitleTextView.setText(text);
    }
}
