/*
 * States whether shipping is free and gives the shipping cost as text.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;

@Getter
public class ShippingDetails {
    private boolean freeShipping;
    private String shippingCost;
}
