/*
 * Runs the product carousel row of the full-screen live video overlay, whose extra work applies
 * only to the row whose id is 2. When that row is bound or attached, it styles the grid and keeps
 * it hidden until products arrive. It wires the broadcast event producer to a
 * ShowcaseProductManager, which marks the showcased card activated and moves grid selection to it
 * after a delay. It also starts the product and deal-reveal updaters. mShowcaseFocusManager,
 * mRowView and mLastUpdatedHighlightedItemId are shared between bind, attach and the adapter
 * observer. The host must call onPause, onResume and onDestroy to stop, restart and clear the
 * updaters.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter;
import com.amazon.shoptv.ui.minidetailpage.MiniDetailPageActivity;
import com.amazon.shoptv.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import lombok.AllArgsConstructor;

public class AmazonLiveListRowPresenter extends AbstractListRowPresenter {
    private static final String TAG = AmazonLiveListRowPresenter.class.getName();

    /**
     * Keeps one card activated at a time and holds at most one pending focus move,
     * mPendingFocusAsinTask, run later on mTimer.
     */
    private static class ShowcaseProductManager {
        private final HorizontalGridView mGridView;
        /**
         * A Timer runs its tasks on one background thread, and once release() cancels it, it
         * cannot schedule again. Callers therefore replace the whole manager rather than reuse a
         * released one.
         */
        private Timer mTimer = new Timer();
        private final ArrayObjectAdapter mArrayObjectAdapter;
        private FocusItemTask mPendingFocusAsinTask = null;
        /**
         * -1 means no card has been showcased yet, so there is nothing to deactivate.
         */
        private int mCurrentShowcaseIndex = -1;

        @AllArgsConstructor
        private static class FocusItemTask extends TimerTask implements Cloneable {
            private HorizontalGridView mGridView;
            private int mCardToFocusIndex;

            public int getIndexToFocus() {
                return mCardToFocusIndex;
            }

            public void run() {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> {
                    mGridView.setSelectedPositionSmooth(mCardToFocusIndex);
                });
            }

            @Override
            public FocusItemTask clone() {
                return new FocusItemTask(mGridView, mCardToFocusIndex);
            }
        }

        public ShowcaseProductManager(final HorizontalGridView gridView, final ArrayObjectAdapter arrayObjectAdapter) {
            this.mGridView = gridView;
            this.mArrayObjectAdapter = arrayObjectAdapter;
        }

        private void release() {
            mTimer.cancel();
        }

        /**
         * Pushes a still-pending focus move back to 3000 ms from now. cancel() returns true only
         * if the task had not yet run, so a move that already happened is not repeated. For
         * example, a scroll 400 ms after a showcase event delays the jump until about 3400 ms.
         */
        public void delayFocus() {
            if (mPendingFocusAsinTask != null && mPendingFocusAsinTask.cancel()) {
                mPendingFocusAsinTask = mPendingFocusAsinTask.clone();
                mTimer.schedule(mPendingFocusAsinTask, 3000);
            }
        }

        /**
         * Schedules only the grid selection, 500 ms later. It does not change any item's activated
         * state.
         */
        public void reShowCardAfterClaim(int index) {
            mPendingFocusAsinTask = new FocusItemTask(mGridView, index);
            mTimer.schedule(mPendingFocusAsinTask, 500);
        }

        /**
         * Ignores a repeat of the current index and any negative index. Otherwise it deactivates
         * the old card, activates the new one, and schedules a 500 ms focus move. No move is
         * scheduled when the first item is an AmazonLiveInaudibleCarouselItem or a pending task
         * already targets the same index.
         */
        public void showcaseCardAt(int index) {
            if (index != mCurrentShowcaseIndex && index > -1) {
                if (mCurrentShowcaseIndex != -1 &&
                        mCurrentShowcaseIndex < mArrayObjectAdapter.size()) {
                    final AbstractAmazonLiveCarouselItem oldSelectedItem = (AbstractAmazonLiveCarouselItem) mArrayObjectAdapter.get(mCurrentShowcaseIndex);
                    oldSelectedItem.setActivated(false);
                    try {
                        // Replacing an item with itself makes the adapter notify its observers, so
                        // the card rebinds and shows the new activated state. An
                        // IndexOutOfBoundsException from a concurrent change is ignored.
                        mArrayObjectAdapter.replace(mCurrentShowcaseIndex, oldSelectedItem);
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
                if (index < mArrayObjectAdapter.size()) {
                    final AbstractAmazonLiveCarouselItem selectedItem = (AbstractAmazonLiveCarouselItem) mArrayObjectAdapter.get(index);
                    selectedItem.setActivated(true);
                    try {
                        mArrayObjectAdapter.replace(index, selectedItem);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    // Updated only once the index is known to be in range. An out-of-range index
                    // leaves the previous showcase index in place.
                    mCurrentShowcaseIndex = index;
                    if ((mArrayObjectAdapter.size() > 0 ?
                            !(mArrayObjectAdapter.get(0) instanceof AmazonLiveInaudibleCarouselItem) :
                            true) &&
                            (mPendingFocusAsinTask == null ||
                                    mPendingFocusAsinTask.getIndexToFocus() != index)) {
                        if (mPendingFocusAsinTask != null) {
                            // Cancelling before replacing keeps at most one focus move queued on
                            // the timer.
                            mPendingFocusAsinTask.cancel();
                        }
                        mPendingFocusAsinTask = new FocusItemTask(mGridView, index);
                        mTimer.schedule(mPendingFocusAsinTask, 500);
                    }
                } else {
                    Log.w(TAG, "AutoFocus out of bounds");
                }
            }
        }
    }

    private final AmazonLiveFullScreenVideoOverlayCarousel mCarousel;
    private HorizontalGridView mRowView;
    private BroadcastEventProducer mBroadcastEventProducer;
    private final int mAnimationDurationMS;
    private final int mSlowerAnimationDurationMS;
    private final int mProductCarouselItemHeight;
    private final int mProductCarouselItemWidth;
    private final int mCarouselContainerHeight;
    private Context mContext;
    private ShowcaseProductManager mShowcaseFocusManager;
    private String mRefMarker;
    private String mLastUpdatedHighlightedItemId;
    private AmazonLiveRowProductUpdater mProductsUpdater;
    private DealRevealUpdater mDealRevealUpdater;
    /**
     * Grid position saved when the row loses selection and restored when it regains it.
     */
    private int mSelectedIndex = 0;
    private AmazonLiveProductsCarouselMetricsLogger mProductCarouselMetricsLogger;
    /**
     * Kept together with mProductsDataObserver so a rebind can unregister the old observer before
     * registering a new one.
     */
    private RecyclerView.Adapter<?> mObservedBridgeAdapter;
    private RecyclerView.AdapterDataObserver mProductsDataObserver;

    public AmazonLiveListRowPresenter(int carouselItemWidth, int carouselItemHeight, int rowHeight,
        BroadcastEventProducer broadcastEventProducer, String refMarker,
        AmazonLiveFullScreenVideoOverlayCarousel amazonLiveFullScreenVideoOverlayCarousel) {
        super(1, amazonLiveFullScreenVideoOverlayCarousel,
                amazonLiveFullScreenVideoOverlayCarousel.getActivity()
        );

        mBroadcastEventProducer = broadcastEventProducer;
        mCarousel = amazonLiveFullScreenVideoOverlayCarousel;
        mAnimationDurationMS = mCarousel.getResources().getInteger(
                R.integer.amazon_live_product_carousel_alpha_focused_anim_duration_ms);
        mSlowerAnimationDurationMS = mCarousel.getResources().getInteger(
                R.integer.amazon_live_product_carousel_alpha_unfocused_anim_duration_ms);
        mProductCarouselItemHeight = carouselItemHeight;
        mProductCarouselItemWidth = carouselItemWidth;
        mRefMarker = refMarker;
        mCarouselContainerHeight = rowHeight;
        mContext = amazonLiveFullScreenVideoOverlayCarousel.getActivity();
        // Activation is driven by setActivated calls in ShowcaseProductManager rather than by
        // leanback's own selection sync.
        setShadowEnabled(false);
        setSelectEffectEnabled(false);
        setSyncActivatePolicy(ListRowPresenter.SYNC_ACTIVATED_CUSTOM);
        enableChildRoundedCorners(true);
    }

    /**
     * Selecting row 2 logs the carousel as shown, and selecting row 0 logs it as hidden. Any row
     * change then restores or saves the product grid's position. A select level of 0 keeps the row
     * from dimming.
     */
    @Override
    protected void onRowViewSelected(final RowPresenter.ViewHolder holder, boolean selected) {
        if (holder.getRow() != null && holder.getRow().getId() == 2L) {
            if (selected) {
                if (mProductCarouselMetricsLogger != null) {
                    mProductCarouselMetricsLogger.onCarouselShow();
                }
            }
        } else if (holder.getRow() != null && holder.getRow().getId() == 0L) {
            if (selected && mProductCarouselMetricsLogger != null) {
                mProductCarouselMetricsLogger.onCarouselHide();
            }
        }
        if (mRowView != null) {
            if (selected) {
                mRowView.setSelectedPositionSmooth(mSelectedIndex);
            } else {
                mSelectedIndex = mRowView.getSelectedPosition();
            }
        }
        setSelectLevel(holder, 0.f);
    }

    @Override
    protected void onBindRowViewHolder(final RowPresenter.ViewHolder holder, final Object item) {
        super.onBindRowViewHolder(holder, item);

        // Only the products row is restyled. Other rows keep the superclass binding.
        if (((ListRow) item).getId() == 2L) {
            final ListRowPresenter.ViewHolder listRowViewHolder = (ListRowPresenter.ViewHolder) holder;
            final View rowContainerView = (View) (((ListRowPresenter.ViewHolder) holder).view).getParent();
            mRowView = listRowViewHolder.getGridView();

            // Both-edge window alignment with zero percent offsets pins the selected card at the
            // fixed left spacing from the dimension resource.
            mRowView.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_BOTH_EDGE);
            mRowView.setWindowAlignmentOffset(mCarousel.getResources()
                    .getDimensionPixelSize(R.dimen.amazon_live_carousel_spacing_left));
            mRowView.setWindowAlignmentOffsetPercent(0.f);
            mRowView.setItemAlignmentOffsetPercent(0.f);
            mRowView.setItemAlignmentOffset(0);

            final ViewGroup rowContentView = (ViewGroup) ((ListRowPresenter.ViewHolder) holder).view;

            mRowView.setRowHeight(mCarouselContainerHeight);
            mRowView.setGravity(Gravity.TOP);

            rowContentView.setClipToPadding(false);

            rowContainerView.setBackground(mCarousel.getResources()
                    .getDrawable(R.drawable.amazon_live_product_carousel_bottom_gradient));

            rowContentView.setAlpha(1.f);

            holder.getHeaderViewHolder().view.setVisibility(View.GONE);

            setupAsinShowcase((AmazonLiveProductsListRow) item, mRowView);

            // Without this, each rebind would add another observer, and every insertion would fade
            // in and restart the showcase more than once.
            if (mObservedBridgeAdapter != null && mProductsDataObserver != null) {
                mObservedBridgeAdapter.unregisterAdapterDataObserver(mProductsDataObserver);
            }
            mObservedBridgeAdapter = ((ListRowPresenter.ViewHolder) holder).getBridgeAdapter();
            mProductsDataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);

                    ViewUtils.fadeInView(rowContainerView, mAnimationDurationMS, 0);

                    AmazonLiveProductsListRow productsListRow = (AmazonLiveProductsListRow) item;

                    // After a promo code claim, re-focus the last clicked card instead of
                    // setting up the showcase again
                    if (productsListRow.getBroadcast().isJustClaimedPromoCode()) {
                        productsListRow.getBroadcast().setJustClaimedPromoCode(false);
                        if (mShowcaseFocusManager != null) {
                            mShowcaseFocusManager.release();
                        }
                        mShowcaseFocusManager = new ShowcaseProductManager(mRowView, productsListRow.getArrayObjectAdapter());
                        mShowcaseFocusManager.reShowCardAfterClaim(productsListRow.getLastClickedIndex());
                    } else {
                        setupAsinShowcase(productsListRow, mRowView);
                    }
                }
            };
            mObservedBridgeAdapter.registerAdapterDataObserver(mProductsDataObserver);


            // Stays hidden until the observer's first insertion fades it in.
            rowContainerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onRowViewAttachedToWindow(RowPresenter.ViewHolder holder) {
        super.onRowViewAttachedToWindow(holder);
        // Attaching row 2 makes it the carousel's selected row, rebuilds the showcase on this
        // holder's grid and restarts the updaters.
        if (holder.getRow() instanceof AmazonLiveProductsListRow) {
            AmazonLiveProductsListRow row = (AmazonLiveProductsListRow) holder.getRow();
            if (row.getId() == 2L) {
                mCarousel.selectRowSmooth(row);
                setupAsinShowcase(row, ((ListRowPresenter.ViewHolder) holder).getGridView());
                initLiveRowProductUpdater(row);
            }
        }
    }

    private void initLiveRowProductUpdater(AmazonLiveProductsListRow row) {
        // Cleared so a highlight from an earlier row is not replayed by the next
        // setupAsinShowcase.
        mLastUpdatedHighlightedItemId = null;

        if (mProductsUpdater != null) {
            mProductsUpdater.stop();
            mProductsUpdater = null;
        }

        initLiveRowDealRevealUpdater(row);
        // With an ID3 producer, the producer gets weak references to the row and this presenter,
        // and no product updater is created. mProductsUpdater then stays null, so onPause and
        // onResume skip it. Other producers get a fresh updater seeded with the current
        // promo-claim count.
        if(mBroadcastEventProducer instanceof  ID3BroadcastEventProducer) {
            ((ID3BroadcastEventProducer) mBroadcastEventProducer).setProductsListRow(new WeakReference<>(row));
            ((ID3BroadcastEventProducer) mBroadcastEventProducer).setListRowPresenter(new WeakReference<AmazonLiveListRowPresenter>(this));
        }

        else {
        mProductsUpdater = new AmazonLiveRowProductUpdater(row, row.getBroadcast(), mCarousel.getActivity(), mDealRevealUpdater);
        int numPromoCodeClaimed = MiniDetailPageActivity.getNumPromoCodeCalimed();
        mProductsUpdater.setNumPromoCodeClaimed(numPromoCodeClaimed);
        mProductsUpdater.start();
    }
    }

    private void initLiveRowDealRevealUpdater(AmazonLiveProductsListRow row) {
        // Stopping the old updater first keeps only one deal-reveal updater running.
        if (mDealRevealUpdater != null) {
            mDealRevealUpdater.stop();
        }
        mDealRevealUpdater = new DealRevealUpdater(row);
        mDealRevealUpdater.start();
    }

    /**
     * Stops each piece without discarding it, so onResume can restart the same producer and
     * updaters.
     */
    public void onPause() {
        if (mBroadcastEventProducer != null) {
            mBroadcastEventProducer.stop();
        }

        if (mProductsUpdater != null) {
            mProductsUpdater.stop();
        }

        if (mDealRevealUpdater != null) {
            mDealRevealUpdater.stop();
        }
    }

    public void onDestroy() {
        if (mProductsUpdater != null) {
            mProductsUpdater.clearContext();
        }
        mLastUpdatedHighlightedItemId = null;
    }

    public void onResume() {
        if (mBroadcastEventProducer != null) {
            mBroadcastEventProducer.start();
        }

        if (mProductsUpdater != null) {
            mProductsUpdater.start();
        }

        if (mDealRevealUpdater != null) {
            mDealRevealUpdater.start();
        }
    }

    /**
     * The new producer is used by later lifecycle calls and showcase setups. The updaters are
     * rebuilt for the given row right away.
     */
    public void swapBroadcastEventProducer(BroadcastEventProducer broadcastEventProducer, AmazonLiveProductsListRow row) {
        mBroadcastEventProducer = broadcastEventProducer;
        initLiveRowProductUpdater(row);
    }


    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        final ListRowPresenter.ViewHolder holder =
                (ListRowPresenter.ViewHolder) super.createRowViewHolder(parent);

        // Any card selection past the first pauses the overlay's auto-hide, pushes a pending
        // showcase jump back 3 s and records the farthest position reached. Selecting position 0
        // does nothing here.
        mCarousel.setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (holder.getGridView().getSelectedPosition() > 0) {
                if (mShowcaseFocusManager != null) {
                    // Stopping the auto-hide and then delaying
                    // the navigation to a carousel card following scroll
                    mCarousel.stopAutoHide();
                    mShowcaseFocusManager.delayFocus();
                }

                recordFarthestItemSelectedInRowMetric((Row) row, holder.getGridView().getSelectedPosition());
            }
        });

        return holder;
    }

    private void setupAsinShowcase(final AmazonLiveProductsListRow row, final HorizontalGridView gridView) {
        // Does nothing unless the row, its broadcast and a producer all exist.
        if (row != null && row.getBroadcast() != null && mBroadcastEventProducer != null) {
            // The producer is stopped while its listener and the focus manager are swapped, so no
            // event reaches a released manager.
            mBroadcastEventProducer.stop();

            if (mShowcaseFocusManager != null) {
                mShowcaseFocusManager.release();
            }
            mShowcaseFocusManager = new ShowcaseProductManager(gridView, row.getArrayObjectAdapter());
            // The item id is always remembered, but the card is showcased only while the overlay
            // is resumed, visible and has products. The id is mapped to an ASIN and then to an
            // adapter index.
            final BroadcastEventProducer.ShowcaseItemEventListener listener = itemId -> {
                mLastUpdatedHighlightedItemId = itemId;
                if (mCarousel.isResumed() && mCarousel.isVisible() && row.getArrayObjectAdapter() != null &&
                        row.getArrayObjectAdapter().size() > 0) {
                    final String asin = row.getProductIdToAsinMap().get(itemId);
                    final int index = row.getIndex(asin);
                    mShowcaseFocusManager.showcaseCardAt(index);
                    Log.v(TAG, itemId + " | " + asin + " | " + index);
                }
            };
            mBroadcastEventProducer.setListener(listener);

            mBroadcastEventProducer.start();

            if (mProductCarouselMetricsLogger != null) {
                mProductCarouselMetricsLogger.release();
            }
            // The old logger is released and replaced because the grid holds only one
            // child-selected listener.
            mProductCarouselMetricsLogger = new AmazonLiveProductsCarouselMetricsLogger(row, mProductCarouselItemWidth, mRefMarker);
            gridView.setOnChildViewHolderSelectedListener(mProductCarouselMetricsLogger);

            // Replays the last known showcased item at once instead of waiting for the next
            // broadcast event.
            if (mLastUpdatedHighlightedItemId != null) {
                listener.onNewShowcasedAsin(mLastUpdatedHighlightedItemId);
            }
        }
    }

    public void toggleFullScreen(boolean isFullScreen) {
        if (mRowView == null) {
            return;
        }

        if (isFullScreen) {
            // Full screen drops half the space above the card. For example, a container of 300 and
            // a card of 200 give 200 + (300 − 200) / 2 = 250. Integer division truncates, so a
            // container of 301 also gives 250.
            int rowViewHeight = mProductCarouselItemHeight + (mCarouselContainerHeight - mProductCarouselItemHeight) / 2;
            mRowView.setRowHeight(rowViewHeight);
        } else {
            mRowView.setRowHeight(mCarouselContainerHeight);
        }
    }
}
