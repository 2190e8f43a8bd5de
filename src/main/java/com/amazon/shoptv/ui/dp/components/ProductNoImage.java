package com.amazon.shoptv.ui.dp.components;

import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;

/**
 * Class to represent no images for the carousel.
 */
public class ProductNoImage extends AbstractCarouselItem {
}
