/*
 * One cart item to sign for purchase: id, ASIN, offer id and quantity, in constructor order.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class CheckoutPurchaseSignItem {

    private String id;

    private String asin;

    private String offerId;

    private int quantity;
}
