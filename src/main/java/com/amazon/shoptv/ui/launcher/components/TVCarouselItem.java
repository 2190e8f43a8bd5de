package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;

/**
 * Represents an item in the TVCarousel
 */
public interface TVCarouselItem {

    /**
     * Returns the Asin of the Item
     * @return ASIN
     */
    public String getAsin();
    /**
    * get the SICS URL for this tile.
    *
    * @return the SICS URL for the given tile.
    */
    public String getCarouselImageUrl(Context context);


}
