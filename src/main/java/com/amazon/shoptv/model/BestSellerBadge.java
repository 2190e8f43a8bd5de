/*
 * Copies the display string and category from the service SDK badge of the same name; a null SDK
 * badge makes the constructor throw.
 */
package com.amazon.shoptv.model;

import lombok.Getter;

/**
 * Model class for Best Seller Badge
 */

public class BestSellerBadge {

    @Getter
    private String displayString;

    @Getter
    private String category;

    public BestSellerBadge(com.amazon.shoptv.tvshoppingservice.model.product.BestSellerBadge sdkBestSellerBadge) {
        this.displayString = sdkBestSellerBadge.getDisplayString();
        this.category = sdkBestSellerBadge.getCategory();
    }

}
