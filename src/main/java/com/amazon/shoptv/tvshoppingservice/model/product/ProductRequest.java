/*
 * Holds an ASIN and a getDeals flag; Lombok exposes the flag as isGetDeals().
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public class ProductRequest {
    private String asin;
    private boolean getDeals;
}
