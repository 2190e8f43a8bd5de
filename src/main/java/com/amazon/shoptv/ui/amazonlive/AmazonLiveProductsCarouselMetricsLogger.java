/*
 * Watches selection changes in a horizontal product carousel and, once the selection has rested
 * for 2000 ms, records one metric naming the product identifiers judged to be on screen. Each new
 * selection cancels the pending timer task and schedules a replacement from newInstance, which
 * shares the set of identifiers counted by the previous run, so items still in view after the next
 * rest are not logged twice. Hiding cancels the pending task and empties that set, and showing
 * reschedules a copy of the last task. The task estimates the visible range from the selected
 * card's left edge, the item width and the grid's horizontal margin, then splits the identifiers
 * into custom tiles and other products. release stops the single Timer they all share.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.metrics.NexusActionMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import lombok.NoArgsConstructor;

/**
 * Records which products are viewed on the Amazon Live video cards. Logs are emitted if the user
 * pauses scrolling for more than 2 seconds
 */
@NoArgsConstructor
public class AmazonLiveProductsCarouselMetricsLogger extends OnChildViewHolderSelectedListener implements ApplicationComponent {
    /**
     * Set only by the injection call in the three-argument constructor, and then handed to every
     * task through a weak reference.
     */
    @Inject
    NexusMetricsLogger mNexusMetricsLogger;

    /**
     * One Timer thread runs every task for this logger, and once release cancels it no further
     * task can be scheduled on it.
     */
    private Timer mTimer = new Timer();
    /**
     * Most recent task, whether pending or already run, and null until the first valid selection;
     * onCarouselHide and onCarouselShow both do nothing while it is null.
     */
    private RecordAsinsMetricTask mRecordAsinsTask;
    /**
     * Gates scheduling on selection; onCarouselHide clears it and onCarouselShow sets it, but both
     * do so only once a task exists.
     */
    private boolean isProductsVisible = true;
    private AmazonLiveProductsListRow mAmazonLiveProductsListRow;
    private int mCarouselItemWidth;
    private String mRefMarker;

    public AmazonLiveProductsCarouselMetricsLogger(final AmazonLiveProductsListRow amazonLiveProductsListRow,
                                                   final int carouselItemWidth,
                                                   final String refMarker) {
        mAmazonLiveProductsListRow = amazonLiveProductsListRow;
        mCarouselItemWidth = carouselItemWidth;
        mRefMarker = refMarker;
        DaggerComponentUtil.getApplicationComponent().inject(this);
    }

    @Override
    public void onChildViewHolderSelected(final RecyclerView parent,
                                          final RecyclerView.ViewHolder child,
                                          final int position,
                                          final int subposition) {
        // A negative position gives no card to measure, so nothing is cancelled or scheduled.
        if (position < 0) {
            return;
        }

        // Cancelling restarts the 2000 ms wait, so a metric is recorded only after the selection
        // stops moving; a TimerTask can be scheduled only once, which is why a fresh instance is
        // built each time.
        if (mRecordAsinsTask != null) {
            mRecordAsinsTask.cancel();
            // Keeps the logger, carousel, row and ref marker and shares the exclusion set; only
            // the selected card and position change.
            mRecordAsinsTask = mRecordAsinsTask.newInstance(new WeakReference<>(child.itemView), position);
        } else {
            // Every collaborator is held weakly, so a pending task does not keep the views, the
            // row or the logger reachable after they are gone.
            mRecordAsinsTask = new RecordAsinsMetricTask(new WeakReference<>(mNexusMetricsLogger),
                                                         new WeakReference<>(child.itemView),
                                                         new WeakReference<>(parent),
                                                         new WeakReference<>(mAmazonLiveProductsListRow),
                                                         mRefMarker,
                                                         position,
                                                         mCarouselItemWidth);
        }

        // While hidden, the task is still built so that onCarouselShow can copy it, but it is not
        // scheduled.
        if (isProductsVisible) {
            mTimer.schedule(mRecordAsinsTask, 2000);
        }
    }

    /**
     * Clearing the set means every identifier in view is logged again after the carousel is shown.
     */
    public void onCarouselHide() {
        if (mRecordAsinsTask != null) {
            mRecordAsinsTask.cancel();
            mRecordAsinsTask.clearLoggedSet();
            isProductsVisible = false;
        }
    }

    /**
     * Discards any pending task; from then on the Timer accepts no more schedule calls.
     */
    public void release() {
        mTimer.cancel();
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so a clone is scheduled instead; the clone
     * starts with an empty exclusion set, so everything in view is logged after 2000 ms.
     */
    public void onCarouselShow() {
        if (mRecordAsinsTask != null) {
            mRecordAsinsTask.cancel();
            mRecordAsinsTask = mRecordAsinsTask.clone();
            mTimer.schedule(mRecordAsinsTask, 2000);
            isProductsVisible = true;
        }
    }

    /**
     * Runs once on the Timer thread, using the selected card and position captured when it was
     * built, and reads their current layout at run time.
     */
    public static class RecordAsinsMetricTask extends TimerTask implements Cloneable {
        private final WeakReference<NexusMetricsLogger> mNexusMetricsLogger;
        private final WeakReference<View> mSelectedCard;
        private final WeakReference<RecyclerView> mCarousel;
        private final WeakReference<AmazonLiveProductsListRow> mProductsListRow;
        private final String mRefMarker;
        private final int mPosition;
        private final int mCarouselItemWidth;
        /**
         * Identifiers counted by the previous run; newInstance passes this same set object on to
         * the next task, and clearing and refilling it are synchronized on it.
         */
        private HashSet<String> mExcludeFromLoggingSet = new HashSet<>();

        public RecordAsinsMetricTask(final WeakReference<NexusMetricsLogger> nexusMetricsLogger,
                                     final WeakReference<View> selectedCard,
                                     final WeakReference<RecyclerView> carousel,
                                     final WeakReference<AmazonLiveProductsListRow> productsListRow,
                                     final String refMarker,
                                     final int position,
                                     final int carouselItemWidth) {
            mNexusMetricsLogger = nexusMetricsLogger;
            mSelectedCard = selectedCard;
            mCarousel = carousel;
            mProductsListRow = productsListRow;
            mRefMarker = refMarker;
            mPosition = position;
            mCarouselItemWidth = carouselItemWidth;
        }

        @Override
        public void run() {
            // If any referent has been collected, the run ends without logging and without
            // touching the exclusion set.
            if (mSelectedCard.get() == null || mCarousel.get() == null || mProductsListRow.get() == null
                    || mNexusMetricsLogger.get() == null) {
                return;
            }

            // currentList collects every identifier in range so the exclusion set can be
            // refreshed, while the other two lists take only identifiers that the previous run did
            // not count.
            List<String> currentList = new ArrayList<>();
            List<String> asinIdsList = new ArrayList<>();
            List<String> customTileList = new ArrayList<>();

            ArrayObjectAdapter arrayObjectAdapter = mProductsListRow.get().getArrayObjectAdapter();

            // Both ends come from the card's left edge as it is when the task runs, not when the
            // selection happened.
            final int firstCardEndPosition = findLastCardPosition(mSelectedCard.get().getLeft(),
                                                                  mPosition,
                                                                  mCarousel.get());
            int firstCardPosition = findFirstCardPosition(mSelectedCard.get().getLeft(),
                                                          mPosition,
                                                          mCarousel.get());

            // Walks from the first position to the end position inclusive, but never past the
            // adapter's size; for example, with first 3, end 6 and size 5 it visits 3 and 4.
            while  (firstCardPosition < arrayObjectAdapter.size()) {
                String identifier = mProductsListRow.get().getIdentifier(firstCardPosition);
                currentList.add(identifier);
                if (!mExcludeFromLoggingSet.contains(identifier)) {
                    if (mProductsListRow.get().isCustomTileId(identifier)) {
                        customTileList.add(identifier);
                    } else {
                        asinIdsList.add(identifier);
                    }
                }
                if (firstCardPosition == firstCardEndPosition) {
                    break;
                }
                firstCardPosition++;
            }

            // No metric is recorded when every identifier in view was already counted by the
            // previous run.
            if (!asinIdsList.isEmpty() || !customTileList.isEmpty()) {
                // The broadcast's live flag picks one of two video type labels.
                final String videoType = mProductsListRow.get().getBroadcast().isLive()
                        ? "amazonlive"
                        : "amazonliveVOD";

                final NexusMetric nexusMetric = new NexusMetric(NexusActionMetricType.AMAZON_LIVE_ASINS_VIEWED);
                // Each list is joined with commas, for example "A,B", and an attribute is added
                // only when its list is non-empty.
                if (!asinIdsList.isEmpty()) {
                    nexusMetric.addAttributeAllowNull("asinList", TextUtils.join(",", asinIdsList));
                }
                if (!customTileList.isEmpty()) {
                    nexusMetric.addAttributeAllowNull("customTileList", TextUtils.join(",", customTileList));
                }

                nexusMetric.addAttributeAllowNull("channelId", mProductsListRow.get().getBroadcast().getChannelId());
                nexusMetric.addAttributeAllowNull("broadcastId", mProductsListRow.get().getBroadcast().getBroadcastId());
                nexusMetric.addAttributeAllowNull("VideoType", videoType);
                // The ref marker is left out when null, while the other attributes are added even
                // if null.
                nexusMetric.addAttributeIfNotNull("refMarker", mRefMarker);

                mNexusMetricsLogger.get().recordNexusMetric(nexusMetric);
            }
            // Replaces the set instead of extending it, so an identifier that leaves the view and
            // comes back across two rests is logged again.
            synchronized (mExcludeFromLoggingSet) {
                mExcludeFromLoggingSet.clear();
                mExcludeFromLoggingSet.addAll(currentList);
            }
        }

        /**
         * Same references, marker and position as this task, but a new empty exclusion set, unlike
         * newInstance.
         */
        @Override
        public RecordAsinsMetricTask clone() {
            return new RecordAsinsMetricTask(mNexusMetricsLogger,
                    mSelectedCard,
                    mCarousel,
                    mProductsListRow,
                    mRefMarker,
                    mPosition,
                    mCarouselItemWidth);
        }

        public void clearLoggedSet() {
            synchronized (mExcludeFromLoggingSet) {
                mExcludeFromLoggingSet.clear();
            }
        }

        /**
         * The new task shares this task's exclusion set object, so that set carries over from run
         * to run.
         */
        public RecordAsinsMetricTask newInstance(final WeakReference<View> selectedCard, final int position) {
            RecordAsinsMetricTask recordAsinsMetricTask = new RecordAsinsMetricTask(mNexusMetricsLogger,
                                                                                    selectedCard,
                                                                                    mCarousel,
                                                                                    mProductsListRow,
                                                                                    mRefMarker,
                                                                                    position,
                                                                                    mCarouselItemWidth);
            recordAsinsMetricTask.mExcludeFromLoggingSet = this.mExcludeFromLoggingSet;
            return recordAsinsMetricTask;
        }

        // The calculation for the first card to log requires 3 conditions to be met:
        // 1. If no scrolling has occurred, default to the position attribute passed to the class instance.
        // 2. If scrolling has occurred, the card left value provides a rough estimate of the first card that's displayed
        //    The values are rounded down to the nearest integer using int division
        // 3. If scrolling has occurred, the remaining card visible value (card left value minus multiplying by the
        //    estimated cards number), is used to determine if the estimate is off by one.
        private int findFirstCardPosition(int cardLeft, int position, RecyclerView carousel) {
            // At position 0 the selected card is the first card, so no estimate is needed.
            if (position == 0) {
                return position;
            }

            // Each card takes its width plus the margin. Example: item 200, margin 20, position 5,
            // cardLeft 650 gives 650/220 = 2 and a remainder of 650 - 440 = 210; 210 - 20 = 190 >
            // 100, so it returns 5 - 2 - 1 = 2.
            final int viewMarginCoeff = mCarouselItemWidth + ((HorizontalGridView) carousel).getHorizontalMargin();
            final int estimateFirstCardPosition = cardLeft / viewMarginCoeff;
            final int firstCardPosition = position - estimateFirstCardPosition;
            final int firstCardPositionModulo = cardLeft - (estimateFirstCardPosition * viewMarginCoeff);
            final int fudgeFactor = ((HorizontalGridView) carousel).getHorizontalMargin();
            if (firstCardPositionModulo - fudgeFactor > mCarouselItemWidth /2) {
                return firstCardPosition - 1;
            } else {
                return firstCardPosition;
            }
        }

        // The calculation for the last card to log requires 2 steps:
        // 1. The last card position is estimated from the free space to the right of the selected card.
        //    The values are rounded down to the nearest integer using int division.
        // 2. The remaining card visible value (free space minus multiplied estimated cards), is used to determine
        //    if the estimate is off by one.
        private int findLastCardPosition(int cardLeft, int position, RecyclerView carousel) {
            final int viewMarginCoeff = mCarouselItemWidth + ((HorizontalGridView) carousel).getHorizontalMargin();
            // Example: carousel width 1000, item 200, margin 20, cardLeft 220. Free space 580 /
            // 220 gives 2. Remainder 580 - 2*220 = 140, and 140 - 20 > 100, so the result is
            // position + 3.
            final int lastCardAbsolutePosition =
                    (carousel.getWidth() - (mCarouselItemWidth + cardLeft)) / viewMarginCoeff;
            // Counts whole card slots that fit to the right of the selected card.
            final int lastCardPosition = position + lastCardAbsolutePosition;

            // Space left over after those whole slots, which may hold a partly visible card.
            final int lastCardModulo = carousel.getWidth() - (cardLeft + mCarouselItemWidth)
                    - (lastCardAbsolutePosition * viewMarginCoeff);
            final int fudgeFactor = ((HorizontalGridView) carousel).getHorizontalMargin();
            // The partial card counts when more than half an item width is visible once the margin
            // is taken off.
            if (lastCardModulo - fudgeFactor > mCarouselItemWidth /2) {
                return lastCardPosition + 1;
            } else {
                return lastCardPosition;
            }
        }
    }
}
