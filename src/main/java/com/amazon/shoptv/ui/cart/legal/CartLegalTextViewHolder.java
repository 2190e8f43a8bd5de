/*
 * Shows one line of cart legal text as a RecyclerView row; clicking it asks the listener to open
 * the legal info, and the text's trailing-arrow decoration is redrawn on every focus change.
 * newInstance inflates the row without attaching it, and bind sets the text, installs both
 * listeners and draws the current focus state.
 */
package com.amazon.shoptv.ui.cart.legal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.cart.CartLegalViewModel;
import com.amazon.shoptv.ui.cart.interfaces.CartItemActionListener;
import com.amazon.shoptv.util.ViewUtils;

/**
 * ViewHolder for plain text legal information item in Cart recycler view
 */
public class CartLegalTextViewHolder extends RecyclerView.ViewHolder {
    private TextView mLegalTextView;
    private Context mContext;
    private CartItemActionListener mCartItemActionListener;

    /**
     * Looks up the text view and context once per holder; they are reused for every bind.
     */
    public CartLegalTextViewHolder(View itemView, CartItemActionListener listener) {
        super(itemView);
        mLegalTextView = (TextView) itemView.findViewById(R.id.cart_legal_text);
        mContext = itemView.getContext();
        mCartItemActionListener = listener;
    }

    public static CartLegalTextViewHolder newInstance(ViewGroup parent, CartItemActionListener listener) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_cart_legal_text, parent, false);
        return new CartLegalTextViewHolder(convertView, listener);
    }

    /**
     * Each bind replaces both listeners, so a recycled holder reacts only with the latest item's
     * text.
     */
    public void bind(CartLegalViewModel cartItem) {
        // Held in a final local so the focus listener redraws the text from this bind, not a later
        // one.
        final String legalText = cartItem.getLegalText();
        mLegalTextView.setText(legalText);
        mLegalTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives no item; it decides what legal info to show.
                mCartItemActionListener.showLegalInfo();
            }
        });

        mLegalTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
               showLegalText(legalText, hasFocus);
            }
        });

        // Draws the current focus state right away; the focus listener only redraws on later focus
        // changes.
        showLegalText(legalText, mLegalTextView.hasFocus());
    }

    private void showLegalText(String legalText, boolean hasFocus) {
        // The arrow's look follows hasFocus, so focusing and leaving the row toggles it.
        ViewUtils.decorateTextViewWithTrailingArrow(mContext, mLegalTextView, legalText, hasFocus, true);
    }
}
