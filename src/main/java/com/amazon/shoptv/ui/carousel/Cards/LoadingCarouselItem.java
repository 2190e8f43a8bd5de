package com.amazon.shoptv.ui.carousel.Cards;

/**
 * Placeholder carousel item for a card UI that indicates a carousel is loading assets.
 */
public class LoadingCarouselItem extends AbstractCarouselItem {

}
