/*
 * ImageView that keeps the height its superclass measured and replaces the width with height times
 * the aspect.
 */
package com.amazon.shoptv.ui.airstream;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose width follows its measured height by a fixed aspect (width / height).
 */
public class AspectLockedImageView extends ImageView {
    private float mAspect = 1.0f;

    public AspectLockedImageView(Context context) {
        super(context);
    }

    public AspectLockedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectLockedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAspect(float aspect) {
        // Only a changed aspect triggers a new layout pass.
        if (mAspect != aspect) {
            mAspect = aspect;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int height = getMeasuredHeight();
        // The width spec is ignored: height 300 with aspect 1.5 gives width 450, rounded to the
        // nearest pixel.
        setMeasuredDimension(Math.round(height * mAspect), height);
    }
}
