package com.amazon.tv.carousel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal carousel that pages its items in around the visible ones: a number of buffer
 * items beyond each edge, and at least a number of items from the start.
 */
public class PagingCarouselView<ViewType extends View> extends CarouselView1D<ViewType> {
    public PagingCarouselView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagingCarouselView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNumBufferImages(int numBufferImages) {
        setNumBufferItems(numBufferImages);
    }

    public void setMinimumConsecutiveImages(int minimumConsecutiveImages) {
        setMinimumItems(minimumConsecutiveImages);
    }
}
