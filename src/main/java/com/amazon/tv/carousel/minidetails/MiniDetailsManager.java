/*
 * Drives the mini details panel from carousel events. Setup calls for each item decide when the
 * carousel's selected item has settled, record it as the selection and post a fade-in. The fade-in
 * asks the item to fill the container view mapped to its position, then fades that view to full
 * alpha or makes it visible, while a change of selection fades the old view out. Configured views
 * are cached by carousel position, and the cache, selection and transitions are reset when the
 * carousel or its items change. Key presses reach the shown view through the container, with
 * callbacks that dim or restore the keyed item's cover.
 */
package com.amazon.tv.carousel.minidetails;

import android.os.Handler;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import com.amazon.tv.LauncherLibrarySettings;
import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.carousel.adapter.CarouselAdapter;
import com.amazon.tv.carousel.adapter.CarouselListener;
import com.amazon.tv.carousel.view.DecoratedCoverView;
import com.amazon.tv.carousel.view.ICarouselItemView;
import com.amazon.tv.util.FrameTime;
import com.amazon.tv.util.Utils;
import com.amazon.tv.view.DynamicMiniDetailsView;
import com.amazon.tv.view.MiniDetailsView;

public class MiniDetailsManager<ViewType extends IMiniDetailsView> extends CarouselListener {

    private static final String TAG = MiniDetailsManager.class.getSimpleName();
    private String mStyle;
    /**
     * Bound to the item of the latest key press or selection and passed with key presses to the
     * views as their callback target.
     */
    protected final MiniDetailsListener mMiniDetailsListener = new MiniDetailsListener();
    private MiniDetailsContainer mMiniDetailsContainer = null;
    /**
     * Carousel position to the container view last configured successfully for it; a hit lets
     * configureMiniDetails skip reconfiguring, and entries go stale whenever positions shift.
     */
    private final SparseArray<View> mMiniDetailsViews = new SparseArray<View>(2);
    private final Transition mFadeInTransition = new Transition();
    private final Transition mFadeOutTransition = new Transition();
    private final Handler mHandler = new Handler();
    /**
     * -1 means no selection; always set together with mSelectedItem.
     */
    private int mSelectedPosition = -1;
    private IMiniDetailsProvider<ViewType> mSelectedItem = null;
    /**
     * Posted rather than called directly so the fade-in runs after the current setup pass returns.
     */
    private final Runnable mFadeInTask = new Runnable() {
        @Override
        public final void run() {
            fadeInSelectedItemMiniDetails();
        }
    };
    /**
     * Replays a fade-in that was requested before the container had its views.
     */
    private final MiniDetailsContainer.OnChildrenAttachedListener mOnMiniDetailsChildrenAttachedListener = new MiniDetailsContainer.OnChildrenAttachedListener() {
        @Override
        public final void onChildrenAttached() {
            if (mFadeInAnimationPending) {
                fadeInSelectedItemMiniDetails();
            }
        }
    };
    /**
     * True while a fade-in still waits for attached views or for the item to stop reporting
     * NOT_READY.
     */
    private boolean mFadeInAnimationPending;

    /**
     * Starts from a cleared state; if the views are already attached the listener runs now, which
     * does nothing since no fade-in is pending yet, otherwise it is registered for the attach.
     */
    private MiniDetailsManager(MiniDetailsContainer container) {
        mMiniDetailsContainer = container;
        clearMiniDetails();
        mFadeInAnimationPending = false;
        if (mMiniDetailsContainer != null) {
            if (mMiniDetailsContainer.areChildrenAttached()) {
                mOnMiniDetailsChildrenAttachedListener.onChildrenAttached();
            } else {
                mMiniDetailsContainer.setOnChildrenAttachedListener(mOnMiniDetailsChildrenAttachedListener);
            }
        }
    }

    /**
     * Registers for attachment before inflating, since inflating can attach the views at once
     * through setViews.
     */
    public MiniDetailsManager(MiniDetailsContainer container, int layoutResId) {
        this(container);
        if (mMiniDetailsContainer != null) {
            mMiniDetailsContainer.inflateViews(layoutResId);
        }
    }

    public final void fadeInSelectedItemMiniDetails() {
        // Stays pending until the container's children are attached and the item is ready
        boolean animationPending = true;
        if (mMiniDetailsContainer != null && mMiniDetailsContainer.areChildrenAttached()) {
            boolean crossFade = LauncherLibrarySettings.getInstance().getCrossFadeMiniDetails();
            // A fade-out still running on the same view (with two views, positions 3 and 5 share
            // child 1) is cancelled so it doesn't fight the fade-in.
            if (crossFade && mFadeOutTransition.isAnimatingViewAtPosition(mSelectedPosition)) {
                mFadeOutTransition.cancel();
            }
            IMiniDetailsProvider.ConfigureResult configureResult = configureMiniDetails(mSelectedItem, mSelectedPosition, false);
            if (configureResult == IMiniDetailsProvider.ConfigureResult.SUCCESS) {
                if (crossFade) {
                    mFadeInTransition.initialize(mSelectedItem, mSelectedPosition, 1F);
                } else {
                    mMiniDetailsContainer.setViewVisibility(mSelectedPosition, View.VISIBLE);
                }
            }
            // NO_MINI_DETAILS also ends the wait without showing anything; only NOT_READY keeps it
            // pending.
            if (configureResult != IMiniDetailsProvider.ConfigureResult.NOT_READY) {
                animationPending = false;
            }
        }
        mFadeInAnimationPending = animationPending;
    }

    /**
     * Drops the selection, stops both fades and any posted fade-in, empties the view cache and
     * hides both slots; with a single view, hiding position 1 maps to child 0 again.
     */
    public final void clearMiniDetails() {
        mSelectedItem = null;
        mSelectedPosition = -1;
        mFadeInTransition.cancel();
        mFadeOutTransition.cancel();
        mHandler.removeCallbacks(mFadeInTask);
        mMiniDetailsViews.clear();
        MiniDetailsContainer container = mMiniDetailsContainer;
        if (container != null) {
            container.hideView(0);
            container.hideView(1);
        }
    }

    @Override
    public final void onCarouselViewAdded(CarouselView<?> carouselView) {
        clearMiniDetails();
    }

    @Override
    public final void onCarouselViewRemoved(CarouselView<?> carouselView) {
        clearMiniDetails();
    }

    @Override
    public final void onCarouselItemsChanged(CarouselView<?> carouselView) {
        clearMiniDetails();
    }

    /**
     * Inserted items shift later positions, so cached position entries are dropped while the
     * selection is kept.
     */
    @Override
    public final void onCarouselItemAdded(CarouselView<?> carouselView, int position) {
        mMiniDetailsViews.clear();
    }

    @Override
    public final void onCarouselItemRemoved(CarouselView<?> carouselView, int position) {
        if (carouselView != null) {
            CarouselAdapter adapter = carouselView.getAdapter();
            if (adapter != null) {
                // An empty adapter resets everything; otherwise only the listener's item and the
                // stale position cache are dropped.
                if (adapter.isEmpty()) {
                    clearMiniDetails();
                } else {
                    mMiniDetailsListener.mItem = null;
                    mMiniDetailsViews.clear();
                }
            }
        }
    }

    @Override
    public final boolean onCarouselKeyDown(CarouselView<?> carouselView, View coverView, int position, int keyCode, KeyEvent keyEvent) {
        if (carouselView != null) {
            IMiniDetailsProvider item = (IMiniDetailsProvider) carouselView.getAdapter().getItem(position);
            // Keys reach the views only while the container is VISIBLE; the listener is rebound
            // first so its callbacks act on the keyed cover and item.
            if (item != null && mMiniDetailsContainer != null && mMiniDetailsContainer.getVisibility() == View.VISIBLE) {
                mMiniDetailsListener.setData(carouselView, coverView, item);
                return mMiniDetailsContainer.handleKeyDown(carouselView.getContext(), keyCode, keyEvent, mMiniDetailsListener);
            }
        }
        return false;
    }

    @Override
    public final void onCarouselItemSetup(CarouselView<?> carouselView, View coverView, int position, float focusAmount, float focusChangeAmount) {
        if (carouselView != null) {
            IMiniDetailsProvider<ViewType> item = (IMiniDetailsProvider) carouselView.getAdapter().getItem(position);
            // Deselect once the carousel's selection has moved and this item is less than fully
            // focused: selected 4, carousel now at 5, a setup call with focus 0.6 fades child 0 (4
            // % 2) out and resets to -1. Any item's setup call can trigger this.
            if (mSelectedPosition != -1 && mSelectedPosition != carouselView.getSelectedItemPosition() && focusAmount < 1f) {
                mHandler.removeCallbacks(mFadeInTask);
                if (LauncherLibrarySettings.getInstance().getCrossFadeMiniDetails()) {
                    if (mFadeInTransition.isAnimatingViewAtPosition(mSelectedPosition)) {
                        mFadeInTransition.cancel();
                    }
                    mFadeOutTransition.initialize(mSelectedItem, mSelectedPosition, 0f);
                } else {
                    mMiniDetailsContainer.setViewVisibility(mSelectedPosition, View.INVISIBLE);
                }
                mFadeInAnimationPending = false;
                mSelectedItem = null;
                mSelectedPosition = -1;
            }
            if (item != null) {
                // Select only when nothing is selected, this is the carousel's selected position
                // with focus above 1/256, the carousel isn't long-scrolling and the container is
                // shown.
                if (mSelectedPosition == -1 && focusAmount > 1/256F && position == carouselView.getSelectedItemPosition() && !carouselView.isLongScrolling() && mMiniDetailsContainer != null && mMiniDetailsContainer.isShown()) {
                    mSelectedItem = item;
                    mSelectedPosition = position;
                    mMiniDetailsListener.setData(carouselView, coverView, item);
                    mHandler.postDelayed(mFadeInTask, 0L);
                }
            }
            // While this position's mini details view holds focus, its cover is dimmed halfway
            // toward 1: 0 becomes 0.5, 0.5 becomes 0.75.
            View miniDetailsView = mMiniDetailsViews.get(position);
            if (miniDetailsView != null && miniDetailsView.isFocused()) {
                if (coverView instanceof ICarouselItemView) {
                    ICarouselItemView itemView = (ICarouselItemView) coverView;
                    itemView.setDimmedAmount(0.5f * (1f + itemView.getDimmedAmount()));
                }
            }
        }
    }

    @Override
    public final void onCarouselItemUpdate(CarouselView<?> carouselView, View coverView, int position) {
        CarouselAdapter adapter = carouselView.getAdapter();
        if (adapter != null) {
            // The selected item is refetched and its view forcibly reconfigured when attached; any
            // other position just loses its cache entry so its next configure rebuilds.
            if (position == mSelectedPosition) {
                mSelectedItem = (IMiniDetailsProvider) adapter.getItem(position);
                if (mMiniDetailsContainer != null && mMiniDetailsContainer.areChildrenAttached()) {
                    configureMiniDetails(mSelectedItem, position, true);
                }
            } else {
                mMiniDetailsViews.remove(position);
            }
        }
    }

    public final String getStyle() {
        return mStyle;
    }

    public final MiniDetailsContainer getMiniDetailsContainer() {
        return mMiniDetailsContainer;
    }

    /**
     * Returns SUCCESS without doing anything for a null item, a missing or non-VISIBLE container,
     * or a cached view when not forced; otherwise refills the child mapped to position and returns
     * the item's result.
     */
    private IMiniDetailsProvider.ConfigureResult configureMiniDetails(IMiniDetailsProvider item, int position, boolean forceReconfigure) {
        IMiniDetailsProvider.ConfigureResult configureResult = IMiniDetailsProvider.ConfigureResult.SUCCESS;
        if (item != null && mMiniDetailsContainer != null && mMiniDetailsContainer.getVisibility() == View.VISIBLE) {
            View miniDetails = mMiniDetailsViews.get(position);
            if (miniDetails == null || forceReconfigure) {
                miniDetails = mMiniDetailsContainer.getView(position);
                miniDetails.setTag(null);
                // Only these two view classes are handed the provider before the item configures
                // them.
                if (miniDetails instanceof DynamicMiniDetailsView) {
                    ((DynamicMiniDetailsView) miniDetails).setMiniDetailsProvider(item);
                } else if (miniDetails instanceof MiniDetailsView) {
                    ((MiniDetailsView) miniDetails).setMiniDetailsProvider(item);
                }
                // The reused child may still be cached under another position that maps to it (2
                // and 4 with two views), so that entry is removed first.
                int detailsViewIndex = mMiniDetailsViews.indexOfValue(miniDetails);
                if (detailsViewIndex >= 0) {
                    mMiniDetailsViews.removeAt(detailsViewIndex);
                }
                configureResult = item.configureMiniDetails((IMiniDetailsView) miniDetails);
                switch (configureResult) {
                    // SUCCESS caches the view under this position and calls onConfigured; the
                    // other results hide the slot, and NO_MINI_DETAILS also unbinds the listener's
                    // item.
                    case SUCCESS:
                        miniDetails.setVisibility(View.VISIBLE);
                        mMiniDetailsViews.put(position, miniDetails);
                        ((IMiniDetailsView) miniDetails).onConfigured();
                        break;
                    case NO_MINI_DETAILS:
                        mMiniDetailsListener.mItem = null;
                        mMiniDetailsContainer.hideView(position);
                        break;
                    case NOT_READY:
                        mMiniDetailsContainer.hideView(position);
                        break;
                }
            }
            if (miniDetails != null) {
                IMiniDetailsProvider.ConfigureResult result = IMiniDetailsProvider.ConfigureResult.SUCCESS;
            }
        }
        return configureResult;
    }

    /**
     * Receives the views' focus and click callbacks for the carousel, cover and item given by the
     * latest setData.
     */
    private final class MiniDetailsListener implements IMiniDetailsListener {

        private CarouselView mCarouselView;
        private View mCoverView;
        public IMiniDetailsProvider mItem;

        private MiniDetailsListener() {
            mCarouselView = null;
            mCoverView = null;
            mItem = null;
        }

        public final void setData(CarouselView carouselView, View coverView, IMiniDetailsProvider item) {
            mCarouselView = carouselView;
            mCoverView = coverView;
            mItem = item;
        }

        @Override
        public final void onEnterMiniDetails() {
            // Entering dims the cover halfway toward 1; leaving sets it back to 0 and replays a
            // decorated cover's focus animation; both request a carousel update afterwards.
            if (mCoverView instanceof ICarouselItemView) {
                ICarouselItemView itemView = (ICarouselItemView) mCoverView;
                itemView.setDimmedAmount(0.5f * (1f + itemView.getDimmedAmount()));
            }
            if (mItem != null) {
                IMiniDetailsProvider item = mItem;
                CarouselView carouselView = mCarouselView;
            }
            if (mCarouselView != null) {
                mCarouselView.requestUpdate();
            }
        }

        @Override
        public final void onLeaveMiniDetails() {
            if (mCoverView instanceof ICarouselItemView) {
                ((ICarouselItemView) mCoverView).setDimmedAmount(0F);
            }
            if (mCoverView instanceof DecoratedCoverView) {
                ((DecoratedCoverView) mCoverView).playFocusedAnimation();
            }
            if (mItem != null) {
                IMiniDetailsProvider item = mItem;
                CarouselView carouselView = mCarouselView;
            }
            if (mCarouselView != null) {
                mCarouselView.requestUpdate();
            }
        }

        @Override
        public final void onMiniDetailsItemClicked() {
            if (mItem != null) {
                IMiniDetailsProvider item = mItem;
            }
        }
    }

    /**
     * Linear alpha fade of one container slot, advanced by reposting itself on mHandler with
     * frame-time deltas until the timer reaches the duration; the view has a hardware layer while
     * it runs.
     */
    private final class Transition implements Runnable {
        private boolean mAnimating = false;
        private int mPosition = -1;
        protected float mDuration;
        protected float mEndAlpha;

        protected float mMaxDuration; // in milliseconds
        protected float mStartAlpha;
        private float mTimer = 0.0F;
        private long mLastVSyncNanos = 0L;
        private IMiniDetailsProvider<ViewType> mItem = null;

        private Transition() {
        }

        public final void initialize(IMiniDetailsProvider<ViewType> item, int position, float endAlpha) {
            // Any running fade is stopped first; the new one starts from the view's current alpha,
            // so a fade interrupted halfway resumes from there.
            cancel();
            mItem = item;
            mPosition = position;
            mStartAlpha = getMiniDetailsContainer().getViewAlpha(position);
            mEndAlpha = endAlpha;

            mMaxDuration = 150.0F;

            // Duration scales with the distance: from 0.4 to 1 takes 150 × 0.6 = 90 ms, and equal
            // start and end alpha starts nothing.
            mDuration = mMaxDuration * Math.abs(mEndAlpha - mStartAlpha);
            if (mDuration > 0.0F) {
                mAnimating = true;
                mTimer = 0.0F;
                mLastVSyncNanos = FrameTime.getNanos();
                getMiniDetailsContainer().setViewLayerType(mPosition, View.LAYER_TYPE_HARDWARE);
                scheduleFrame();
            }
        }

        /**
         * Leaves alpha where the fade stopped, and only drops the layer and posted frame if a fade
         * is running.
         */
        public final void cancel() {
            if (mAnimating) {
                getMiniDetailsContainer().setViewLayerType(mPosition, View.LAYER_TYPE_NONE);
                mHandler.removeCallbacks(this);
                mAnimating = false;
            }
        }

        /**
         * Compares the mapped views, so with two views positions 1 and 3 count as the same slot;
         * -1 never matches.
         */
        public final boolean isAnimatingViewAtPosition(int position) {
            return mAnimating
                    && mPosition != -1
                    && mMiniDetailsContainer.getView(mPosition) == mMiniDetailsContainer.getView(position);
        }

        @Override
        public final void run() {
            long currentNanos = FrameTime.getNanos();
            // Elapsed nanoseconds are added as milliseconds and the timer is clamped to [0,
            // duration], so a late frame ends the fade exactly at the end alpha.
            mTimer += (currentNanos - mLastVSyncNanos) / 1000000F;
            mTimer = Math.max(0F, Math.min(mTimer, mDuration));
            mLastVSyncNanos = currentNanos;
            if (mDuration == 0F && !Utils.isUserBuild()) {
                throw new AssertionError("mDuration was zero during Transition!");
            }
            // Start 0, end 1, duration 150 ms and timer 75 ms give alpha 0.5.
            float alpha = mStartAlpha + ((mTimer / mDuration) * (mEndAlpha - mStartAlpha));
            getMiniDetailsContainer().setViewAlpha(mPosition, alpha);

            if (mItem != null) {
                if (alpha == 0f) {
                    IMiniDetailsProvider item = mItem;
                }
            }

            // On completion the layer is dropped; otherwise another frame is queued.
            if (mTimer >= mDuration) {
                getMiniDetailsContainer().setViewLayerType(mPosition, View.LAYER_TYPE_NONE);
                mAnimating = false;
            } else {
                scheduleFrame();
            }
        }

        private void scheduleFrame() {
            // Re-posted with a 1 ms delay, so progress follows the measured elapsed time rather
            // than a fixed step per frame.
            mHandler.postDelayed(this, 1L);
        }
    }
}
