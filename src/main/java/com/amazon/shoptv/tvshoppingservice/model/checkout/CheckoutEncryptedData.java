/*
 * Holds an encrypted card number together with its encryptor host, both passed to the constructor.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class CheckoutEncryptedData {

    private String encryptedCreditCardNumber;

    private String encryptorHost;
}
