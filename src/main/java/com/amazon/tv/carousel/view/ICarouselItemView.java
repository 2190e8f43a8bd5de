package com.amazon.tv.carousel.view;

import com.amazon.tv.carousel.adapter.CarouselAdapter1DMode;

/**
 * An item view of a carousel, told by its adapter how selected and how dimmed it is. The setters
 * return true when the view changed.
 */
public interface ICarouselItemView {
    boolean setSelectAmount(float selectedAmount);

    boolean setDimmedAmount(float dimmedAmount);

    float getDimmedAmount();

    void setMode(CarouselAdapter1DMode mode);
}
