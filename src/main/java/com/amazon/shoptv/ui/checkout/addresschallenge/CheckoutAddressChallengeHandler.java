/*
 * Runs the card address challenge. start shows the dialog for the card and registers this handler
 * as its listener. onUserInput dismisses the dialog, shows a loading overlay and sends the typed
 * number, the card id and the current checkout model to the checkout service. On success the
 * stored model is replaced by the returned one and the success listener gets the card id. On error
 * the overlay is hidden and an error dialog offers a retry that calls start again. The model,
 * error service, ingress manager and success listener come from setters, which must be called
 * before the customer submits a number.
 */
package com.amazon.shoptv.ui.checkout.addresschallenge;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.amazon.shoptv.model.checkout.CheckoutModel;
import com.amazon.shoptv.model.checkout.CreditOrDebitCard;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.checkout.interfaces.AddressChallengeSuccessListener;
import com.amazon.shoptv.ui.checkout.interfaces.AddressChallengeUpdateListener;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutLoadingOverlayProvider;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutModelUpdateListener;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.util.CheckoutUtils;

/**
 * Checkout Address Challenge Handler.
 */
public class CheckoutAddressChallengeHandler implements AddressChallengeUpdateListener {

    /**
     * Dialog from the latest start call. onUserInput dismisses this instance.
     */
    private AddressChallengeDialogFragment mAddressChallengeDialogFragment;
    private AddressChallengeSuccessListener mAddressChallengeSuccessListener;
    private IngressManager mIngressManager;
    private ErrorDisplayService mErrorDisplayService;
    private CheckoutModelUpdateListener mCheckoutModelUpdateListener;
    private TVSSCheckoutService mCheckoutService;
    private FragmentManager mFragmentManager;
    private CheckoutModel mCheckoutModel;
    /**
     * Card under challenge. Its id goes to the service and later to the success listener.
     */
    private CreditOrDebitCard mCreditOrDebitCard;
    private Context mContext;
    private CheckoutLoadingOverlayProvider mLoadingOverlayProvider;

    /**
     * Takes the dependencies needed to show the dialog and make the request. The remaining
     * collaborators arrive through setters.
     */
    public CheckoutAddressChallengeHandler(TVSSCheckoutService checkoutService,
                                           CreditOrDebitCard creditOrDebitCard,
                                           FragmentManager fragmentManager,
                                           Context context,
                                           CheckoutLoadingOverlayProvider loadingOverlayProvider) {
        mCheckoutService = checkoutService;
        mFragmentManager = fragmentManager;
        mCreditOrDebitCard = creditOrDebitCard;
        mContext = context;
        mLoadingOverlayProvider = loadingOverlayProvider;
    }

    public void start() {
        // Without a card, no dialog is shown and no listener is ever called.
        if (mCreditOrDebitCard == null) return;

        // Each call builds a new fragment, so a retry opens with an empty number field.
        mAddressChallengeDialogFragment = AddressChallengeDialogFragment.newInstance(mCreditOrDebitCard);
        mAddressChallengeDialogFragment.setAddressChallengeUpdateListener(this);
        mAddressChallengeDialogFragment.show(mFragmentManager, AddressChallengeDialogFragment.TAG);
    }

    public void setCheckoutModel(CheckoutModel checkoutModel) {
        this.mCheckoutModel = checkoutModel;
    }

    public void setCheckoutModelUpdateListener(CheckoutModelUpdateListener checkoutModelUpdateListener) {
        this.mCheckoutModelUpdateListener = checkoutModelUpdateListener;
    }

    public void setErrorDisplayService(ErrorDisplayService errorDisplayService) {
        this.mErrorDisplayService = errorDisplayService;
    }

    public void setIngressManager(IngressManager ingressManager) {
        this.mIngressManager = ingressManager;
    }

    public void setAddressChallengeSuccessListener(AddressChallengeSuccessListener addressChallengeSuccessListener) {
        mAddressChallengeSuccessListener = addressChallengeSuccessListener;
    }

    // Implements AddressChallengeUpdateListener
    @Override
    public void onUserInput(String creditCardNumber) {

        // The dialog is closed before the request starts. If the request fails, a retry reopens
        // the challenge through start rather than reusing this dialog.
        mAddressChallengeDialogFragment.dismiss();
        mLoadingOverlayProvider.showLoadingOverlay();
        // The request carries the current checkout model and the card id along with the raw number
        // the customer typed.
        mCheckoutService.paymentMethodsChallenge(mCheckoutModel, mCreditOrDebitCard.getCardId(),
                creditCardNumber, new Callback<CheckoutModel>() {
            @Override
            public void onSuccess(CheckoutModel data) {
                // Keeps the returned model so later requests in this handler use the updated
                // checkout state.
                mCheckoutModel = data;
                notifyAddressChallengeCompleted();
            }

            @Override
            public void onError(Exception exception) {
                mLoadingOverlayProvider.hideLoadingOverlay();
                // Builds the customer error from the current model's checkout items and the
                // exception, and shows it with a retry option.
                mErrorDisplayService.showErrorMessageDialog(
                        CheckoutUtils.createCustomerError(mContext, mCheckoutModel.getCheckoutItems(),
                        CustomerErrorType.CS35, null, exception, mIngressManager),
                        new ErrorDialogCallback() {
                            @Override
                            public void onPositiveButtonClicked() {
                                // Retry starts over: a fresh dialog with the same card and this
                                // handler as its listener.
                                start();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }

            // A cancelled request only hides the overlay; no dialog is reopened and no listener is
            // told.
            @Override
            public void onCancel() {
                mLoadingOverlayProvider.hideLoadingOverlay();
            }
        });
    }

    /**
     * When the customer cancels the challenge dialog, this handler takes no further action.
     */
    @Override
    public void onCancel() {
    }

    /**
     * Reports success with the card id only. The updated model stays in this handler.
     */
    private void notifyAddressChallengeCompleted() {
        mAddressChallengeSuccessListener.onAddressChallengeSuccess(mCreditOrDebitCard.getCardId());
    }
}
