/*
 * Mutable request built through setters: a payment method id, a card expiry, and flags for using
 * gift card and promo balance.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import lombok.Setter;

@Setter
public class CheckoutPaymentMethodsPutRequest {

    private CreditOrDebitCardExpiry creditOrDebitCardExpiry;

    private String paymentMethodId;

    private boolean useGiftCardBalance;

    private boolean usePromoBalance;
}
