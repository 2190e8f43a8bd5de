/*
 * Base for adapters of a single-row carousel whose item views implement ICarouselItemView. On each
 * item setup it turns the carousel's select and focus amounts into dim and select levels on the
 * item view, sets the view's mode, and then passes the event on to the base class listeners.
 * setMode chooses between ONE_D, where this class applies dimming, and TWO_D, where it does not.
 */
package com.amazon.tv.carousel.adapter;

import android.view.View;

import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.carousel.view.ICarouselItemView;
import com.amazon.tv.sics.ImageManager;
import com.amazon.tv.util.ObjectCallback;

public abstract class CarouselAdapter1D<ViewType extends ICarouselItemView> extends CarouselAdapter {

    /**
     * True only in ONE_D mode; setMode keeps it in step with mMode.
     */
    private boolean mEnableDimming = true;

    public ImageManager mImageManager = null;

    protected CarouselAdapter1DMode mMode = CarouselAdapter1DMode.ONE_D;

    /**
     * Creates a carousel adapter without an image manager.
     */
    public CarouselAdapter1D() {
    }

    /**
     * Creates a carousel adapter that uses the given image manager.
     */
    public CarouselAdapter1D(ImageManager imageManager) {
        mImageManager = imageManager;
    }

    /**
     * Returns the image manager, or null if none was given
     */
    public final ImageManager getImageManager() {
        return mImageManager;
    }

    @SuppressWarnings({"unchecked", "UnusedParameters"}) //suppress the warning about ViewType unchecked
    @Override
    public final void onCarouselItemSetup(final CarouselView<?> carouselView, final View view, final int position,
                                          final float selectAmount, final float focusAmount) {
        final ViewType itemView = (ViewType) view;
        if (itemView != null) {
            if (mEnableDimming) {
                // Dimming is how much more focused than selected the item is, for example focus 1
                // and select 0.25 give 0.75, a fully selected item gives 0, and results below 0
                // are clamped.
                final float dimmedAmount = Math.max(0, focusAmount - selectAmount);
                itemView.setDimmedAmount(dimmedAmount);
            }
            // Selected only to the extent that focus and selection overlap: focus 1 with select 1
            // gives 1, focus 1 with select 0.5 gives 0.5, and focus 0.5 with select 0.5 clamps to
            // 0.
            final float itemSelectAmount = Math.max(0, focusAmount + selectAmount - 1);
            itemView.setSelectAmount(itemSelectAmount);

            itemView.setMode(mMode);
        }

        super.onCarouselItemSetup(carouselView, view, position, selectAmount, focusAmount);
    }

    /**
     * Runs the callback at once on the calling thread; nothing is stored for later.
     */
    public static void setOnStackDataLoadedCallback(final ObjectCallback<Void> onStackDataLoadedCallback) {
        if (onStackDataLoadedCallback != null) {
            onStackDataLoadedCallback.onCallback();
        }
    }

    public final void setMode(final CarouselAdapter1DMode mode) {
        // Enum values other than ONE_D and TWO_D leave the dimming flag as it was but still become
        // the current mode.
        switch (mode)
        {
            case ONE_D:
                mEnableDimming = true;
                break;
            case TWO_D:
                mEnableDimming = false;
                break;
            default:
                break;
        }

        mMode = mode;
    }

}
