/*
 * Horizontal carousel whose constructors only pass TRUE to CarouselView, where the vertical
 * CarouselView2D passes FALSE.
 */
package com.amazon.tv.carousel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.amazon.tv.carousel.CarouselView;

/**
 * A horizontal carousel.
 */
public class CarouselView1D<ViewType extends View> extends CarouselView<ViewType> {
    public CarouselView1D(Context context, AttributeSet attrs) {
        // Chains with defStyle 0, so both constructors reach the same super call.
        this(context, attrs, 0);
    }

    public CarouselView1D(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, Boolean.TRUE);
    }
}
