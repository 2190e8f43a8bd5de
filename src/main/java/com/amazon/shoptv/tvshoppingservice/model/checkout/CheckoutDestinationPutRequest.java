/*
 * Request wrapping a single destination item, which itself holds only an id.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class CheckoutDestinationPutRequest {

    private CheckoutSingleDestinationItem singleDestination;
}
