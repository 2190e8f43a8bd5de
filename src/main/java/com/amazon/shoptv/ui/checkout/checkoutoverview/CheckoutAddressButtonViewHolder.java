/*
 * Builds and binds one checkout overview list row: a two-line custom button that shows the
 * shipping address. newInstance inflates the row layout and the constructor caches the context and
 * the button. updateShippingAddress then fills the text and the icon, and
 * setAddressButtonClickListener passes clicks on to listeners the caller supplies.
 */
package com.amazon.shoptv.ui.checkout.checkoutoverview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.checkout.CheckoutAddress;
import com.amazon.shoptv.ui.checkout.components.CheckoutCustomButton;
import com.amazon.shoptv.ui.checkout.components.CheckoutTwoLineLayout;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutUserActionListener;

import java.util.List;

public class CheckoutAddressButtonViewHolder extends RecyclerView.ViewHolder {

    /**
     * Context of the inflated view, kept so string resources can be resolved on each bind.
     */
    private Context mContext;
    private CheckoutCustomButton mCheckoutAddressButton;

    /**
     * Factory method to create an instance of the CheckoutAddressButtonViewHolder.
     */
    public static CheckoutAddressButtonViewHolder newInstance(ViewGroup viewGroup) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_checkout_address_payment_button_view_holder, viewGroup, false);
        return new CheckoutAddressButtonViewHolder(v);
    }

    public CheckoutAddressButtonViewHolder(View view) {
        super(view);
        mContext = view.getContext();
        mCheckoutAddressButton = view.findViewById(R.id.checkout_custom_button);
    }

    /**
     * Updates the shipping address shown on the button and shows a warning icon if requested.
     *
     * @param shippingInfo addresses; the first one is displayed
     * @param isFocused whether the warning icon is shown
     */
    public void updateShippingAddress(List<CheckoutAddress> shippingInfo, boolean isFocused) {
        // The placeholder text stays when the list is null or empty; otherwise only the first
        // address is shown and any others are ignored.
        String addressText = mContext.getString(R.string.checkout_no_shipping_address);
        if (shippingInfo != null && shippingInfo.size() > 0) {
            addressText = shippingInfo.get(0).getDisplayString();
        }
        mCheckoutAddressButton.setTextTop(mContext.getString(R.string.shipping_address));
        mCheckoutAddressButton.setTextBottom(addressText);

        // Only when the flag is set does the button get a right-side icon with separate focused
        // and unfocused warning drawables; otherwise the image is hidden with GONE so it takes no
        // space.
        if (isFocused) {
            mCheckoutAddressButton.setImagePosition(CheckoutTwoLineLayout.ImagePosition.RIGHT);
            mCheckoutAddressButton.setIcon(R.drawable.warning_icon_focused, R.drawable.warning_icon_normal);
        }
        else {
            mCheckoutAddressButton.setImageVisible(View.GONE);
        }
    }

    public void setAddressButtonClickListener(final List<CheckoutUserActionListener> checkoutUserActionListeners) {
        mCheckoutAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read when the click happens, not when the listener is set, so
                // listeners added to it later are also notified; each one gets
                // onClickShippingAddress in list order.
                for (CheckoutUserActionListener listener : checkoutUserActionListeners) {
                    listener.onClickShippingAddress();
                }
            }
        });
    }
}
