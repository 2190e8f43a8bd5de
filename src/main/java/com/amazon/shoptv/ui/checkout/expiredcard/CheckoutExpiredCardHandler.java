/*
 * Drives the expired-card flow. start shows the update dialog for the card and registers this
 * handler as the dialog's selection listener. When the user picks a month and year, a month
 * earlier in the current year opens an error dialog, and its positive button calls start again;
 * any other date goes on to the update listener together with the card id. The checkout model,
 * error service and update listener come only through setters and are used directly, so they must
 * be set before a date arrives.
 */
package com.amazon.shoptv.ui.checkout.expiredcard;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.amazon.shoptv.model.checkout.CheckoutModel;
import com.amazon.shoptv.model.checkout.CreditOrDebitCard;
import com.amazon.shoptv.model.checkout.PaymentMethodCardExpiry;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutExpiredCardSelectionListener;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutExpiredCardUpdateListener;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.util.CheckoutUtils;

import java.util.Calendar;

public class CheckoutExpiredCardHandler implements CheckoutExpiredCardSelectionListener {

    private CreditOrDebitCard mCreditOrDebitCard;
    private FragmentManager mFragmentManager;
    private Context mContext;
    private CheckoutModel mCheckoutModel;
    private ErrorDisplayService mErrorDisplayService;
    private IngressManager mIngressManager;
    private CheckoutExpiredCardUpdateListener mCheckoutExpiredCardUpdateListener;

    public CheckoutExpiredCardHandler(final CreditOrDebitCard creditOrDebitCard, final FragmentManager supportFragmentManager,
                                      final Context context, final IngressManager ingressManager) {
        mCreditOrDebitCard = creditOrDebitCard;
        mFragmentManager = supportFragmentManager;
        mContext = context;
        mIngressManager = ingressManager;
    }

    /**
     * With no card, no dialog is shown and no selection can follow.
     */
    public void start() {
        if (mCreditOrDebitCard != null) {
            final CheckoutExpiredCardUpdateFragment checkoutExpiredCardUpdateFragment =
                    CheckoutExpiredCardUpdateFragment.newInstance(mCreditOrDebitCard);
            checkoutExpiredCardUpdateFragment.setCheckoutExpiredCardSelectionListener(this);
            checkoutExpiredCardUpdateFragment.show(mFragmentManager, CheckoutExpiredCardUpdateFragment.TAG);
        }
    }

    public void setCheckoutModel(final CheckoutModel checkoutModel) {
        mCheckoutModel = checkoutModel;
    }

    public void setErrorDisplayService(final ErrorDisplayService errorDisplayService) {
        mErrorDisplayService = errorDisplayService;
    }

    public void setCheckoutExpiredCardUpdateListener(final CheckoutExpiredCardUpdateListener checkoutExpiredCardUpdateListener) {
        mCheckoutExpiredCardUpdateListener = checkoutExpiredCardUpdateListener;
    }

    /**
     * The dialog sends months as 1 to 12, while Calendar months count from 0, hence the added 1.
     * For example, in May currentMonth is 5: picking March of this year (3 < 5) is rejected, but
     * May itself passes. Earlier years are not checked here, because the picker only offers the
     * current year onward.
     */
    @Override
    public void onExpiryDateSelected(final int month, final int year) {

        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        final int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

        if (year == currentYear && month < currentMonth) {
            showInvalidDialog(null);
            return;
        }

        final PaymentMethodCardExpiry paymentMethodCardExpiry = new PaymentMethodCardExpiry(month, year);
        mCheckoutExpiredCardUpdateListener.onExpiryDateSelected(mCreditOrDebitCard.getCardId(), paymentMethodCardExpiry);
    }

    /**
     * e may be null, as it is when a past date was picked. It is passed, with error type CS36 and
     * the checkout model's items, to CheckoutUtils.createCustomerError. The positive button
     * restarts the flow with a fresh dialog, while cancel does nothing, which ends the flow.
     */
    public void showInvalidDialog(final Exception e) {

        mErrorDisplayService.showErrorMessageDialog(CheckoutUtils.createCustomerError(mContext,
                mCheckoutModel.getCheckoutItems(),
                CustomerErrorType.CS36,
                null, e, mIngressManager), new ErrorDialogCallback() {
            @Override
            public void onPositiveButtonClicked() {
                start();
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
