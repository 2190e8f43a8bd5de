/*
 * A mini product item whose fields all start null or zero.
 */
package com.amazon.shoptv.ui.carousel.Cards;

public class ListCarouselItem extends MiniProductCarouselItem {

    protected ListCarouselItem() {
        super(null, null, null, null, null, null, 0, 0.0f, null, null);
    }
}
