package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;

/**
 * Badge on a product
 */
@Getter
public class Badge {
    /**
     * Neither field has a setter or constructor here, so both start null.
     */
    private String type;
    private String imageUrl;
}
