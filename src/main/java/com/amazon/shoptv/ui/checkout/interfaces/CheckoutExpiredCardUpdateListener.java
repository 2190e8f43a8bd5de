/*
 * Receives the card id and its new expiry once CheckoutExpiredCardHandler has accepted the chosen
 * date.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

import com.amazon.shoptv.model.checkout.PaymentMethodCardExpiry;

public interface CheckoutExpiredCardUpdateListener {

    void onExpiryDateSelected(final String cardId, final PaymentMethodCardExpiry paymentMethodCardExpiry);

}
