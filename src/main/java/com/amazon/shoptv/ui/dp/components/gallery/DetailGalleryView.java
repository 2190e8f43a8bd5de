package com.amazon.shoptv.ui.dp.components.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.ui.dp.DetailVideoActivity;
import com.amazon.shoptv.ui.dp.components.ProductVideo;

import java.util.ArrayList;

/**
 * Custom View that implements a gallery within a TV Detail Page. The gallery will contain a single "center" card, as
 * well a set number of additional items on either side of the center card.
 * </p>
 * When the center card is clicked and it holds a product video, the video is played in fullscreen.  When the active
 * card in the screen changes, a listener will inform clients.  Full page transitions can be controlled using the
 * proper setters.
 */
public class DetailGalleryView extends FrameLayout {
    /**
     * Defines the direction in which a scroll will travel.
     */
    private enum ScrollDirection {
        LEFT, RIGHT
    }

    /**
     * Interface definition for callbacks to be invoked when a page change occurs.
     */
    public interface GalleryStateListener {
        void onCurrentIndexChanged(int oldIndex, int newIndex);
    }

    /**
     * With 5 slots the pivot is slot 2, so two cards sit on each side of the center card.
     */
    private static final int DEFAULT_CACHE_SIZE = 5;

    /**
     * Cache of all the active views in the gallery.  Views enter the queue when they are created.
     * When the index is changed, views move one index over and the view at the pivot will become visible.
     */
    private ArrayList<View> mCache;

    /* ---------------
     * Cached Members
     * --------------- */
    /**
     * Adapter containing data sufficient to create and populate a card within this gallery.
     */
    private DetailGalleryAdapter mAdapter;
    /**
     * Toggles whether to display full page transitions when moving between frames.
     */
    private boolean mAnimationEnabled;
    /**
     * Maintains whether or not the view is dirty (i.e. requires an update or refresh)
     */
    private boolean mDirty;
    /**
     * Index of the Card that is currently shown in the gallery (or the one that would be shown if animation is in progress)
     */
    private int mCurrentIndex;
    /**
     * Whether the current gallery is hosted as present in a soft line
     */
    private boolean mIsSoftline;
    /**
     * Width of all cards in the gallery.
     */
    private int mCardWidth;
    /**
     * Size of the cache.
     */
    private int mCacheSize;

    /* Logger used to record action impression metrics */
    private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    /**
     * Listens for external changes to the state of the gallery.
     */
    private GalleryStateListener mStateListener;
    /**
     * Perform Page Transition Lock: when true, prevents D-Pad input from being acted on.
     */
    private boolean mIsPerformingTransition;

    public DetailGalleryView(Context context) {
        this(context, null);
    }

    public DetailGalleryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCurrentIndex = 0;
        initialize(context);
    }

    /**
     * Initialize DetailGalleryView
     * <p/>
     * Sets the Background color, cache size, & animation state.
     *
     * @param context Context
     */
    private void initialize(Context context) {
        // Set Background Color
        setBackgroundColor(context.getResources().getColor(R.color.dp_theme_gallery_background));
        // Set Default Cache Size
        mCacheSize = DEFAULT_CACHE_SIZE;
        // Set Animation State
        mAnimationEnabled = true;
    }

    /**
     * Getter for the current index
     *
     * @return Current Index shown by the gallery.
     */
    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * Setter for current index. If the gallery has animations enabled, moving to a new item will trigger an animation.
     *
     * @param newIndex New Index shown by the gallery.
     */
    public void setCurrentIndex(final int newIndex) {
        // ignore if the index does not change
        if (newIndex == mCurrentIndex) {
            return;
        }

        final int oldIndex = mCurrentIndex;
        // The index changes before any animation starts, so getCurrentIndex already returns the
        // target while the slide runs; with animation, the listener fires only when the slide
        // ends.
        mCurrentIndex = newIndex;

        if (mAnimationEnabled) {
            performPageTransition(oldIndex, newIndex);
        } else {
            updateAndLayoutChildren(true);
            // without animation the listener is notified immediately
            if (mStateListener != null) {
                mStateListener.onCurrentIndexChanged(oldIndex, newIndex);
            }
        }
    }

    /**
     * Getter for the Cache Size
     *
     * @return cache size
     */
    public int getCacheSize() {
        return mCacheSize;
    }

    /**
     * Setter for the cache size.  If a size is provided, that size will be used when the cache is initialized.
     *
     * @param size cache size
     */
    public void setCacheSize(int size) {
        // This only takes effect when setAdapter next builds the cache. getPivotIndex reads this
        // field directly, so it has to match the number of cached cards.
        mCacheSize = size;
    }

    /**
     * Set the enabled state of animation.
     *
     * @param enabled
     */
    public void setAnimationEnabled(boolean enabled) {
        mAnimationEnabled = enabled;
    }

    /**
     * Sets a listener to watch for gallery state changes.
     *
     * @param listener If non-null, changes will trigger callbacks to the listener.
     */
    public void setGalleryStateListener(GalleryStateListener listener) {
        mStateListener = listener;
    }

    /**
     * Getter for the adapter associated with the DetailsGalleryView.
     *
     * @return adapter
     */
    public DetailGalleryAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * If the new adapter is different from the old one, removes all views/cache and replaces with new ones.
     *
     * @param adapter
     */
    public void setAdapter(DetailGalleryAdapter adapter) {
        // nothing to do if the adapter is unchanged
        if (mAdapter == adapter) {
            return;
        }

        mAdapter = adapter;

        // initialize Cache
        mCache = new ArrayList<>(mCacheSize);

        // Width is 0 before the first layout, so card creation is deferred to onSizeChanged
        // through mDirty.
        if (getWidth() != 0) {
            mDirty = false;
            initializeCards(getWidth());
        } else {
            mDirty = true;
        }
    }

    /**
     * Removes / destroys any resident views and creates a new stack of them.
     *
     * @param width Width of the gallery.
     */
    private void initializeCards(int width) {
        // Cards are 60% of the gallery width. For example, 1920 px gives 1152 px cards and leaves
        // 384 px on each side of the center card.
        mCardWidth = (int) (width * 0.6f);


        // This variant does not request another layout. Margins are set afterwards by
        // updateAndLayoutChildren.
        removeAllViewsInLayout();

        int cardWidth = View.MeasureSpec.makeMeasureSpec(mCardWidth, MeasureSpec.EXACTLY);
        int cardHeight = View.MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);

        // Create and measure one card per cache slot
        for (int i = 0; i < mCacheSize; i++) {
            // Slot i only creates the view; updateAndLayoutChildren then rebinds each slot to its
            // real adapter index.
            View card = mAdapter.getView(i, null, this);
            card.measure(cardWidth, cardHeight);
            addChild(card);
        }

        updateAndLayoutChildren(true);
    }

    /**
     * Helper method that adds a card to the gallery view stack.
     *
     * @param child
     */
    private void addChild(View child) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();

        if (params == null) {
            params = getDefaultChildLayout();
        }

        addView(child, params);
        // Cache order is insertion order, and a card's slot index decides its horizontal position.
        mCache.add(child);
    }

    /**
     * Helper method that performs updates to the cached Views and updates their positions based on the current index. *
     *
     * @param adjustLayout if TRUE, will also adjust the view's layout parameters.
     */
    private void updateAndLayoutChildren(boolean adjustLayout) {
        // start in center & go left
        int leftMargin = (getWidth() - mCardWidth) / 2;
        int pivot = getPivotIndex();
        // The first slot shows the item pivot places before the current one. For example, current
        // 0 with pivot 2 gives indices -2..2, so slots 0 and 1 stay transparent.
        int adapterIndex = mCurrentIndex - pivot;

        for (int i = 0; i < mCache.size(); i++) {
            int offset = i - pivot;
            View view = mCache.get(i);

            // Position the View Relative to the Center Card
            if (adjustLayout) {
                LayoutParams params = (LayoutParams) view.getLayoutParams();

                if (params == null) {
                    params = getDefaultChildLayout();
                }

                // With width 1920 and cards of 1152, slot 2 sits at 384, slot 0 at 384 - 2304 =
                // -1920, and slot 4 at 2688.
                params.leftMargin = leftMargin + (offset * mCardWidth);
                view.setLayoutParams(params);
            }

            // Associate Adapter View with View Contained in the Cache at the Proper Index
            if (adapterIndex >= 0 && adapterIndex < mAdapter.getCount()) {
                // Get View
                mAdapter.getView(adapterIndex, view, this);
                // Set Alpha Based on the View's Proximity to Pivot
                view.setAlpha(adapterIndex == mCurrentIndex ? 1f : 0.15f);
            } else {
                // Set Alpha to Transparent for Instances in the Cache that Exist Outside of the Adapter
                view.setAlpha(0f);
            }

            // Consecutive slots always show consecutive adapter items.
            adapterIndex += 1;
        }
    }

    /**
     * Creates a new set of layout parameters.  Width is equal to card width; the height is equal to the height of the
     * full view.  This method is used when no layout is provided to cards, i.e., when they are added rather than loaded
     * through XML.
     *
     * @return default cache view layout layout params
     */
    private LayoutParams getDefaultChildLayout() {
        // This reads mCardWidth, so it is only meaningful after initializeCards has set it.
        return new LayoutParams(mCardWidth, getHeight());
    }

    /**
     * Helper function that returns the index of the adapter view to be used as the "pivot", or center, view. When
     * indices are changed, the cache will shift to one side or the other.
     *
     * @return The index of the card around which items will be indexed.
     */
    private int getPivotIndex() {
        // Integer division puts the pivot left of center for even sizes. For example, size 4 gives
        // pivot 1: one card on the left, two on the right.
        return (mCacheSize - 1) / 2;
    }

    /**
     * Called when this view has been assigned a size. If an adapter is available, the cards still need to be
     * created and a non-zero width has been provided, the cards are initialized.
     *
     * @param w    Width of the view.
     * @param h    Height of the view.
     * @param oldw Width of the view before layout.
     * @param oldh Height of the view before layout.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mDirty is set only by setAdapter when width was 0, so cards are built once per adapter
        // and not on every later resize.
        if (w == 0 || mAdapter == null || !mDirty) {
            return;
        }

        mDirty = false;
        initializeCards(w);
    }

    /**
     * Called when the view detects that a button has been pushed.  Left and right move to the previous or next card
     * while one is available; center opens the focused card.
     *
     * @param keyCode The D-pad event to be processed
     * @param event   The event provided with the D-pad event.
     * @return true if the event was handled
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isEnabled()) {
            switch (keyCode) {
                // Move to the Previous Card
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    // D-pad keys are consumed even when the move is refused, so focus stays in the
                    // gallery at either end and during a transition.
                    if (mCurrentIndex > 0 && !mIsPerformingTransition) {
                        setCurrentIndex(mCurrentIndex - 1);
                    }
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    // Needs an adapter; moving right stops at the last item.
                    if (mCurrentIndex < (mAdapter.getCount() - 1) && !mIsPerformingTransition) {
                        setCurrentIndex(mCurrentIndex + 1);
                    }
                    return true;
                }
                // View Button Pressed.  Open Video if a Video is Focused.
                case KeyEvent.KEYCODE_DPAD_CENTER: {
                    if (!mIsPerformingTransition) {
                        onCardClicked();
                    }
                    return true;
                }
                default: {
                    break;
                }
            }
        }

        // Other keys, and every key while disabled, fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Performs a transition effect by translating cards. All cards should linearly move to the left or right based on
     * direction. The exception are the current card and the card becoming current; these two should fade out
     * and in, respectively.
     *
     * @param oldIndex - Index that is becoming transparent
     * @param newIndex - Index that is becoming visible.
     */
    private void performPageTransition(final int oldIndex, final int newIndex) {
        // D-pad moves stay blocked until onAnimationEnd. The slide always shifts by exactly one
        // card width, whatever the index distance.
        mIsPerformingTransition = true;

        // A higher index means the content slides left.
        final ScrollDirection direction = newIndex > oldIndex ? ScrollDirection.LEFT : ScrollDirection.RIGHT;
        final int duration = getResources().getInteger(android.R.integer.config_mediumAnimTime);

        for (View child : mCache) {
            // Hardware layers are used for the slide and removed again in resetChildren.
            child.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        final AnimatorSet animatorSet = getSlideAnimation(direction, duration);

        // The listener is added before start, because a set with no cards (cache not yet built)
        // ends inside start() and would otherwise leave the transition lock set.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Cards return to their original places by rebinding content, not by keeping the
                // translation. The listener fires only after the cards have been reset.
                resetChildren();
                mIsPerformingTransition = false;

                // Execute onCurrentIndexChanged Callback
                if (mStateListener != null) {
                    mStateListener.onCurrentIndexChanged(oldIndex, newIndex);
                }
            }
        });
        animatorSet.start();

    }

    /**
     * Creates a new AnimatorSet which includes default animators that allow the items in the stack to slide either to
     * the left or right. This general, broadly useful for "paging" style interactions.
     *
     * @param direction Which direction is the animation. Left is right to left; right is left to right.
     * @param duration  The time to complete the animation.
     * @return the animation.
     */
    private AnimatorSet getSlideAnimation(ScrollDirection direction, int duration) {
        int pivotIndex = getPivotIndex();

        int fadeOutIndex = pivotIndex;
        // The neighbor moving into the center fades in: slot pivot+1 when sliding left, pivot-1
        // when sliding right.
        int fadeInIndex = (direction == ScrollDirection.LEFT) ? pivotIndex + 1 : pivotIndex - 1;

        AnimatorSet animation = new AnimatorSet();
        animation.setDuration(duration);

        AnimatorSet.Builder builder = null;
        ObjectAnimator slide;
        int index = 0;
        for (View child : mCache) {
            // Create Slide Animation
            int distance = (direction == ScrollDirection.LEFT) ? -mCardWidth : mCardWidth;
            slide = ObjectAnimator.ofFloat(child, View.TRANSLATION_X, distance);

            // Assemble Animation
            if (builder == null) {
                builder = animation.play(slide);
            } else {
                builder.with(slide);
            }

            if (index == fadeOutIndex) {
                // 0.15 matches the alpha updateAndLayoutChildren gives cards that are not
                // centered.
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(child, View.ALPHA, 0.15f);
                builder.with(fadeOut);
            } else if (index == fadeInIndex) {
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(child, View.ALPHA, 1.0f);
                builder.with(fadeIn);
            }

            ++index;
        }

        return animation;
    }

    /**
     * Called to clean up all cached children after an animation completes. * This parameters are reset and layout is
     * updated per the cache.
     */
    private void resetChildren() {
        // Margins are left alone because slot positions never change. Rebinding also overwrites
        // the alpha values the animation left behind.
        updateAndLayoutChildren(false);

        // reset property values that were changed by the animation.
        for (View card : mCache) {
            // Translation is reset in the same call as the rebind, so cards do not visibly jump
            // back.
            card.setTranslationX(0);
            if (card.getLayerType() == LAYER_TYPE_HARDWARE) {
                card.setLayerType(LAYER_TYPE_NONE, null);
            }
        }
    }

    /**
     * Called when a card is clicked. Opens video (if focused card is a product video).
     */
    private void onCardClicked() {
        // Reads the current index, which is already the target during a slide; the center key is
        // ignored until the slide ends.
        ImageCarouselItem item = mAdapter.getItem(getCurrentIndex());

        // If there is no product media item, then nothing will happen
        if (item == null) {
            return;
        }

        // Initiate Video Playback
        if (item instanceof ProductVideo) {
            // Set the seek hint stored on the activity
            DetailVideoActivity.setSeekPosition(0);
            // Show Video
            DetailVideoActivity.show(getContext(), ((ProductVideo) item).getVideoUrl(), null, mIsSoftline);

            // Record Full Screen Video Click Metric
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.DP_FULL_SCREEN_VIDEO_CLICK));
        }
    }

    /**
     * Set properties obtained from the Product.
     *
     * @param isSoftline
     */
    public void setProductParams(boolean isSoftline) {
        mIsSoftline = isSoftline;
    }

    /**
     * Set Analytics Logger
     *
     * @param metricsLogger Metrics Logger used to send Impression Action Trigger Metrics to Application Metrics Service
     */
    public void setMetricsLogger(MobileAnalyticsMetricsLogger metricsLogger) {
        // Set Custom Metrics Logger
        mMobileAnalyticsMetricsLogger = metricsLogger;
    }

}
