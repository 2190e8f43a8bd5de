/*
 * Request carrying one claim code to redeem as a gift card or promotion.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class RedeemGiftCardOrPromoRequest {

    private String claimCode;
}
