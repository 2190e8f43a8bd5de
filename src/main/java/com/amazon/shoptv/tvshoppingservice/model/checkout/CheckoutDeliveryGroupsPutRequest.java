/*
 * Request carrying one delivery option id, set only through its constructor.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class CheckoutDeliveryGroupsPutRequest {

    private String deliveryOptionId;
}
