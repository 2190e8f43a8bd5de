/*
 * Request wrapping encrypted card data for a payment challenge.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class CheckoutPaymentChallengeRequest {

    private CheckoutEncryptedData encryptedData;
}
