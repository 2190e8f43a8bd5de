/*
 * A carousel item with no data; it only declares a left or center alignment.
 */
package com.amazon.shoptv.ui.carousel.Cards;

public class MessageCarouselItem extends AbstractCarouselItem {
    public enum MessageAlignment {
        LEFT,
        CENTER
    }
}
