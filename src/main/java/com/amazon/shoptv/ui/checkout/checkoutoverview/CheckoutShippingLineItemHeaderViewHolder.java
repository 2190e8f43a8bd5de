package com.amazon.shoptv.ui.checkout.checkoutoverview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.checkout.DeliveryGroup;
import com.amazon.shoptv.model.checkout.DeliveryOption;
import com.amazon.shoptv.util.CheckoutUtils;

/**
 * the view holder for the checkout shipping delivery group header;
 * this class provides proper listening for the ShippingChooseOptionButton and handles callbacks with the correct delivery group id;
 */

public class CheckoutShippingLineItemHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * onRequestOnScreen gets the whole row view when the button gains focus. onRequestChooseOption
     * gets the id of the group bound at click time.
     */
    public interface CheckoutShippingItemHeaderListener {
        void onRequestOnScreen(View view);
        void onRequestChooseOption(String deliveryGroupId);
    }

    private DeliveryGroup mDeliveryGroup;

    private Button mButtonChooseDeliveryOption;

    public static CheckoutShippingLineItemHeaderViewHolder newInstance(ViewGroup parent,
                                                                       CheckoutShippingItemHeaderListener listener) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.fragment_checkout_shipping_choose_option_view_holder, parent, false);

        return new CheckoutShippingLineItemHeaderViewHolder(view, listener);
    }

    public CheckoutShippingLineItemHeaderViewHolder(final View itemView,
                                                    final CheckoutShippingItemHeaderListener listener) {
        super(itemView);

        mButtonChooseDeliveryOption = (Button) itemView.findViewById(R.id.checkout_shipping_button_choose_delivery_option);
        mButtonChooseDeliveryOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDeliveryGroup is read at click time, so the click uses the group from the
                // latest bind, and bind must run before any click.
                listener.onRequestChooseOption(mDeliveryGroup.getDeliveryGroupId());
            }
        });
        mButtonChooseDeliveryOption.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    listener.onRequestOnScreen(itemView);
                    // A focused button always uses the base color. On losing focus,
                    // setDeliveryOptionButtonTextColor brings back red if the group has no
                    // options.
                    mButtonChooseDeliveryOption.setTextColor(itemView.getContext().getResources().getColor(R.color.color_base));
                } else {
                    setDeliveryOptionButtonTextColor(itemView.getContext());
                }
            }
        });

        // delegate focus to the button when the view holder is focused;
        itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    mButtonChooseDeliveryOption.requestFocus();
                }
            }
        });
    }

    /**
     * bind method for the view holder
     * @param context context object for getting string during setting texts
     * @param deliveryGroup the delivery group to bind with the view holder
     * @param isTitleVariant if the text variant for the button
     */
    public void bind(Context context, DeliveryGroup deliveryGroup, boolean isTitleVariant) {
        mDeliveryGroup = deliveryGroup;

        // A group with no delivery options shows the no-shipping text in red. The focus listener
        // applies the same rule when focus leaves the button.
        if (mDeliveryGroup.getDeliveryOptions().isEmpty()) {
            mButtonChooseDeliveryOption.setText(context.getString(R.string.checkout_no_shipping_button_text));
            mButtonChooseDeliveryOption.setTextColor(Color.RED);
        } else {
            final String chooseDeliveryOptionButtonText = getChooseDeliveryOptionButtonText(context, mDeliveryGroup.getDeliveryGroupId(), isTitleVariant);
            mButtonChooseDeliveryOption.setText(chooseDeliveryOptionButtonText);
            mButtonChooseDeliveryOption.setTextColor(context.getResources().getColor(R.color.color_base));
        }
    }

    public void enableExtraTopMargin(boolean enabled) {
        final Resources resources = itemView.getContext().getResources();
        final int topMargin = resources.getDimensionPixelSize(R.dimen.common_padding_5);

        // RecyclerView.LayoutParams extends MarginLayoutParams, so this cast holds for views laid
        // out as RecyclerView items.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Only the top margin changes, between 0 and common_padding_5. The left, right and bottom
        // margins keep their current values.
        layoutParams.setMargins(layoutParams.leftMargin, enabled ? topMargin : 0,
                                layoutParams.rightMargin, layoutParams.bottomMargin);
    }

    private void setDeliveryOptionButtonTextColor(Context context) {
        if (mDeliveryGroup.getDeliveryOptions().isEmpty()) {
            mButtonChooseDeliveryOption.setTextColor(Color.RED);
        } else {
            mButtonChooseDeliveryOption.setTextColor(context.getResources().getColor(R.color.color_base));
        }
    }

    /**
     * get the button text display string for the delivery option;
     * @param context context object for getting the default title text
     * @param selectedDeliveryOptionId the delivery group id; not used
     * @param isTitleVariant if the text variant for the button
     * @return the button text
     */
    private String getChooseDeliveryOptionButtonText(Context context, String selectedDeliveryOptionId,
                                                     boolean isTitleVariant) {
        // The order is: the selected option with its promise joined by a space, then the selected
        // option alone, then the default title from CheckoutUtils when nothing is selected.
        DeliveryOption selectedDeliveryOption = mDeliveryGroup.getSelectedOption();

        //Display the selected option along with its delivery promise
        if (selectedDeliveryOption != null && selectedDeliveryOption.getDeliveryPromise() != null) {
            return selectedDeliveryOption.getDisplayString() + " " + selectedDeliveryOption.getDeliveryPromise().getDeliveryPromiseMessage();
        } else if (selectedDeliveryOption != null) {
            return selectedDeliveryOption.getDisplayString();
        }
        return CheckoutUtils.getDeliveryTitleText(context, isTitleVariant);
    }

}
