package com.amazon.shoptv.ui.checkout.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;

/**
 * Error body view holder for checkout error panel
 */
public final class CheckoutPanelErrorViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    /**
     * Reused as the error row: a warning icon plus a title and description.
     */
    private CheckoutTwoLineLayout mCheckoutErrorLayout;

    private CheckoutPanelErrorViewHolder(View v) {
        super(v);
        mContext = v.getContext();
        mCheckoutErrorLayout = (CheckoutTwoLineLayout) v.findViewById(R.id.checkout_error_button);
    }

    /**
     * Factory method for UI components
     *
     * @param parent view group parent
     * @return view holder
     */
    public static CheckoutPanelErrorViewHolder newInstance(ViewGroup parent) {
        return new CheckoutPanelErrorViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checkout_panel_error_view_holder, parent, false));
    }

    /**
     * Updates the error info
     *
     * @param info error title and description to show
     */
    public void updateError(CheckoutSlidingPanelErrorInfo info) {
        // Starts from both lines, so a recycled holder keeps no line its last error hid.
        mCheckoutErrorLayout.setTextPosition(CheckoutTwoLineLayout.TextPosition.SHOW_BOTH_TEXT_VIEWS);
        // Both checks run in order. When title and description are both null, the bottom-only
        // position set second wins.
        if (info.getErrorDescription() == null) {
            mCheckoutErrorLayout.setTextPosition(CheckoutTwoLineLayout.TextPosition.SHOW_TOP_TEXT_VIEW);
        }
        if (info.getErrorTitle() == null) {
            mCheckoutErrorLayout.setTextPosition(CheckoutTwoLineLayout.TextPosition.SHOW_BOTTOM_TEXT_VIEW);
        }
        mCheckoutErrorLayout.setTextTop(info.getErrorTitle());
        mCheckoutErrorLayout.setTextBottom(info.getErrorDescription());
        mCheckoutErrorLayout.setImage(ContextCompat.getDrawable(mContext, R.drawable.warning_icon_normal));
    }
}
