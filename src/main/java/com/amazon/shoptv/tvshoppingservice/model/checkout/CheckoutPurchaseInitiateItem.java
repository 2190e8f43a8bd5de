/*
 * One item to start a purchase with: ASIN, offer id, quantity and deal id, in constructor order.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class CheckoutPurchaseInitiateItem {

    private String asin;
    private String offerId;
    private int quantity;
    private String dealId;
}
