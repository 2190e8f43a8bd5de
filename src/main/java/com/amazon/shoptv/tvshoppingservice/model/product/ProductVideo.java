/*
 * Pairs a product video URL with its image URL.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;

@Getter
public class ProductVideo {
    private String imageUrl;
    private String videoUrl;
}
