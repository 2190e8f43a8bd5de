/*
 * Pairs a basic product with its basic offer, both read through getters.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;

@Getter
public class BasicProductEntity {
    private BasicProduct basicProduct;
    private BasicOffer basicOffer;
}
