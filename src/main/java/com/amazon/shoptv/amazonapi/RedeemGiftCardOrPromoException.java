/*
 * Checked exception carrying the redemption error message from the API.
 */
package com.amazon.shoptv.amazonapi;

public class RedeemGiftCardOrPromoException extends Exception {
    public RedeemGiftCardOrPromoException(String message) {
        super(message);
    }
}
