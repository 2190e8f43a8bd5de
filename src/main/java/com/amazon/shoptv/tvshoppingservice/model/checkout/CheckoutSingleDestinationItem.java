/*
 * Names a single checkout destination by the id given to the constructor.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class CheckoutSingleDestinationItem {

    private String id;
}
