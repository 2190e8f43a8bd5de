/*
 * A horizontally scrolling RecyclerView whose item is chosen by whichever child crosses the focal
 * line at x = 0, laid out and transformed by an AirstreamLayoutManager. Layout and scroll
 * callbacks re-pick that child, then derive a fractional column position that drives per-child
 * transforms, edge fade, overlay opacity and drawing order. D-pad left/right drive a manual-scroll
 * state machine (INACTIVE, PENDING, ACTIVE, SETTLING) built from Handler posts. InfiniteScroller
 * ramps a speed for one second and then scrolls once per Choreographer frame, serving both held
 * keys and timed auto-scroll. Hover and command events reach the single OnItemCommandListener once
 * scrolling settles.
 */
package com.amazon.shoptv.ui.airstream;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.amazon.shoptv.R;

import java.util.ArrayList;
import java.util.List;

public class AirstreamGridView
        extends RecyclerView
{
    private static final String TAG = AirstreamGridView.class.getSimpleName();

    /**
     * Created in the constructor; supplies scroll stop-time estimates and speed transforms, and
     * receives scroll-phase notifications.
     */
    private AirstreamLayoutManager mLayoutManager;

    /**
     * Changes only inside the manual-scroll methods, the hold runnable and the inactivity
     * runnable.
     */
    private ScrollState mManualScrollState = ScrollState.INACTIVE;
    /**
     * Adapter position of the last smoothScrollToPosition call; lets a repeat press during
     * SETTLING leave a scroll that is already heading there.
     */
    private int mTargetPosition;

    /**
     * Top auto-scroll speed in pixels per 1/60 s frame.
     */
    private int mAutoScrollSpeed = 4;
    /**
     * Milliseconds of idle time before auto-scroll starts; Integer.MAX_VALUE turns auto-scroll
     * off.
     */
    private int mAutoScrollDelay = 5000;

    private int mManualScrollSpeed = 20;
    private InfiniteScroller mInfiniteScroller = new InfiniteScroller();

    /**
     * Child index, not adapter position, of the child at the focal line; -1 until the first layout
     * pass.
     */
    private int mSelectionIndex = -1;
    /**
     * Adapter position last reported through onItemHover, or -1 when no hover is active.
     */
    private int mHoverPosition = -1;
    /**
     * Key code of the key held down, or -1; repeated ACTION_DOWN events for the same key are
     * ignored until onKeyUp clears it.
     */
    private int mDownKeyCode = -1;
    /**
     * Signed speed the held-key ramp starts from; its sign also gives the direction in
     * endManualScroll.
     */
    private int mManualScrollVelocity;

    private boolean mEdgeFadeEnabled = false;
    private boolean mItemOverlayEnabled = true;

    /**
     * Scratch point reused by mapOffset, so each result is read before the next mapping call.
     */
    private PointF mTmpPoint = new PointF();
    private OnItemCommandListener mListener;

    /**
     * Counts presses that arrive while a previous press is still settling; it restarts at 1 after
     * an idle press.
     */
    private int mConsecutiveClicks;

    /**
     * Runs once a manual scroll has settled: returns to INACTIVE and reports hover on the selected
     * item at once.
     */
    private Runnable mInactivityRunnable = new Runnable()
    {
        @Override
        public final void run() {
            mManualScrollState = ScrollState.INACTIVE;
            beginHover(getSelectedPosition(), 0);
        }
    };

    /**
     * Posted by enableAutoScroll after the idle delay; starts the scroller at 1 px and ramps it up
     * to mAutoScrollSpeed.
     */
    private Runnable mAutoScrollRunnable = new Runnable()
    {

        @Override
        public final void run() {

            // Checked again at run time because configureScroll may turn auto-scroll off after
            // this runnable was posted.
            if (mAutoScrollDelay != Integer.MAX_VALUE) {
                leaveHover();
                mInfiniteScroller.begin(1, mAutoScrollSpeed);
                mLayoutManager.onBeginAutoScroll();
            }
        }
    };
    /**
     * Fires 250 ms after a left/right press if the key is still down, moving PENDING to ACTIVE
     * with continuous scrolling in the press direction.
     */
    private Runnable mHoldRunnable = new Runnable()
    {
        @Override
        public final void run() {
            mInfiniteScroller.begin(mManualScrollVelocity,
                    (mManualScrollVelocity < 0) ? -getManualScrollSpeed() : getManualScrollSpeed());

            mManualScrollState = ScrollState.ACTIVE;
        }
    };

    /**
     * Scrolls without end in two phases: a linear one-second ramp from the start speed to the top
     * speed, then a constant rate on each display frame until it is cancelled. A non-null animator
     * or frame callback marks it as running.
     */
    final class InfiniteScroller
    {
        /**
         * Latest ramp speed in px per frame; endManualScroll reads it to judge how far ahead to
         * land.
         */
        float mCurrentScrollSpeed;
        ValueAnimator mRampUpAnimator;
        Choreographer.FrameCallback mConstantScrollCallback;

        /**
         * Speeds are signed pixels per frame; a negative value scrolls toward position 0.
         */
        public final void begin(final int currentSpeed, final int maxSpeed) {
            // Stops any earlier run so that two ramps or two frame loops never drive scrolling at
            // once.
            cancel(false);
            mCurrentScrollSpeed = currentSpeed;

            mRampUpAnimator = ObjectAnimator.ofFloat(new float[]{currentSpeed, maxSpeed});
            mRampUpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    mCurrentScrollSpeed = (float)animation.getAnimatedValue();
                    // Scrolling backward stops once the column position falls below 1, so the ramp
                    // cannot run past the first item.
                    if ((mCurrentScrollSpeed < 0) && (getColumnPosition() < 1)) {
                        endManualScroll();
                    } else {
                        scrollBy(Math.round(mCurrentScrollSpeed), 0);
                    }
                }
            });
            mRampUpAnimator.addListener(new Animator.AnimatorListener()
            {

                @Override
                public final void onAnimationStart(Animator animation) {

                }

                // ValueAnimator.cancel also dispatches onAnimationEnd, so a cancelled ramp
                // installs this callback as well; cancel(false) removes it just afterward.
                @Override
                public final void onAnimationEnd(Animator animation) {
                    // Ramp-up finished; keep scrolling at maxSpeed pixels per 1/60 s
                    mConstantScrollCallback = new Choreographer.FrameCallback()
                    {
                        private long mLastFrameTime = -1;

                        @Override
                        public final void doFrame(long frameTimeNanos) {
                            // The first frame has no earlier timestamp, so it moves exactly
                            // maxSpeed pixels.
                            int px = maxSpeed;
                            if (mLastFrameTime >= 0) {
                                // Scales by the elapsed time so speed holds when frames drop.
                                // Example: maxSpeed 4 and 33,333,333 ns between frames gives
                                // 4*60*0.0333 = 8 px, while 16.7 ms gives 4 px.
                                px = (int)Math.round((double)(maxSpeed * 60) * (double)(frameTimeNanos - mLastFrameTime) / 1000000000.0D);
                            }
                            mLastFrameTime = frameTimeNanos;
                            if ((px < 0) && (getColumnPosition() < 1)) {
                                endManualScroll();
                            } else if (mConstantScrollCallback != null) {
                                scrollBy(px, 0);
                                Choreographer.getInstance().postFrameCallback(mConstantScrollCallback);
                            }
                        }
                    };
                    Choreographer.getInstance().postFrameCallback(mConstantScrollCallback);
                }

                @Override
                public final void onAnimationCancel(Animator animation) {

                }

                @Override
                public final void onAnimationRepeat(Animator animation) {

                }
            });
            mRampUpAnimator.setInterpolator(new LinearInterpolator());
            mRampUpAnimator.setDuration(1000L);
            mRampUpAnimator.start();
        }

        /**
         * With deferred true the stop is posted to the next animation step, so the scroller keeps
         * running until then.
         */
        public final void cancel(boolean deferred) {

            if (deferred) {
                postOnAnimation(new Runnable() {
                    @Override
                    public final void run() {
                        cancel(false);
                    }
                });
            } else {
                mCurrentScrollSpeed = 0.0f;
                if (mRampUpAnimator != null) {
                    // The animator must be cancelled before the frame callback is removed: the
                    // cancel's onAnimationEnd sets a new callback, which the next block then
                    // removes.
                    mRampUpAnimator.cancel();
                    mRampUpAnimator = null;
                }
                if (mConstantScrollCallback != null) {
                    Choreographer.getInstance().removeFrameCallback(mConstantScrollCallback);
                    mConstantScrollCallback = null;
                }
            }
        }
    }

    /**
     * Created on the constructing thread; holds the auto-scroll, hold and inactivity runnables so
     * they can be removed by reference.
     */
    private Handler mHandler;

    public AirstreamGridView(Context context) {
        this(context, null);
    }

    public AirstreamGridView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute.
        this(context, attrs, -1);
    }

    public AirstreamGridView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Initialize handler
        mHandler = new Handler();

        // Set various fixed attributes
        setHasFixedSize(true);

        // The layout animation callback is an anonymous instance that overrides nothing.
        mLayoutManager = new AirstreamLayoutManager(context, new AirstreamLayoutManager.LayoutAnimationCallback() {});
        setLayoutManager(mLayoutManager);

        setFocusable(true);
        // Without this, the framework would never call getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * Jumps with no animation, so hover is reported after a fixed 200 ms once the item is
     * confirmed at the focal line.
     */
    @Override
    public final void scrollToPosition(int position){

        mLayoutManager.scrollToPositionWithOffset(position, 0);
        beginHover(position, 200);
    }

    /**
     * Hover waits until the layout manager's estimated scroll end plus 200 ms.
     */
    @Override
    public final void smoothScrollToPosition(int position) {

        super.smoothScrollToPosition(position);
        mTargetPosition = position;
        beginHover(position, 200 + getEstimatedTimeToStop());
    }

    @Override
    public void setAdapter(Adapter adapter) {

        // Queues hover for position 0 after 200 ms; it is reported only if that item is selected
        // by then.
        super.setAdapter(adapter);
        beginHover(0, 200);
    }

    /**
     * Refreshes only on a real change; forcing the update restores full alpha when fading turns
     * off.
     */
    public void setEdgeFadeEnabled(boolean enabled) {

        if (mEdgeFadeEnabled != enabled) {
            mEdgeFadeEnabled = enabled;

            // Refresh the children's opacity and overlays for the new setting
            updateFade(true);
        }
    }

    public final boolean isEdgeFadeEnabled() {

        return mEdgeFadeEnabled;
    }

    /**
     * Refreshes on every call, even when the value is unchanged.
     */
    public void setItemOverlayEnabled(boolean enabled) {

        mItemOverlayEnabled = enabled;

        // Refresh the children's opacity and overlays for the new setting
        updateFade(true);
    }

    public void setLayoutMode(AirstreamLayoutManager.LayoutMode layoutMode) {

        mLayoutManager.setLayoutMode(layoutMode);
    }

    @SuppressLint("all")
    AirstreamLayoutManager.LayoutMode getAirstreamLayoutMode() {

        return mLayoutManager.getLayoutMode();
    }

    public final int findFirstVisibleItemPosition() {

        return mLayoutManager.findFirstVisibleItemPosition();
    }

    /**
     * Returns null before the first layout, when mSelectionIndex is still -1.
     */
    public View getSelectedView()
    {
        return (mSelectionIndex < 0) ? null : getChildAt(mSelectionIndex);
    }

    public void setOnItemCommandListener(OnItemCommandListener listener) {

        mListener = listener;
    }

    /**
     * Calls {@link RecyclerView#getChildPosition(View)} on the currently-selected child view.
     */
    public int getSelectedPosition()
    {
        return getChildPosition(getSelectedView());
    }

    /**
     * Returns the parent-space x of a point on the child, found through
     * ViewHelper.mapPointToParentView.
     */
    private float mapOffset(View child, float x) {

        ViewHelper.mapPointToParentView(child, x, this, mTmpPoint);
        return mTmpPoint.x;
    }

    /**
     * Returns the selected adapter position plus the fraction by which the layout has moved past
     * it. Example: the selected item is at position 5 with left edge at -100 and the next child's
     * left edge at 300, so the offset is -100/400 = -0.25 and the result is 5.25. A left edge at
     * +100 with the previous child's at -300 gives 4.75.
     */
    public float getColumnPosition()
    {
        float offset = 0;
        if ((mSelectionIndex >= 0) && (mSelectionIndex < getChildCount()))
        {
            // Position of leading and trailing edges of selected view
            View view = getChildAt(mSelectionIndex);
            float l0 = mapOffset(view, 0);
            float l1 = l0 + view.getMeasuredWidth();

            // Find leading edge of the neighbouring view, depending on whether
            // the selected view starts before the focal vertical line
            float l2 = l1;
            // A child starting left of the focal line is measured against the next child, and one
            // starting to its right against the previous child. With no such neighbour l2 stays at
            // its own right edge, so the gap is the child's width.
            if (l0 < 0)
            {
                if (mSelectionIndex + 1 < getChildCount())
                {
                    l2 = mapOffset(getChildAt(mSelectionIndex + 1), 0);
                }
            }
            else if (mSelectionIndex > 0)
            {
                l2 = mapOffset(getChildAt(mSelectionIndex - 1), 0);
            }

            // Fraction of the distance between the selected view and its neighbour
            offset = l0 / Math.abs(l0 - l2);
        }
        return (float)getSelectedPosition() / 1 - offset;
    }

    /**
     * Handles item commands and manual scrolling from the directional pad.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With no adapter or no items, keys go straight to the default handling.
        boolean hasItems = (getAdapter() != null) && (getAdapter().getItemCount() > 0);
        if ((!hasItems)) { return super.onKeyDown(keyCode, event); }

        // Read before any pauseAutoScroll below, so the listener learns whether auto-scroll was
        // running when the key arrived.
        boolean autoScroll = isAutoScrolling();

        // Key repeats carry the same code as mDownKeyCode and are skipped, so holding a key fires
        // one command and one beginManualScroll.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode != mDownKeyCode)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    pauseAutoScroll();
                    if (mListener != null) { mListener.onItemCommand(KeyEvent.KEYCODE_DPAD_CENTER, autoScroll); }
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    pauseAutoScroll();
                    if (mListener != null) {mListener.onItemCommand(event.getKeyCode(),autoScroll); }
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    beginManualScroll(-1);
                    break;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    beginManualScroll(1);
                    break;
            }

            // Every key is recorded, not only the four handled ones, so repeats of other keys are
            // ignored here too.
            mDownKeyCode = keyCode;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Any key release ends a manual scroll, whatever key started it.
        endManualScroll();
        mDownKeyCode = -1;
        // Auto-scroll is rescheduled after every release except the center key, which pauses
        // auto-scroll for its command.
        if (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_CENTER) {

            enableAutoScroll();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolls move children without a new layout pass, so the selection and visual effects are
        // refreshed here too.
        handleLayoutChanges();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);
        handleLayoutChanges();
    }

    /**
     * Runs after every layout and scroll change: applies transforms, finds the child at the focal
     * line, then updates fade and overlays.
     */
    private void handleLayoutChanges()
    {
        // Runs before the selection search, so transforms use the column position from the
        // previous selection index.
        applyTransforms();

        // Find the child that crosses the focal line at x = 0
        float l0 = 0, l1 = 0;
        int count = getChildCount();

        // The labelled block lets the break skip the fallback that follows the loop.
        For: {
            for (int i = 0; i < count; i++) {
                View triangleView = getChildAt(i);

                // Check if the current view crosses the focal line
                l0 = mapOffset(triangleView, 0.0F);

                if (i < count - 1) {
                    View next = getChildAt(i + 1);
                    l1 = mapOffset(next, 0.0F);
                } else {
                    l1 = mapOffset(triangleView, triangleView.getMeasuredWidth());
                }

                // l0 is the child's left edge and l1 is the next child's left edge, or this
                // child's right edge for the last one. Example: l0 = -300 and l1 = 100 give a
                // midpoint of -100, so the next child is chosen.
                if ((l0 <= 0) && (0 < l1)) {
                    // Prefer the next child if most of this one lies before the focal line
                    if ((i < count - 1) && (0 > (l1 + l0) / 2.0f)) {
                        mSelectionIndex = (i + 1);
                    } else {
                        mSelectionIndex = i;
                    }
                    // With no children the fallback sets mSelectionIndex to -1.
                    break For;
                }
            }
            // Fallback if no child crosses the focal line
            mSelectionIndex = count - 1;
        }

        // Update edge fade and overlays
        updateFade(false);

        count = getChildCount();
        For: {
            for (int i = 0; i < count; i++) {

                View child = getChildAt(i);
            }
        }
    }

    /**
     * forceUpdate also resets alpha and hides overlays when the matching effect is off; without
     * it, disabled effects leave child state alone.
     */
    private void updateFade(boolean forceUpdate)
    {
        if (mEdgeFadeEnabled || mItemOverlayEnabled)
        {
            int count = getChildCount();
            float pos = getColumnPosition();
            for (int i = 0; i < count; i++)
            {

                View view = getChildAt(i);
                int order = getChildPosition(view) / 1;
                // Distance from the column position, scaled by 0.85 and capped at 1. Example: with
                // pos 5.25 the child at 5 gets 0.2125, so alpha 1 - 0.045 = 0.955 and overlay
                // alpha about 0.284, while the child at 7 gets 1.4875, capped to 1, so alpha 0 and
                // overlay 1.
                float opacity = Math.min(Math.abs(pos - order) * 0.85f, 1.0f);

                // Fade the view by its distance from the selection
                if (mEdgeFadeEnabled) { view.setAlpha(1.0F - opacity * opacity); }
                else if (forceUpdate) { view.setAlpha(1.0F); }

                // Update overlay visibility and opacity
                View overlayView = view.findViewById(R.id.item_overlay);
                // Each child must contain a view with id item_overlay, since its result is used
                // without a null check.
                overlayView.setVisibility(mItemOverlayEnabled ? View.VISIBLE : View.INVISIBLE);

                if (mItemOverlayEnabled) {
                    overlayView.setAlpha(0.25f + 0.75f * (opacity * opacity));
                }
            }
        }
        else if (forceUpdate)
        {
            // Restore all the children's natural opacity
            int count = getChildCount();

            for (int i = 0; i < count; i++)
            {
                View v = getChildAt(i);
                v.setAlpha(1.0F);
                View overlayView = v.findViewById(R.id.item_overlay);
                overlayView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void applyTransforms()
    {
        AirstreamLayoutManager.isLayoutTransformEnabled();
        int count = getChildCount();
        float pos = getColumnPosition();

        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);
            int index = getChildPosition(child) / 1;
            mLayoutManager.transformItemView(child, (float) getMeasuredWidth() / 2.0f, pos - index);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i)
    {
        // Converts the rounded column position into a child index. Children before it draw in
        // order and children after it draw in reverse, so the front child draws last. Example:
        // with 5 children and front index 2, the draw order is children 0, 1, 4, 3, 2.
        int drawingFrontIdx = Math.round(getColumnPosition()) - getChildPosition(getChildAt(0));
        if (i < drawingFrontIdx) { return i; }
        if (i > drawingFrontIdx) { return childCount - 1 - i + drawingFrontIdx; }
        return childCount - 1;
    }

    /**
     * Turns timed auto-scroll off by setting the delay to Integer.MAX_VALUE, and stores both
     * speeds.
     */
    public final void configureScroll(int autoScrollSpeed, int manualScrollSpeed)
    {
        mAutoScrollDelay = Integer.MAX_VALUE;
        mAutoScrollSpeed = autoScrollSpeed;
        mManualScrollSpeed = manualScrollSpeed;
    }

    public int getAutoScrollDelay() { return mAutoScrollDelay; }

    public void setAutoScrollDelay(int autoScrollDelay) { mAutoScrollDelay = autoScrollDelay; }

    /**
     * Passes the configured manual speed through the layout manager's transformScrollSpeed, so
     * held-key speed follows its rule.
     */
    private int getManualScrollSpeed() {
        return mLayoutManager.transformScrollSpeed(mManualScrollSpeed);
    }

    public final void enableAutoScroll()
    {
        int delay = mAutoScrollDelay;
        // Any pending start is removed first, so repeated calls restart the countdown instead of
        // queueing several starts.
        mHandler.removeCallbacks(mAutoScrollRunnable);
        if (mAutoScrollDelay != Integer.MAX_VALUE) {
            mHandler.postDelayed(mAutoScrollRunnable, delay);
        }
    }

    /**
     * Stops a running auto-scroll and also cancels any pending start.
     */
    public final void pauseAutoScroll()
    {
        // False during ACTIVE manual scrolling, so a held key's scroller is not stopped here.
        if (isAutoScrolling()) {
            mInfiniteScroller.cancel(false);
            mLayoutManager.onPauseAutoScroll();
        }
        mHandler.removeCallbacks(mAutoScrollRunnable);
    }

    /**
     * Reports hover only if the position is still selected when the delay ends; a moved selection
     * makes the post do nothing.
     */
    private void beginHover(final int position, int delay)
    {
        leaveHover();

        // Posted on the view, not mHandler, so pending hover checks are never removed; each one
        // only re-checks the selection when it runs.
        postDelayed(new Runnable()
        {
            @Override
            public final void run() {
                if (position == getSelectedPosition())
                {
                    mHoverPosition = position;
                    if (mListener != null) {
                        mListener.onItemHover(mHoverPosition);
                    }
                }
            }
        }, delay);
    }

    /**
     * Sends onItemHoverLeave only when a hover was reported, so repeated calls send it once.
     */
    private void leaveHover()
    {
        if (mHoverPosition >= 0) {
            if (mListener != null) { mListener.onItemHoverLeave(); }
            mHoverPosition = -1;
        }
    }

    /**
     * Starts a one-step smooth scroll and arms the hold timer; presses during PENDING or ACTIVE
     * are ignored.
     */
    private void beginManualScroll(int direction) {

        leaveHover();
        mHandler.removeCallbacks(mInactivityRunnable);

        if ((mManualScrollState == ScrollState.INACTIVE) || (mManualScrollState == ScrollState.SETTLING))
        {
            pauseAutoScroll();

            // Step one position in the given direction, clamped to the adapter's range
            int size = getAdapter().getItemCount();
            int pos = getSelectedPosition();
            // Clamps to the adapter range. Example: with 10 items, selection 9 and direction +1,
            // min(max(10, 0), 9) keeps 9.
            pos = Math.min(Math.max(pos + direction * 1, 0), size - 1);
            // The inactivity runnable was removed above, so it is posted again here, and the state
            // stays SETTLING.
            if ((mManualScrollState == ScrollState.SETTLING) && (mTargetPosition == pos))
            {
                // Scroll is already in progress, so don't reset the scroll animation
                mHandler.postDelayed(mInactivityRunnable, getEstimatedTimeToStop());
                return;
            }

            smoothScrollToPosition(pos);
            // Example: a transformed speed of 20 and direction -1 gives -20; a press from INACTIVE
            // halves it to -10, so a hold ramps from -10 to -20.
            mManualScrollVelocity = (direction * getManualScrollSpeed());

            // Drop scrolling speed to ease start in
            if (mManualScrollState == ScrollState.INACTIVE) {
                mManualScrollVelocity /= 2;
                mConsecutiveClicks = 1;
            } else {
                mConsecutiveClicks++;
            }

            // Enter manual scroll pending state and start animation. We'll cycle
            // to active state if the button is held down
            mManualScrollState = ScrollState.PENDING;
            // Releasing the key before 250 ms removes this runnable, so a quick tap moves one item
            // and never reaches ACTIVE.
            mHandler.postDelayed(mHoldRunnable, 250L);

            mLayoutManager.onBeginManualScroll(mConsecutiveClicks);
        }
    }

    private int getEstimatedTimeToStop()
    {
        // Milliseconds until the layout manager's estimated stop in uptime time, clamped to 0
        // through Integer.MAX_VALUE. Example: stop at 10500 and now 10200 gives 300.
        return (int)Math.min(Math.max(mLayoutManager.getEstimatedScrollStopTime() - SystemClock.uptimeMillis(), 0L), Integer.MAX_VALUE);
    }

    /**
     * Also called by InfiniteScroller when a backward scroll reaches the start.
     */
    public final void endManualScroll()
    {
        // Only PENDING and ACTIVE have anything to end.
        if ((mManualScrollState == ScrollState.INACTIVE) || (mManualScrollState == ScrollState.SETTLING)) { return; }

        // At the end of scroll, take the current scroll speed into account so we try and
        // land on the position the user is expecting
        if (mManualScrollState == ScrollState.ACTIVE)
        {
            // Ratio of the current speed to full manual speed; 1 once the ramp has finished.
            float peekFraction = Math.abs(mInfiniteScroller.mCurrentScrollSpeed / getManualScrollSpeed());
            // Lands 0.25 to 1 item ahead. Example: moving right at full speed from column 5.3
            // gives ceil(6.3) = 7, and at half speed ceil(5.3 + 0.625) = 6, clamped to the last
            // item.
            float fudge = 0.25f + 0.75f * peekFraction;
            int fudgedPosition;
            if (mManualScrollVelocity > 0)
            {
                fudgedPosition = Math.min((int)Math.ceil(getColumnPosition() + fudge) * 1, getAdapter().getItemCount() - 1);
            }
            else
            {
                fudgedPosition = Math.max((int)Math.floor(getColumnPosition() - fudge) * 1, 0);
            }
            smoothScrollToPosition(fudgedPosition);
        }

        // In PENDING no new target is set, so the one-step scroll from beginManualScroll is left
        // to finish.
        mLayoutManager.onEndScroll(getEstimatedTimeToStop());
        // Deferred by one animation step, so the last frame's scroll still happens.
        mInfiniteScroller.cancel(true);
        // Stops a press released in PENDING from turning ACTIVE afterward.
        mHandler.removeCallbacks(mHoldRunnable);

        // When we stop scrolling, we'll want to wait for a bit before the hover effect snaps on
        mManualScrollState = ScrollState.SETTLING;
        // The inactivity runnable returns the state to INACTIVE and reports hover once the
        // estimated stop time has passed.
        mHandler.postDelayed(mInactivityRunnable, getEstimatedTimeToStop());
    }

    /**
     * True while the scroller runs and manual scrolling is not ACTIVE, which covers timed
     * auto-scroll.
     */
    private boolean isAutoScrolling() {

        boolean autoScrolling = (mInfiniteScroller.mRampUpAnimator != null) || (mInfiniteScroller.mConstantScrollCallback != null);
        return (autoScrolling) && (mManualScrollState != ScrollState.ACTIVE);
    }

    /**
     * Builds an unstarted set in which every child fades to 0 together. Children whose position is
     * below the column position shrink and move 50 px left, those above shrink and move right, and
     * only a child exactly at an integral column position scales up 1.4×.
     */
    public AnimatorSet getDetailEntranceAnimation()
    {
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();

        int count = getChildCount();
        float columnPosition = getColumnPosition();

        for (int i = 0; i < count; i++)
        {
            View view = getChildAt(i);
            int position = getChildPosition(view) / 1;
            float posDiff = columnPosition - position;

            PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f);
            PropertyValuesHolder pvhScaleX, pvhScaleY, pvhTranslate;
            PropertyValuesHolder[] propertyValuesHolders;
            if (posDiff > 0) {
                pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f);
                pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f);
                pvhTranslate = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, view.getTranslationX() - 50);
                propertyValuesHolders = new PropertyValuesHolder[] {pvhAlpha, pvhScaleX, pvhScaleY, pvhTranslate};
            } else if (posDiff < 0) {
                pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f);
                pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f);
                pvhTranslate = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, view.getTranslationX() + 50);
                propertyValuesHolders = new PropertyValuesHolder[] {pvhAlpha, pvhScaleX, pvhScaleY, pvhTranslate};
            } else {
                pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.4f * view.getScaleX());
                pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.4f * view.getScaleY());
                propertyValuesHolders = new PropertyValuesHolder[] {pvhAlpha, pvhScaleX, pvhScaleY};
            }

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolders);
            animators.add(animator);
        }
        // No duration is set, so the animators use their default length unless the caller sets
        // one.
        animatorSet.playTogether(animators);
        return animatorSet;
    }

    /**
     * Restores full alpha and re-applies the layout manager's transforms to every child.
     */
    public final void resetDetailAnimation()
    {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            v.setAlpha(1.0f);
        }
        applyTransforms();
    }

    /**
     * Receives D-pad commands and hover start and leave events from this view.
     */
    public interface OnItemCommandListener
    {
        /**
         * autoScroll tells whether auto-scroll was running before the key paused it.
         */
        void onItemCommand(int keyCode, boolean autoScroll);
        void onItemHover(int position);
        void onItemHoverLeave();
    }

    /**
     * A press moves INACTIVE or SETTLING to PENDING, the hold runnable moves PENDING to ACTIVE,
     * endManualScroll moves PENDING or ACTIVE to SETTLING, and the inactivity runnable returns to
     * INACTIVE.
     */
    private enum ScrollState
    {
        INACTIVE,
        PENDING,
        SETTLING,
        ACTIVE
    }
}
