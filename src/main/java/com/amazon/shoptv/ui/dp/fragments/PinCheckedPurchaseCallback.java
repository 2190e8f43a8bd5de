package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.util.CallbackAction;
import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.view.CheckoutWebviewActivity;

/**
 * Callback implementation for when the pin is successfully entered
 */
final class PinCheckedPurchaseCallback implements CallbackAction {

    /**
     * The fragment supplies the activity for the launch and the error service for failures.
     */
    final DetailButtonsFragment fragment;
    /**
     * flag indicating that the selected button is one click
     */
    final boolean isOneClickButton;
    /**
     * ASIN for the product
     */
    final String asin;

    PinCheckedPurchaseCallback(DetailButtonsFragment fragment, boolean isOneClickButton, String asin) {
        this.fragment = fragment;
        this.isOneClickButton = isOneClickButton;
        this.asin = asin;
    }

    @Override
    public final void onSuccess() {
        // Opens the same page the button would have opened without PIN protection.
        if (isOneClickButton) {
            CheckoutWebviewActivity.showOneClickWebview(fragment.getActivity(), asin);
        } else {
            CheckoutWebviewActivity.showCheckoutWebview(fragment.getActivity(), asin);
        }
    }

    @Override
    public final void onCancel() {
        // do nothing
    }

    /**
     * The message takes the ASIN from the fragment's product at error time, not from the stored
     * asin.
     */
    @Override
    public final void onError(Exception error) {
        // Handle the error
        fragment.mErrorService.showError(ErrorType.CS14, error,
                "Unable to place oneClick order for the product with asin " +
                        fragment.mProduct.getAsin());
    }
}
