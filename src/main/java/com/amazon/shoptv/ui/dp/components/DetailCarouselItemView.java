/*
 * Carousel item view that records how selected it is and dims itself through alpha.
 * setDimmedAmount scales its input by 0.7, so a fully dimmed item keeps 30% opacity; it returns
 * true only when the stored value changes, and setSelectAmount always returns false. An item
 * counts as selected only at an amount of 1.0 or more.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.amazon.tv.carousel.adapter.CarouselAdapter1DMode;
import com.amazon.tv.carousel.view.ICarouselItemView;

public class DetailCarouselItemView extends LinearLayout implements ICarouselItemView {

    private float mSelectedAmount = 0;
    private float mDimmedAmount = 0;

    @Override
    public final boolean setSelectAmount(float selectedAmount) {
        mSelectedAmount = selectedAmount;
        return false;
    }

    @Override
    public final boolean setDimmedAmount(float dimmedAmount) {
        // For example, an input of 1.0 stores 0.7 and sets alpha to 0.3; repeating the same input
        // changes nothing and returns false.
        dimmedAmount = 0.7f * dimmedAmount;
        boolean updated;
        if (dimmedAmount != mDimmedAmount) {
            mDimmedAmount = dimmedAmount;
            setAlpha(1f - mDimmedAmount);
            updated = true;
        } else {
            updated = false;
        }
        return updated;
    }

    @Override
    public void setMode(CarouselAdapter1DMode mode) {

    }

    @Override
    public boolean isSelected() {
        return mSelectedAmount >= 1.0f;
    }

    @Override
    public float getDimmedAmount() {
        return mDimmedAmount;
    }

    public DetailCarouselItemView(Context context) {
        super(context);
    }

    public DetailCarouselItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailCarouselItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
