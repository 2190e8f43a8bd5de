/*
 * Copies the three unit-price strings from the service's PricePerUnit into a local model that can
 * only be read.
 */
package com.amazon.shoptv.model;

import lombok.Getter;

@Getter
public class PricePerUnit {
    private String unitPrice;
    private String baseValue;
    private String baseUnit;

    /**
     * The service object must not be null; its strings are copied as they are, with no parsing or
     * formatting.
     */
    public PricePerUnit(com.amazon.shoptv.tvshoppingservice.model.product.PricePerUnit genPricePerUnit) {
        unitPrice = genPricePerUnit.getUnitPrice();
        baseValue = genPricePerUnit.getBaseValue();
        baseUnit = genPricePerUnit.getBaseUnit();
    }
}
