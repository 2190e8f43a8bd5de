package com.amazon.tv.carousel;

import android.view.View;

import com.amazon.tv.carousel.adapter.CarouselAdapter;
import com.amazon.tv.util.Releasable;

import java.util.Queue;

/**
 * Implements all of the physical layout logic not dealing with calculating position data.
 * The position data itself is managed by the CarouselView.
 */
final class CarouselItem implements Releasable {
    final CarouselView<?> mCarousel;
    private final CarouselAdapter mAdapter;
    private final float mSelectedScale;
    private final float mUnselectedScale;
    View mView;

    // locations (in pixels) where the view is aligned along the selected axis
    float mU0;
    private float mU1;
    
    // locations (in pixels) where the view lies along the unselected axis
    float mV0; 
    float mV1;

    // scale and fixed points used to calculate the final location of the view based on the carousel selection
    float mScale;
    private float mScaleOrigin;

    float mPivotX;
    float mPivotY;
    
    // the amount by which this item will shift away from the selected item
    float mSelectAmount;
    
    // flag indicating a layout request is pendng
    boolean mLayoutView;
    
    // flag indicating the view has been resized since the last layout request
    private boolean mComputedSizes;
    
    // extra spacing created by the view being bigger or smaller than the nominal size
    float mSpacing;

    public CarouselItem(final CarouselView<?> carousel, final CarouselAdapter adapter, float selectedScale, float unselectedScale) {
        mCarousel = carousel;
        mAdapter = adapter;
        mSelectedScale = selectedScale;
        mUnselectedScale = unselectedScale;
		mU0 = 0.0f;
		mU1 = 0.0f;
		mV0 = 0.0f;
		mV1 = 0.0f;
		mScale = 1.0f;
		mScaleOrigin = 0.0f;
		mPivotX = 0.0f;
		mPivotY = 0.0f;
		mSelectAmount = 0.0f;
		mView = null;
		mLayoutView = false;
		mComputedSizes = false;
		mSpacing = 0.0f;
    }

    /**
     * Reuses mView if it exists. Otherwise it asks the adapter for a view, offering at most one
     * recycled view from the queue.
     */
    public final View createView(int index, final Queue<View> recycleQueue, boolean isSelected, float offset, float snapOffset) {
        boolean layoutPass = false;
        View recycledView;
        if (mView == null) {
            if ( recycleQueue == null ) {
                recycledView = null;
            } else {
                recycledView = recycleQueue.poll();
            }

            mView = mAdapter.getView(index, recycledView, mCarousel);
			mCarousel.setRtlLayoutDirection(mView);
            // If the adapter built a new view, the polled view was not used and goes back into the
            // queue.
            if ( recycledView != null && mView != recycledView ) {
                recycleQueue.add(recycledView);
            }

            mLayoutView = true;
        }

        /*
         * Re-measure when the sizes haven't been computed yet or the view requested a layout.
         */
        if ( !mComputedSizes || mView.isLayoutRequested() ) {
            mComputedSizes = true;
            // Measure in the unselected, fully focused state first
            mAdapter.onCarouselItemSetup(mCarousel, mView, index, 0, 1.0f);

	        mCarousel.measureChild(mView);

			// Calculate the extra spacing between items introduced because the views may be larger or smaller than the nominal size
			float maxScaledUSize = getScaledSize(mSelectedScale);
			float minScaledUSize = getScaledSize(mUnselectedScale);
	        // Half the size difference: a 200 px view with 20 px padding at scales 1.2 and 1.0
	        // gives (216 - 180) * 0.5 = 18.
	        mSpacing = 0.5f * (maxScaledUSize - minScaledUSize);

            // Measuring already used offset 0 and snapOffset 1.0, so a request in that same state
            // skips the second setup and measure.
            if ( offset == 0 && snapOffset == 1.0f ) {
                layoutPass = true;
            }
        }

        mSelectAmount = offset;

        mView.setSelected(isSelected);
        mView.setActivated(mCarousel.isActivated());

        if (!layoutPass) {
            mAdapter.onCarouselItemSetup(mCarousel, mView, index, offset, snapOffset);
            mCarousel.measureChild(mView);
        }

        // Request a layout if the measured size differs from the laid-out size.
        mLayoutView = mLayoutView
                || Math.abs(getMeasuredUSize() - (mU1 - mU0)) > 0.001f
                || Math.abs((mView != null ? (mCarousel.isHorizontal() ? mView.getMeasuredHeight() : mView.getMeasuredWidth()) : 0) - (mV1 - mV0)) > 0.001f;

        return mView;
    }

    public final void updateView(int index) {
        if (mView != null) {
            mAdapter.onCarouselItemUpdate(mCarousel, mView, index);
            // Forces a re-measure on the next createView.
            mComputedSizes = false;
        }
    }

    public final void detachView(Queue<View> recycleQueue) {
        if (mView != null) {
            // The view is released before it is queued for reuse and before the adapter hears of
            // the detach. mView is cleared last, so createView fetches a view again.
            mCarousel.removeViewInLayout(mView);
            release();
            if ( recycleQueue != null ) {
                recycleQueue.add(mView);
            }
            mAdapter.onCarouselItemViewDetached(mCarousel, mView);
            mView = null;
        }

        // Zero extents make the next size comparison request a layout.
        positionView(0, 0, 0, 0);
        mSelectAmount = 0;
    }

    @Override
    public final void release() {
        if (mView != null && Releasable.class.isAssignableFrom(mView.getClass())) {
            ((Releasable) mView).release();
        }
    }

    public final void positionView(float u0, float u1, float v0, float v1) {
        mU0 = u0;
        mU1 = u1;
        mV0 = v0;
        mV1 = v1;
    }

    public final void shiftView(float u) {
        mU0 += u;
        mU1 += u;
    }

    public final void scaleView(float scale, float pivotU, float pivotV) {
        mScale = scale;
        mScaleOrigin = pivotU;

        // Requires mView to be set. Fractional pivots become pixels: pivotU 0.5 on a 300 px wide
        // horizontal item gives mPivotX 150.
        int width = mView.getMeasuredWidth();
        int height = mView.getMeasuredHeight();

	    if (mCarousel.isHorizontal()) {
			mPivotX = mScaleOrigin * width;
			mPivotY = pivotV * height;
	    } else {
		    mPivotX = pivotV * width;
		    mPivotY = mScaleOrigin * height;
	    }
    }

    public final int getMeasuredUSize() {
        return mView != null ?
                (mCarousel.isHorizontal() ? mView.getMeasuredWidth() : mView.getMeasuredHeight()) :
                0;
    }

	/**
	 * Get the scaled size of this view.  It is important to scale the entire sizes, including padding, so that
	 * The transforms are linear.  This allows us to scale an object and then shift it by the amount of movement in the
	 * coordinate space we are working in.
     */
	public final float getScaledSize(float scale) {
		return getMeasuredUSize() * scale - scale * mCarousel.getPaddingU(mCarousel.getChildPadding());
	}

	public final float getScaledSize() {
		return getScaledSize(mScale);
	}

	/** Get the start of this view.  Added for clarity */
	public final float getU0() {
		// With U0 0, U1 100, origin 0.5 and scale 0.8, the start moves in by 100 * 0.5 * 0.2 = 10,
		// plus the scaled leading padding.
		return mU0 + (mU1 - mU0) * mScaleOrigin * (1.f - mScale) + getPadding0();
	}

	/** Get the end of this view.  Added for clarity */
	public final float getU1() {
		// The end moves in by the remaining (1 - origin) share; in the same example this is 100 *
		// 0.5 * 0.2 = 10.
		return mU1 - (mU1 - mU0) * (1.f - mScaleOrigin) * (1.f - mScale) - getPadding1();
	}


	/** Get the center of the view after applying the padding and the scale */
	public final float getCenter() {
		float u0 = getU0();
		float u1 = getU1();
		return u0 + (u1 - u0) * 0.5f;
	}

	/** Get the first padding, and scale it by amount that the view is scaled */
	public final float getPadding0() {
		// Cannot scale a Rect by a float in Java, we do this manually
		return (mCarousel.isHorizontal() ? mCarousel.getChildPadding().left : mCarousel.getChildPadding().top)*mScale;
	}

	/** Get the last padding, and scale it by amount that the view is scaled */
	public final float getPadding1() {
		// Cannot scale a Rect by a float in Java, we do this manually
		return (mCarousel.isHorizontal() ? mCarousel.getChildPadding().right : mCarousel.getChildPadding().bottom)*mScale;
	}
}
