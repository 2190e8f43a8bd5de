/*
 * One selectable payment-method row in the checkout payment panel. The adapter creates it with
 * newInstance, fills it with setPaymentId, setPaymentType and updateBankOrCardDetails, and a click
 * reports the stored id and type to the PaymentMethodUpdateListener. Whether a click is reported
 * depends on the row's selected state and its gifting-restriction flag.
 */
package com.amazon.shoptv.ui.checkout.paymentpanel;

import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.checkout.PaymentType;
import com.amazon.shoptv.ui.checkout.components.CheckoutPanelItemViewHolder;
import com.amazon.shoptv.ui.checkout.components.CheckoutTwoLineLayout;
import com.amazon.shoptv.ui.checkout.interfaces.PaymentMethodUpdateListener;

public class CheckoutPaymentMethodsViewHolder extends CheckoutPanelItemViewHolder {

    private PaymentMethodUpdateListener mPaymentMethodUpdateListener;
    private String mPaymentId;
    private PaymentType mPaymentType;
    /**
     * Holds the onGiftingRestriction value from the last updateBankOrCardDetails call. It lets a
     * click through even when the row is already selected.
     */
    private boolean mHasRestriction = false;

    /**
     * The view comes from the shared CheckoutPanelItemViewHolder layout. This class only adds the
     * payment data and the click rule.
     */
    public static CheckoutPaymentMethodsViewHolder newInstance(final ViewGroup parent, final PaymentMethodUpdateListener listener) {
        View itemView = CheckoutPanelItemViewHolder.loadView(parent);
        return new CheckoutPaymentMethodsViewHolder(itemView, listener);
    }

    public CheckoutPaymentMethodsViewHolder(final View itemView, PaymentMethodUpdateListener listener) {
        super(itemView);
        mPaymentMethodUpdateListener = listener;

        // Payment rows always use both lines of the two-line layout: the subtitle on top and the
        // title below.
        setTextPosition(CheckoutTwoLineLayout.TextPosition.SHOW_BOTH_TEXT_VIEWS);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                itemClicked();
            }
        });
    }

    public void setPaymentId(String id) {
        this.mPaymentId = id;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.mPaymentType = paymentType;
    }

    /**
     * The title goes to the bottom line and the subtitle to the top line. The selected state is
     * set first, so a click on this row is judged against it.
     */
    public void updateBankOrCardDetails(String title, String subtitle, boolean isSelected, boolean onGiftingRestriction) {
        setSelected(isSelected);
        this.mHasRestriction = onGiftingRestriction;

        setBottomText(title);
        setTopText(subtitle);
        // Only restricted rows set an icon here, as a focused and a normal warning drawable.
        if (onGiftingRestriction) {
            setIcon(R.drawable.warning_icon_focused, R.drawable.warning_icon_normal);
        }
    }

    private void itemClicked() {
        // A click is reported only if the row is not selected, or if it is restricted. For
        // example, a selected row without a restriction ignores clicks, but a selected restricted
        // row still reports the click.
        if (!isSelected() || mHasRestriction) {
            mPaymentMethodUpdateListener.onUpdatePaymentMethodSelected(mPaymentId, mPaymentType);
        }
    }
}
