package com.amazon.shoptv.ui.carousel.Cards;

import lombok.EqualsAndHashCode;

/**
 * This is the base class for display and model data of an item shown in a carousel.
 */
@EqualsAndHashCode
public abstract class AbstractCarouselItem {

    /**
     * Lombok's equals and hashCode include both position and ASIN. The same ASIN at two positions
     * is therefore unequal.
     */
    private int mCarouselPosition;

    private String mAsin;

    public int getCarouselPosition() {
        return mCarouselPosition;
    }

    public void setCarouselPosition(int carouselPosition) {
        mCarouselPosition = carouselPosition;
    }

    public String getAsin() {
        return mAsin;
    }

    public void setAsin(String asin) {
        mAsin = asin;
    }
}
