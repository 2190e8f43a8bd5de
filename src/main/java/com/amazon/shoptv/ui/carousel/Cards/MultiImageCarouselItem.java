package com.amazon.shoptv.ui.carousel.Cards;

import java.util.List;

import lombok.Getter;

/**
 * This business model is used for rendering cards with multiple images with different layout.
 */
public class MultiImageCarouselItem extends ImageCarouselItem {

    /**
     * No constructor or setter here assigns these fields, so an item from the default constructor
     * returns null from each getter.
     */
    @Getter
    private String mTitle;

    @Getter
    private String mRefMarker;

    @Getter
    private List<MiniProductCarouselItem> mMiniProductCarouselItems;
}
