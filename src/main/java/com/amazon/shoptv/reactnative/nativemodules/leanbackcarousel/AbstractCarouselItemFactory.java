/*
 * Base for factories that turn one carousel item JSON object into an AbstractCarouselItem.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel;

import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;
import com.google.gson.JsonObject;

public abstract class AbstractCarouselItemFactory {

    /**
     * Protected, so subclasses can map an item's type field onto it.
     */
    protected enum ItemType {
        PRODUCT,
        IMAGE,
        VIDEO,
        UNKNOWN
    }

    public abstract AbstractCarouselItem getItem(JsonObject itemJson);
}
