package com.amazon.shoptv.ui.amazonlive.models;

import lombok.Getter;

/**
 * Model class that contains all information for a metadata carousel item.
 */
@Getter
public class MetadataCarouselItem {
    /**
     * Unique id for the carousel item.
     */
    String id;

    /**
     * Type of the carousel item.
     */
    String type;

    /**
     * Asin of the product.
     */
    String asin;
}
