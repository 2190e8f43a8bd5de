package com.amazon.tv.carousel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.carousel.view.DecoratedCoverView;
import com.amazon.tv.carousel.view.PagingCarouselView;
import com.amazon.tv.uilibrary.R;

/**
 * A row of the 2D carousel, holding a 1D carousel and an optional tombstone view.
 */
@SuppressWarnings("UnusedDeclaration")
public class CarouselRow2D<T> {

    /**
     * Kept as a tag on the row container, so a recycled convertView brings back its carousel and
     * tombstone.
     */
    private static final class ViewHolder {
        public CarouselView<?> carousel;
        public View tombstone;

        private ViewHolder() {
        }
    }

    /**
     * Supplies the tombstone layout and data for a row.
     */
    public interface ITombstoneController<T> {

        int getTombstoneLayoutId();

        T getTombstoneData();

        String getDisplayTitle();

        void setupTombstoneLayout(final View tombstoneView, final int rowHeight);

        void updateTombstoneView(final View tombstoneView);

    }

    /**
     * Content size given to the carousel and to the tombstone layout in createView.
     */
    private final int mRowHeight;
    protected final Context mContext;
    public final CarouselAdapter1D<?> mAdapter;
    public final String mFragment1DId;
    public ITombstoneController<T> mTombstoneController;

    public View mContainer = null;
    public View mTombstoneView;
    public CarouselView<?> mCarousel = null;

    private boolean mKeepViews = true;

    public CarouselRow2D(final Context context, final CarouselAdapter1D<?> adapter,
                         final int rowHeight) {
        // No tombstone and no fragment id, and views are kept.
        this(context, adapter, null, rowHeight, null, true);
    }

    /**
     * The CarouselRow will automatically set the 1D adapter to TWO_D mode unless null.
     *
     * @param context  App/Activity Context
     * @param adapter  The 1D adapter to use for the row's carousel. May be null.
     * @param rowHeight The content size of the row's carousel
     */
    public CarouselRow2D(final Context context, final CarouselAdapter1D<?> adapter,
                         final ITombstoneController<T> tombstoneController,
                         final int rowHeight, final String fragment1DId,
                         final boolean keepViews) {
        mContext = context;
        mTombstoneController = tombstoneController;
        mAdapter = adapter;
        mFragment1DId = fragment1DId;
        mKeepViews = keepViews;
        mRowHeight = rowHeight;

        if (mAdapter != null)
            mAdapter.setMode(CarouselAdapter1DMode.TWO_D);
    }

    /**
     * Once built, the container is cached and returned as is. convertView and shown are ignored
     * until mContainer is cleared.
     */
    public final View createView(final View convertView, final boolean shown) {
        // Get the existing and tombstone state information
        if (mContainer != null) {
            return mContainer;
        }
        else {
            final boolean isTombstoneVisible = mTombstoneController != null;
            // -1 when there is no tombstone. It is only compared when a tombstone is visible.
            final int newTombstoneId = isTombstoneVisible ? mTombstoneController.getTombstoneLayoutId() : -1;

            final Object rowObject = convertView == null ? null : convertView.getTag(R.id.carousel_row_2d_holder_tag);
            // A convertView without a holder tag gets a fresh holder, whose null carousel forces a
            // reset.
            final ViewHolder holder = rowObject == null ? new ViewHolder() : (ViewHolder) rowObject;

            // Reset this row if the tombstone layout id has changed
            final boolean resetRow = holder.carousel == null ||
                    (isTombstoneVisible && holder.tombstone != null
                            && holder.tombstone.getId() != newTombstoneId);

            // Rebuild when there is no carousel, or when the reused tombstone's id differs from
            // the controller's layout id.
            if (resetRow) {
                // Create the new container view
                mContainer = LayoutInflater.from(mContext).inflate(R.layout.carousel_2d_row, null, false);
                // A fresh container is needed because a ViewStub can only be inflated once.
                holder.carousel = (CarouselView) mContainer.findViewById(R.id.paging_carousel_id);

                // Set this to null to force re-inflation of the stub
                holder.tombstone = null;
                mContainer.setTag(R.id.carousel_row_2d_holder_tag, holder);
            }
            else {
                mContainer = convertView;
            }

            // Update the selection offset
            int selectionOffset = isTombstoneVisible ?
                    mContext.getResources().getDimensionPixelOffset(R.dimen.item_carousel_view_spacing) : 0;
            // The offset equals the item spacing when a tombstone is shown, and 0 otherwise.
            holder.carousel.setSelectionOffset(selectionOffset);

            final boolean reusedStub = holder.tombstone != null;

            if (isTombstoneVisible) {
                if (!reusedStub) {
                    final ViewStub tombstoneStub = (ViewStub) mContainer.findViewById(R.id.stub_import);
                    tombstoneStub.setLayoutResource(newTombstoneId);
                    holder.tombstone = tombstoneStub.inflate();
                }
                else if (holder.tombstone.getVisibility() != View.VISIBLE) {
                    holder.tombstone.setVisibility(View.VISIBLE);
                }
            }
            else if (reusedStub) {
                // GONE rather than INVISIBLE, so a hidden tombstone takes no space.
                holder.tombstone.setVisibility(View.GONE);
            }

            // Lets CarouselAdapter2D find this row from the view when it is detached.
            mContainer.setTag(R.id.carousel_row_2D_view_tag, this);

            // Get the newly created views
            mCarousel = holder.carousel;
            mTombstoneView = holder.tombstone;

            // No images are buffered beyond the visible ones.
            if (mCarousel instanceof PagingCarouselView)
                ((PagingCarouselView) mCarousel).setNumBufferImages(0);

            // Set up the carousel
            mCarousel.setContentSize(mRowHeight);

            // The tombstone layout is set up before its contents are updated.
            if (mTombstoneController != null && mContainer != null)
                mTombstoneController.setupTombstoneLayout(mTombstoneView, mRowHeight);

            if (mTombstoneController != null && mContainer != null)
                mTombstoneController.updateTombstoneView(mTombstoneView);

            // Update the carousel properties
            mCarousel.setUnselectedItemScale(1.f);
            // Unselected items keep full size. CarouselAdapter2D reads this scale for its spacing.
            mCarousel.setKeepViews(mKeepViews);

            // Set the adapter
            mCarousel.setAdapter(mAdapter);

            // Show the carousel if the row is shown
            if (shown && !mCarousel.isShown())
                mCarousel.onShow();


            /*
             * Finally return the carousel view
             */
            return mContainer;
        }
    }

    /**
     * Refresh the images on the covers in the Carousel from the ImageManager
     *
     * @param ifHiddenOnly only bother refresh if the images are hidden
     */
    public final void refreshImages(final boolean ifHiddenOnly) {
        // Needs createView to have run, since mCarousel is null until then. CarouselAdapter2D
        // checks mCarousel before calling this.
        for (int i = 0, n = mCarousel.getChildCount(); i < n; i++) {
            final View child = mCarousel.getChildAt(i);
            if (child instanceof DecoratedCoverView) {
                ((DecoratedCoverView) child).refreshImages(ifHiddenOnly);
            }
        }

        // Notify list changed to cause the underlying views to reload
        if (!ifHiddenOnly)
            mCarousel.notifyListChanged();
    }

}
