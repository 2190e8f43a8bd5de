/*
 * Lets checkout code show and hide a loading overlay through whatever implements it.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

public interface CheckoutLoadingOverlayProvider {

    void showLoadingOverlay();
    void hideLoadingOverlay();

}
