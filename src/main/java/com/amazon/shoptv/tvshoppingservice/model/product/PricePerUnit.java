/*
 * Unit price with its base value and unit, all kept as strings.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;

@Getter
public class PricePerUnit {
    private String unitPrice;
    private String baseValue;
    private String baseUnit;
}
