/*
 * Carousel entry that links to a URL, with an image, title, button text and integration ASINs.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import java.util.List;

import lombok.Getter;

@Getter
public class CustomCarouselItem extends CarouselItem {
    private List<String> integrationAsins;
    private String url;
    private String imageUrl;
    private String title;
    private String actionButtonText;
}
