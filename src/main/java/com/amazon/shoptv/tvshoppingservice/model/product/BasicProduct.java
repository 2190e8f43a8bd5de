/*
 * Core product data: ASIN, title, main and extra image URLs, videos, list and variation prices as
 * text, review count and a whole-number average rating, with getters only.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import java.util.List;

import lombok.Getter;

@Getter
public class BasicProduct {
    private String asin;
    private String title;
    private int customerReviewsCount;
    private String imageUrl;
    private List<String> productImageUrls;
    private List<ProductVideo> productVideos;
    private String listPrice;
    private String variationPriceRange;
    private int averageOverallRating;
}
