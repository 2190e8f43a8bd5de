/*
 * Carousel entry for a single product, identified by its ASIN.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import lombok.Getter;

@Getter
public class ProductCarouselItem extends CarouselItem {
    private String asin;
}
