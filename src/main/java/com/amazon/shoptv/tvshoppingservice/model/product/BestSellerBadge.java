/*
 * Holds a best-seller badge's display text and its category, through getters.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;

/**
 * Best Seller Badge
 */
@Getter
public class BestSellerBadge {
    private String displayString;
    private String category;
}
