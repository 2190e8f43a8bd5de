/*
 * Item view that stores its select and dim amounts and fades itself by the dim amount through the
 * view alpha; the select amount is only stored, and mode changes are ignored.
 */
package com.amazon.tv.carousel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amazon.tv.carousel.adapter.CarouselAdapter1DMode;

/**
 * Layout-based carousel item view: a dimmed item fades out, to at most 70%.
 */
public class CarouselItemView extends FrameLayout implements ICarouselItemView {
    private float mSelectedAmount;
    private float mDimmedAmount;

    public CarouselItemView(Context context) {
        super(context);
    }

    public CarouselItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean setSelectAmount(float selectedAmount) {
        // The amount is stored even when equal; the result only tells the caller whether it
        // differed.
        final boolean changed = selectedAmount != mSelectedAmount;
        mSelectedAmount = selectedAmount;
        return changed;
    }

    @Override
    public boolean setDimmedAmount(float dimmedAmount) {
        if (dimmedAmount == mDimmedAmount) {
            return false;
        }
        mDimmedAmount = dimmedAmount;
        // Alpha falls linearly: dim 0 gives 1, dim 0.5 gives 0.65, dim 1 gives 0.3.
        setAlpha(1f - 0.7f * dimmedAmount);
        return true;
    }

    @Override
    public float getDimmedAmount() {
        return mDimmedAmount;
    }

    @Override
    public void setMode(CarouselAdapter1DMode mode) {
    }
}
