/*
 * Receives the dialog's chosen month, as 1 to 12, and the full calendar year.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

public interface CheckoutExpiredCardSelectionListener {
    void onExpiryDateSelected(final int month, final int year);
}
