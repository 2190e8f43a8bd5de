/*
 * Carousel item built with null for both base constructor arguments; Lombok equality includes
 * superclass state.
 */
package com.amazon.shoptv.ui.amazonlive;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class AmazonLiveInaudibleCarouselItem extends AbstractAmazonLiveCarouselItem {
    protected AmazonLiveInaudibleCarouselItem() {
        super(null, null);
    }
}
