/*
 * Called with the id and type of the payment method chosen for update.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

import com.amazon.shoptv.model.checkout.PaymentType;

public interface PaymentMethodUpdateListener {

    void onUpdatePaymentMethodSelected(final String paymentMethodId, final PaymentType paymentType);

}
