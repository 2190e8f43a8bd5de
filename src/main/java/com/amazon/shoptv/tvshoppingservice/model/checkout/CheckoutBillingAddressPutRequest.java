/*
 * Request carrying the id of the billing address to select.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class CheckoutBillingAddressPutRequest {

    private String billingAddressId;
}
