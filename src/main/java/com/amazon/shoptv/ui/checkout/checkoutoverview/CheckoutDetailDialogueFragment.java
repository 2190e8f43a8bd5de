/*
 * Shows a price breakdown for one line item: the original price, the promo code with the amount it
 * saves, and the price to pay. onViewCreated looks up the text views, and updateInfo fills three
 * of them with US-dollar currency strings. updateInfo therefore has to be called after the view
 * exists, because the text view fields are null until then.
 */
package com.amazon.shoptv.ui.checkout.checkoutoverview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.checkout.LineItem;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * CheckoutDetailDialogueFragment
 * <p>
 * This class show price details of the current item(price along with discount and final price).
 */
public class CheckoutDetailDialogueFragment extends Fragment {

    private View mOverlayView;

    private TextView mOriginalPriceTextView;
    private TextView mPromoCodeTextView;
    private TextView mFinalPriceTextView;

    /**
     * CheckoutDetailDialogueFragment Constructor.
     */
    public CheckoutDetailDialogueFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_checkout_detail_dialogue, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOverlayView = getView().findViewById(R.id.checkout_detail_dialogue_overlay);
        mOriginalPriceTextView = getView().findViewById(R.id.checkout_detail_dialogue_original_price);
        mPromoCodeTextView = getView().findViewById(R.id.checkout_detail_dialogue_promo_code);
        mFinalPriceTextView = getView().findViewById(R.id.checkout_detail_dialogue_final_price);
    }


    public void updateInfo(LineItem lineItem, String promoCode) {

        // Nothing is updated unless the item has a price with discount info; in that case the text
        // views keep whatever they showed before.
        if (lineItem != null && lineItem.getLineItemPrice() != null
                && lineItem.getLineItemPrice().getDiscount() != null) {

            // The amount to pay arrives as a string and is parsed, while the basis price is read
            // as a number already.
            Double finalPrice = Double.parseDouble(lineItem.getLineItemPrice().getPriceToPay().getAmount());
            Double originalPrice = (lineItem.getLineItemPrice().getDiscount().getBasisPrice().getAmount());
            // The saving is derived rather than read: a basis of 10.0 and a price to pay of "8.50"
            // give 1.5, shown as $1.50.
            Double promoCodeDifference = originalPrice - finalPrice;
            // Locale.US fixes the dollar sign and number grouping whatever the device locale is.
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);

            String originalPricePrefix = getContext().getResources().getString(R.string.discount_details_original_price);
            mOriginalPriceTextView.setText(String.format(originalPricePrefix, (format.format(originalPrice))));

            String promoCodePrefix = getContext().getResources().getString(R.string.discount_details_promo_code);
            // This template takes two arguments: the promo code text as given, then the formatted
            // saving.
            mPromoCodeTextView.setText(String.format(promoCodePrefix, promoCode, format.format(promoCodeDifference)));

            String finalPricePrefix = getContext().getResources().getString(R.string.discount_details_final_price);
            mFinalPriceTextView.setText(String.format(finalPricePrefix, format.format(finalPrice)));
        }

    }
}
