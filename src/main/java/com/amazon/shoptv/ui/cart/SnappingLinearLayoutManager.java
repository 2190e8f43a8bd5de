/*
 * Linear layout manager whose smooth scrolls bring the target item to the centre of the list at a
 * fixed density-scaled speed. smoothScrollToPosition builds a new inner scroller for each request,
 * which takes its direction from this layout manager, its speed from a dp constant and its end
 * point from a centring rule.
 */
package com.amazon.shoptv.ui.cart;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class SnappingLinearLayoutManager extends LinearLayoutManager {
    private final static float CART_ANIMATION_DURATION_IN_DIP = 4.5f;

    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super (context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return SnappingLinearLayoutManager.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Returns milliseconds per pixel. At a density of 2.0, 4.5 dp is 9 px, so each pixel
            // takes 1/9 ms and a 900 px scroll lasts about 100 ms.
            return 1f / TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, CART_ANIMATION_DURATION_IN_DIP, displayMetrics);
        }

        // Scrolls so that the center of the view lines up with the center of the box.
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // The snap preference is ignored. Example: a box from 0 to 1000 and a view from 1200
            // to 1400 give 500 minus 1300, so the view moves by -800 and its centre lands at 500.
            return (boxStart + (boxEnd - boxStart) / 2) -
                    (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
