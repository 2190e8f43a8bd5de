/*
 * Row holder for the empty-cart state: newInstance inflates the empty-cart layout without
 * attaching it to the parent, and bind copies the view model's message into the title text.
 */
package com.amazon.shoptv.ui.cart;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.cart.CartEmptyViewModel;

public class EmptyCartViewHolder extends RecyclerView.ViewHolder {
    private TextView mTitleTextView;

    public EmptyCartViewHolder(View itemView) {
        super(itemView);
        mTitleTextView = (TextView) itemView.findViewById(R.id.empty_cart_title);
    }

    public void bind(CartEmptyViewModel emptyCartViewModel) {
        mTitleTextView.setText(emptyCartViewModel.getEmptyCartMessage());
    }

    public static EmptyCartViewHolder newInstance(ViewGroup parent)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.fragment_cart_empty_cart, parent, false);
        return new EmptyCartViewHolder(itemView);
    }
}
