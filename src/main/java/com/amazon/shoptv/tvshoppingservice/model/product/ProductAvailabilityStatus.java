package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.AllArgsConstructor;

/*
    The availability information of the availability condition specific to an offer.
    The return value can be IN_STOCK, IN_STOCK_SCARCE, OUT_OF_STOCK, and PREORDER.
*/
@AllArgsConstructor
public enum ProductAvailabilityStatus {
    IN_STOCK("IN_STOCK"),
    IN_STOCK_SCARCE("IN_STOCK_SCARCE"),
    OUT_OF_STOCK("OUT_OF_STOCK"),
    PREORDER("PREORDER");

    /**
     * Each value equals its constant's name. No getter is declared, so only the enum itself reads
     * it.
     */
    private final String value;
}
