/*
 * Builds the payment row of the checkout overview: a fixed top label, a bottom line summarising
 * the payment, and an optional warning icon. updatePaymentMethod picks the primary method, adds
 * the gift card and promo text from getGiftCardAndPromoString, and decides whether to warn.
 * setPaymentButtonClickListener forwards clicks to the adapter's shared listener list. The
 * holder's view must contain checkout_custom_button before either method is used.
 */
package com.amazon.shoptv.ui.checkout.checkoutoverview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.checkout.BankAccount;
import com.amazon.shoptv.model.checkout.CreditOrDebitCard;
import com.amazon.shoptv.model.checkout.GiftCardAndPromo;
import com.amazon.shoptv.model.checkout.PaymentMethods;
import com.amazon.shoptv.ui.checkout.components.CheckoutCustomButton;
import com.amazon.shoptv.ui.checkout.components.CheckoutTwoLineLayout;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutUserActionListener;

import java.util.List;

/**
 * The View Holder for the payment button that goes to payment selector screen
 */
public class CheckoutPaymentButtonViewHolder extends RecyclerView.ViewHolder {
    private CheckoutCustomButton mCheckoutPaymentButton;
    private Context mContext;

    public static CheckoutPaymentButtonViewHolder newInstance(ViewGroup parent) {
        // Uses the layout shared with the address row; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_checkout_address_payment_button_view_holder, parent, false);
        return new CheckoutPaymentButtonViewHolder(view);
    }

    public CheckoutPaymentButtonViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mCheckoutPaymentButton = (CheckoutCustomButton) itemView.findViewById(R.id.checkout_custom_button);
    }

    public void updatePaymentMethod(PaymentMethods paymentMethods) {
        // Default text, kept when neither a bank account, a card nor usable gift card text
        // applies.
        String text = mContext.getString(R.string.checkout_no_payment_method);
        BankAccount bankAccount = paymentMethods.getBankAccount();
        CreditOrDebitCard creditOrDebitCard = paymentMethods.getCreditOrDebitCard();
        GiftCardAndPromo giftCardAndPromo = paymentMethods.getGiftCardAndPromo();
        String giftCardAndPromoText = getGiftCardAndPromoString(giftCardAndPromo);
        boolean isAlarmVisible = false;
        boolean isPaymentMethodAlarmVisible = false;

        // A bank account takes precedence over a card and never raises a warning by itself; a card
        // warns when it needs an address challenge or has expired, and having neither warns.
        if (null == bankAccount) {
            if (null != creditOrDebitCard) {
                text = String.format(mContext.getString(R.string.checkout_payment_method_template),
                        creditOrDebitCard.getIssuerDetails(), creditOrDebitCard.getEndingIn());

                if (creditOrDebitCard.isRequiresAddressChallenge() || creditOrDebitCard.getExpiry().isExpired()) {
                    isPaymentMethodAlarmVisible = true;
                }
            } else {
                isPaymentMethodAlarmVisible = true;
            }
        } else {
            text = String.format(mContext.getString(R.string.checkout_payment_method_template),
                    bankAccount.getBankName(), bankAccount.getEndingIn());
        }

        //if gift card and promo is present, add text for those payment methods
        if (null != giftCardAndPromo) {
            //if valid payment method and valid gift card, combine strings. If no valid payment method display only gift card text
            if ((null != bankAccount || null != creditOrDebitCard) && !giftCardAndPromoText.isEmpty()) {
                // A primary method plus non-empty gift text: the two are joined with the and
                // string, and the warning follows the primary method only.
                text += mContext.getString(R.string.and) + giftCardAndPromoText;
                isAlarmVisible = isPaymentMethodAlarmVisible;
            } else if (null == giftCardAndPromo.getCombined() || !giftCardAndPromo.getCombined().isCoversPurchaseValue()) {
                if (null != giftCardAndPromo.getCombined()) {
                    //if insufficient balance in gift card then alert at text level
                    text = giftCardAndPromoText;
                    isAlarmVisible = true;
                } else {
                    isAlarmVisible = isPaymentMethodAlarmVisible;
                }
            } else {
                // The combined balance covers the purchase, so the gift text replaces the primary
                // text and no warning is shown.
                text = giftCardAndPromoText;
            }
        } else {
            isAlarmVisible = isPaymentMethodAlarmVisible;
        }

        mCheckoutPaymentButton.setTextBottom(text);
        mCheckoutPaymentButton.setTextTop(mContext.getString(R.string.payment_method));
        // Without a warning the icon is set to GONE, so it takes no space in the row.
        if (isAlarmVisible) {
            mCheckoutPaymentButton.setImagePosition(CheckoutTwoLineLayout.ImagePosition.RIGHT);
            mCheckoutPaymentButton.setIcon(R.drawable.warning_icon_focused, R.drawable.warning_icon_normal);
        } else {
            mCheckoutPaymentButton.setImageVisible(View.GONE);
        }
    }

    public void setPaymentButtonClickListener(final List<CheckoutUserActionListener> listeners) {
        // The list is read at click time, so listeners added to it after this call still run.
        mCheckoutPaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (CheckoutUserActionListener checkoutUserActionListener : listeners) {
                    checkoutUserActionListener.onClickPaymentMethod();
                }
            }
        });
    }

    private String getGiftCardAndPromoString(GiftCardAndPromo giftCardAndPromo) {
        // For a promo and a gift card the result is the promo text, the and string, then the gift
        // card text; with neither, or a null argument, it stays empty, which updatePaymentMethod
        // tests with isEmpty.
        String giftCardAndPromoText = "";

        if (null != giftCardAndPromo) {
            if (null != giftCardAndPromo.getPromo()) {
                String displayString = giftCardAndPromo.getPromo().getBalance().getDisplayString();
                giftCardAndPromoText = String.format(mContext.getString(R.string.checkout_payment_method_promotional_template),
                        displayString);

                if (null != giftCardAndPromo.getGiftCard()) {
                    giftCardAndPromoText += mContext.getString(R.string.and);
                }
            }

            if (null != giftCardAndPromo.getGiftCard()) {
                giftCardAndPromoText += mContext.getString(R.string.checkout_payment_method_gift_card);
            }
        }

        return giftCardAndPromoText;
    }
}
