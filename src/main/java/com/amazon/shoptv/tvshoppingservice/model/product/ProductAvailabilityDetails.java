/*
 * Combines an availability condition and a stock-status enum with primary and secondary display
 * messages.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;

@Getter
public class ProductAvailabilityDetails {
    private ProductAvailabilityCondition availabilityCondition;
    private ProductAvailabilityStatus status;
    private String primaryMessage;
    private String secondaryMessage;
}
