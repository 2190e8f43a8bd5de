/*
 * Single callback reporting that a sliding panel has finished its layout.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

public interface CheckoutSlidingPanelLayoutListener {

    void onLayoutComplete();

}
