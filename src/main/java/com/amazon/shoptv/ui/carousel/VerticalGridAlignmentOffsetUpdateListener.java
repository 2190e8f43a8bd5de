package com.amazon.shoptv.ui.carousel;

import android.animation.ValueAnimator;
import android.support.v17.leanback.widget.VerticalGridView;

/**
 * Applies the animated value as the window alignment offset of a VerticalGridView.
 */
public class VerticalGridAlignmentOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private VerticalGridView mVerticalGridView;

    /**
     * Constructor.
     *
     * @param verticalGridView VerticalGridView to operate on.
     */
    public VerticalGridAlignmentOffsetUpdateListener(VerticalGridView verticalGridView) {
        mVerticalGridView = verticalGridView;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; float values
        // throw ClassCastException here.
        mVerticalGridView.setWindowAlignmentOffset((Integer)valueAnimator.getAnimatedValue());
    }
}
