/*
 * Request holding the items for initiating a purchase, assigned through a setter.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import java.util.List;

import lombok.Setter;

@Setter
public class CheckoutPurchaseInitiateRequest {

    private List<CheckoutPurchaseInitiateItem> items;
}
