/*
 * Adapter for the list of rows in a 2D carousel, where each row is a CarouselRow2D that builds its
 * own inner 1D carousel view. add, insert and remove edit the row list and report the changed
 * index through notifyItemAdded and notifyItemRemoved, while clear informs only the first attached
 * CarouselView2D. On item setup the row at that position gets dim and select levels pushed into
 * every item view of its inner carousel, and its item spacing is blended between unselected and
 * selected values. showAllRows and hideAllRows record whether the rows are shown, which getView
 * passes to each row it creates, and selecting a row refreshes images in its neighbours.
 */
package com.amazon.tv.carousel.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.carousel.view.CarouselView2D;
import com.amazon.tv.carousel.view.ICarouselItemView;
import com.amazon.tv.uilibrary.R;
import com.amazon.tv.view.TombstoneView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class CarouselAdapter2D extends CarouselAdapter {

    // Spacing between unselected items, loaded lazily from resources
    private static float sUnselectedSpacing;

    private final List<CarouselRow2D> mCarouselRows = new ArrayList<>();

    /**
     * False until showAllRows; passed to createView so that rows built while shown call onShow on
     * their carousel.
     */
    private boolean mFragmentShown = false;

    @Override
    public final int getCount() {
        return mCarouselRows.size();
    }

    @Override
    public final CarouselRow2D getItem(final int position) {
        // Out-of-range positions give null, which getView and onCarouselItemSetup treat as no row.
        return position >= 0 && position < mCarouselRows.size() ?
                mCarouselRows.get(position) :
                null;
    }

    @Override
    public final long getItemId(final int position) {
        // Ids are plain positions, so a row's id changes after any insert or remove before it.
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        final CarouselRow2D row = getItem(position);
        // createView returns the row's cached container when it has one, ignoring convertView.
        return row == null ? null : row.createView(convertView, mFragmentShown);
    }

    public final void add(final CarouselRow2D row) {
        mCarouselRows.add(row);
        // The new row's index is the old count, for example the fourth row added goes to index 3.
        notifyItemAdded(getCount() - 1);
    }

    public final void insert(final int position, final CarouselRow2D row) {
        // List.add throws IndexOutOfBoundsException unless position is between 0 and the current
        // count inclusive.
        mCarouselRows.add(position, row);
        notifyItemAdded(position);
    }

    public final void remove(final CarouselRow2D row) {
        // indexOf matches with equals and takes the first match; a row that is absent gives -1,
        // and nothing is removed or notified.
        final int indexOf = mCarouselRows.indexOf(row);
        if (indexOf >= 0 && indexOf < mCarouselRows.size()) {
            mCarouselRows.remove(indexOf);
            notifyItemRemoved(indexOf);
        }
    }

    public final void clear() {
        mCarouselRows.clear();

        // Only the first attached view is told, and the cast requires it to be a CarouselView2D;
        // listeners get no removal events.
        final CarouselView2D carouselView = (CarouselView2D) getFirstCarousel();
        if (carouselView != null) {
            carouselView.onAdapterCleared();
        }
    }

    @Override
    public final void onCarouselItemSetup(final CarouselView<?> carouselView, final View view,
                                          final int position, final float selectAmount,
                                          final float focusAmount) {
        // Listeners run first, before the row's inner carousel is updated.
        super.onCarouselItemSetup(carouselView, view, position, selectAmount, focusAmount);

        final CarouselRow2D row = getItem(position);
        if (row != null) {
            // Same rule as the 1D adapter: focus 1 and select 0.25 dim by 0.75, and a fully
            // selected row is not dimmed.
            final float dimAmount = Math.max(0, focusAmount - selectAmount);
            if (row.mTombstoneController != null) {
                final CarouselRow2D.ITombstoneController tombstoneController = row.mTombstoneController;
                final View tombstoneView = row.mTombstoneView;
            }

            // Update each view dim level, via the decorated cover view dim level effect
            for (int i = 0, childCount = row.mCarousel.getChildCount(); i < childCount; ++i) {
                // Only children currently attached to the inner carousel are updated; items
                // without a child view get their levels at their own setup.
                final View child = row.mCarousel.getChildAt(i);
                if (child instanceof ICarouselItemView) {
                    final ICarouselItemView decoratedCoverView = (ICarouselItemView) child;
                    decoratedCoverView.setDimmedAmount(dimAmount);
                }
            }

            // Update each view select level, via the decorated cover view select level effect
            for (int i = 0, childCount = row.mCarousel.getChildCount(); i < childCount; ++i) {
                final View child = row.mCarousel.getChildAt(i);
                if (child instanceof ICarouselItemView) {
                    final ICarouselItemView decoratedCoverView = (ICarouselItemView) child;
                    // Gets the raw selectAmount, not the focus-combined level computed below.
                    decoratedCoverView.setSelectAmount(selectAmount);
                }
            }

            // If the tombstone is a TombstoneView, set up and play its animation
            if (row.mTombstoneView instanceof TombstoneView) {
                ((TombstoneView) row.mTombstoneView).setupAndPlayAnimation();
            }

            // Update the current spacing, to allow a smooth transition between the two spacing for
            // both the carousel row and the tombstone
            final float itemSelectAmount = Math.max(0, focusAmount + selectAmount - 1);

            final CarouselView carousel = row.mCarousel;

            // Zero means not loaded yet; the value is static, so it is read once, from the first
            // carousel's resources, and reused by every instance.
            if (sUnselectedSpacing == 0) {
                sUnselectedSpacing = carouselView.getResources().
                        getDimension(R.dimen.item_carousel_view_spacing);
            }

            // Calculate the current spacing between items
            final float currentSpacing = sUnselectedSpacing / carousel.getUnselectedItemScale()
                    * itemSelectAmount + sUnselectedSpacing * (1 - itemSelectAmount);
            // Blends the unselected spacing with that spacing divided by the unselected scale; for
            // example, with spacing 20 and scale 0.5, a level of 0 gives 20, 0.5 gives 30, and 1
            // gives 40.
            row.mCarousel.setSpacing(currentSpacing);
        }
    }

    public final void stopAnimations() {

        // Rows whose tombstone is not a TombstoneView, or which have none, are skipped.
        for (int i = 0, n = mCarouselRows.size(); i < n; i++) {
            final CarouselRow2D row = mCarouselRows.get(i);
            if (row.mTombstoneView instanceof TombstoneView) {
                ((TombstoneView) row.mTombstoneView).stopAnimation();
            }
        }
    }

    public final void showAllRows() {
        // The flag is set before the loop, so rows created later are also shown; rows whose view
        // has not yet been created are skipped, and the others are put in TWO_D mode, shown, and
        // reloaded in full.
        mFragmentShown = true;
        for (int i = 0, n = mCarouselRows.size(); i < n; i++) {
            final CarouselRow2D row = mCarouselRows.get(i);
            if (row.mCarousel != null) {
                row.mAdapter.setMode(CarouselAdapter1DMode.TWO_D);
                row.mCarousel.onShow();
                row.refreshImages(false);
            }
        }
    }

    public final void hideAllRows() {
        // Rows without a created carousel have nothing to hide and are skipped.
        mFragmentShown = false;
        for (int i = 0, n = mCarouselRows.size(); i < n; i++) {
            final CarouselRow2D row = mCarouselRows.get(i);
            if (row.mCarousel != null) {
                row.mCarousel.onHide();
            }
        }
    }

    @Override
    public final void onCarouselItemSelected(final CarouselView<?> carouselView, final View view,
                                             final int position) {
        super.onCarouselItemSelected(carouselView, view, position);

        // For position 2 this refreshes rows 1 and 3; at either end the missing neighbour is
        // skipped, and only images that are hidden are reloaded.
        for (final int offset : new int[] {-1, 1}) {
            if (position + offset >= 0 && position + offset < mCarouselRows.size()) {
                final CarouselRow2D carouselRow2D = mCarouselRows.get(position + offset);
                if (carouselRow2D.mCarousel != null) {
                    carouselRow2D.refreshImages(true);
                }
            }
        }
    }

    @Override
    public final void onCarouselItemViewDetached(final CarouselView<?> carouselView,
                                                 final View view) {
        super.onCarouselItemViewDetached(carouselView, view);

        // Detach the view from the carousel row
        final CarouselView2D carouselView2D = (CarouselView2D) getFirstCarousel();
        // The link is cleared only while recycling: the row stored in the view tag by createView
        // loses its container, so its next createView builds or reuses one again.
        if (carouselView2D.isRecycling()) {
            final CarouselRow2D row = (CarouselRow2D) view.getTag(R.id.carousel_row_2D_view_tag);
            row.mContainer = null;
            view.setTag(R.id.carousel_row_2D_view_tag, null);
        }
    }

}
