/*
 * Renders the checkout subtotals and the final total as aligned rows, and shows a gift card or
 * promo error message. onViewCreated looks up two parallel LinearLayout columns, one for labels
 * and one for amounts, along with the error views. updatePurchaseTotals must run after that: it
 * clears both columns, then adds one label and one amount per subtotal, followed by the total.
 * mPreviousGroupIndex is shared by updatePurchaseTotals and insertSubtotal, so a spacer row is
 * inserted whenever the group index rises.
 */
package com.amazon.shoptv.ui.checkout.checkoutoverview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.checkout.CheckoutModel;
import com.amazon.shoptv.model.checkout.PurchaseSubtotal;
import com.amazon.shoptv.model.checkout.PurchaseTotal;
import com.amazon.shoptv.model.checkout.PurchaseTotals;

import org.apache.commons.lang3.StringUtils;

/***
 * Fragment displaying promotion title and promotion amount added to total purchase
 */
public class CheckoutPurchaseTotalsFragment extends Fragment {
    private LinearLayout mPurchaseTotalsTitleContainer;
    private LinearLayout mPurchaseTotalsValueContainer;
    private LinearLayout mGiftCardOrPromoErrorContainer;
    private TextView mGiftCardOrPromoErrorText;

    /**
     * Highest group index inserted so far in the current pass. It is reset to 0 on each update, so
     * a first subtotal with index 1 or more gets a leading spacer.
     */
    private int mPreviousGroupIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_checkout_purchase_total, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView returns the view just passed in. These fields stay null until this runs, and
        // clearSubtotalView dereferences them.
        mPurchaseTotalsTitleContainer = (LinearLayout) getView().findViewById(R.id.purchase_totals_title_container);
        mPurchaseTotalsValueContainer = (LinearLayout) getView().findViewById(R.id.purchase_totals_values_container);
        mGiftCardOrPromoErrorContainer = (LinearLayout) getView().findViewById(R.id.gift_card_promo_error_message_container);
        mGiftCardOrPromoErrorText = (TextView) getView().findViewById(R.id.gift_card_promo_error_message);
    }

    /***
     * Update purchase total container with subtotals and total
     *
     * @param model checkout model holding the purchase totals
     */
    public void updatePurchaseTotals(CheckoutModel model) {
        // Skips the update when the fragment has no activity or the activity is destroyed, because
        // getResources and creating new TextViews need a live activity.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (model.getPurchaseInlineInfo() != null
                    && model.getPurchaseInlineInfo().getPurchaseTotals() != null) {
                PurchaseTotals purchaseTotals = model.getPurchaseInlineInfo().getPurchaseTotals();
                PurchaseTotal purchaseTotal = purchaseTotals.getPurchaseTotal();
                //Clear previously existing subtotals
                clearSubtotalView();
                mPreviousGroupIndex = 0;

                //Insert purchase subtotals according to groupIndex
                for (PurchaseSubtotal purchaseSubtotal : purchaseTotals.getPurchaseSubtotals()) {
                    String displayText = purchaseSubtotal.getDisplayString();
                    // Once colons and whitespace are stripped, a label made only of uppercase
                    // letters and digits, with at least one of each, is replaced by a generic
                    // label. For example, "SAVE 20:" becomes "SAVE20" and matches, while "Promo:
                    // 10" has lowercase letters and is kept.
                    if (displayText.replace(":", "").replaceAll("\\s+", "").matches("^(?=.*[A-Z])(?=.*[0-9])[A-Z0-9]+$")) {
                        displayText = "Promotion Applied:";
                    }
                    insertSubtotal(displayText, purchaseSubtotal.getAmount().getDisplayString(),
                            purchaseSubtotal.getGroupIndex(), getResources().getDimension(R.dimen.mini_text_size));
                }

                // The total uses one more than the last group index seen, so it always opens its
                // own group with a spacer above it. For example, subtotal groups 1, 1, 2 get
                // spacers before the first and third rows, and the total at index 3 gets one too.
                insertSubtotal(purchaseTotal.getDisplayString(), purchaseTotal.getAmount().getDisplayString(),
                        mPreviousGroupIndex + 1, getResources().getDimension(R.dimen.medium_text_size));
            }
        }
    }

    /**
     * Update error text if gift card or promo code is applied wrong based on gift card or promo response
     */
    public void updateGiftCardOrPromoErrorText(String giftCardOrPromotionResponseMsg) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            // A blank message leaves the error area unchanged; nothing in this class hides it
            // again.
            if (StringUtils.isNotBlank(giftCardOrPromotionResponseMsg) && mGiftCardOrPromoErrorContainer != null) {
                //turn escaped newlines in the message into line breaks
                mGiftCardOrPromoErrorText.setText(giftCardOrPromotionResponseMsg.replace("\\n", "\n"));
                mGiftCardOrPromoErrorContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * remove all views in subtotal view
     */
    private void clearSubtotalView() {
        // Both columns are emptied together so label and amount rows stay paired by position.
        mPurchaseTotalsTitleContainer.removeAllViews();
        mPurchaseTotalsValueContainer.removeAllViews();
    }

    /***
     * Insert subtotal text and subtotal amount in the purchase total container
     *
     * @param subTotalDisplayText subtotal text for display
     * @param subTotalAmount      subtotal amount
     */
    private void insertSubtotal(String subTotalDisplayText, String subTotalAmount, Integer purchaseGroupIndex, float textSize) {
        // A null group index never adds a spacer, and an equal or lower index continues the
        // current group.
        if (purchaseGroupIndex != null && purchaseGroupIndex > mPreviousGroupIndex) {
            insertSubtotalMargin();
            mPreviousGroupIndex = purchaseGroupIndex;
        }
        TextView purchaseSubtotalText = new TextView(getActivity());
        TextView purchaseSubtotalAmount = new TextView(getActivity());

        purchaseSubtotalText.setTextColor(getResources().getColor(R.color.dark_text));
        purchaseSubtotalAmount.setTextColor(getResources().getColor(R.color.dark_text));

        //Set padding between different subtotals so that each subtotal occupies same height
        purchaseSubtotalText.setPadding(0, 5, 0, 0);
        purchaseSubtotalAmount.setPadding(0, 5, 0, 0);

        // The size is set in pixels because getDimension has already converted the resource to
        // pixels; the default sp unit would scale it a second time.
        purchaseSubtotalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        purchaseSubtotalAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        purchaseSubtotalAmount.setGravity(Gravity.RIGHT);

        purchaseSubtotalText.setText(subTotalDisplayText);
        purchaseSubtotalAmount.setText(subTotalAmount);

        // Each call adds exactly one view to each column, keeping the nth label beside the nth
        // amount.
        mPurchaseTotalsTitleContainer.addView(purchaseSubtotalText);
        mPurchaseTotalsValueContainer.addView(purchaseSubtotalAmount);
    }

    /***
     * Insert margin between various types of subtotals
     */
    private void insertSubtotalMargin() {
        Context context = getActivity();
        View subtotalTitleMargin = new View(context);
        View subTotalMargin = new View(context);
        // Spacer height comes from a dimension resource. The same params object is used for both
        // spacer views, so both columns grow by the same amount.
        ViewGroup.LayoutParams marginViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.checkout_subtotal_item_margin));
        subtotalTitleMargin.setLayoutParams(marginViewParams);
        subTotalMargin.setLayoutParams(marginViewParams);

        mPurchaseTotalsTitleContainer.addView(subtotalTitleMargin);
        mPurchaseTotalsValueContainer.addView(subTotalMargin);
    }
}
