/*
 * Lays out items in a horizontal RecyclerView row, computes scale and translation for each item in
 * four layout modes, and makes smooth scrolls slower and aligned to the target. Two
 * AnimationProperty values, mZDepth and mZEffect, are animated by the scroll-lifecycle methods and
 * read by transformItemView together with a view's normalized distance from the container centre.
 * smoothScrollToPosition records an estimated stop time that getEstimatedScrollStopTime returns.
 * transformScrollSpeed reduces fling velocity in Filmstrip mode.
 */
package com.amazon.shoptv.ui.airstream;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AirstreamLayoutManager extends LinearLayoutManager {
    private static final String TAG = AirstreamLayoutManager.class.getSimpleName();

    private final LayoutAnimationCallback mLayoutAnimationCallback;
    /**
     * Uptime in milliseconds when the last smooth scroll is expected to stop; it is 0 until a
     * smooth scroll has started.
     */
    private long mScrollStopTime;

    public interface LayoutAnimationCallback {
    }

    public enum LayoutMode {
        Normal,
        FallBack,
        Filmstrip,
        Gateway,
    }

    /**
     * Returned for every state, so items up to 1920 pixels outside the visible area are also laid
     * out and can be transformed into view.
     */
    private final int mExtraLayoutSpace;
    private LayoutMode mLayoutMode = LayoutMode.Normal;

    /**
     * Depth target for the current mode; 1 is the resting value and means no extra scaling.
     */
    private AnimationProperty mZDepth = new AnimationProperty();

    /**
     * Blend between the resting layout (1) and the full mode effect (0).
     */
    private AnimationProperty mZEffect = new AnimationProperty();

    public AirstreamLayoutManager(Context context, LayoutAnimationCallback layoutAnimationCallback) {
        super(context, HORIZONTAL, false);

        mExtraLayoutSpace = 1920;
        mLayoutAnimationCallback = layoutAnimationCallback;
    }

    @Override
    protected final int getExtraLayoutSpace(RecyclerView.State state) {
        return mExtraLayoutSpace;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        AirstreamLinearSmoothScroller smoothScroller = new AirstreamLinearSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
        // The estimate is made right after the scroll starts, from the current positions of the
        // items.
        mScrollStopTime = SystemClock.uptimeMillis() + smoothScroller.estimateScrollTime();
    }

    public final long getEstimatedScrollStopTime() {
        return mScrollStopTime;
    }

    private final class AirstreamLinearSmoothScroller extends LinearSmoothScroller {
        public AirstreamLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final PointF computeScrollVectorForPosition(int targetPosition) {
            return AirstreamLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * The target's left decorated edge is aligned with the left padding. dx is how far the
         * view must move, and it is negated because the action takes a scroll amount. Example:
         * padding 48 and view left 548 give dx -500, a scroll of +500. A zero time leaves the
         * action as it was.
         */
        @Override
        protected final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
            final int viewStart = AirstreamLayoutManager.this.getDecoratedLeft(targetView);
            final int dx = AirstreamLayoutManager.this.getPaddingLeft() - viewStart;
            final int time = this.calculateTimeForDeceleration(dx);
            if (time > 0) {
                action.update(-dx, 0, time, this.mDecelerateInterpolator);
            }
        }

        /**
         * Deceleration takes 2.75 times the base time; a base of 120 ms becomes 330 ms.
         * estimateScrollTime uses this too.
         */
        @Override
        protected final int calculateTimeForDeceleration(int dx) {
            final int baseTime = super.calculateTimeForDeceleration(dx);

            final float timeAdjustment = 2.75f;
            return Math.round(baseTime * timeAdjustment);
        }

        /**
         * If the target is attached, the estimate is the deceleration time for its exact offset.
         * Otherwise every item is taken to be as wide as the first visible one: all but one item
         * scroll at the base speed, then the last item width is decelerated. Example: first
         * visible item 10, target 14, width 300 gives 900 pixels of scrolling plus deceleration
         * over 300. The result is 0 when no item is visible.
         */
        public final long estimateScrollTime() {
            int timeNeeded = 0;

            View targetView = this.findViewByPosition(this.getTargetPosition());
            if (targetView != null) {
                int dx = AirstreamLayoutManager.this.getPaddingLeft() - AirstreamLayoutManager.this.getDecoratedLeft(targetView);

                timeNeeded = calculateTimeForDeceleration(dx);
            } else {
                int firstViewPos = AirstreamLayoutManager.this.findFirstVisibleItemPosition();
                if (firstViewPos >= 0) {
                    View firstView = this.findViewByPosition(firstViewPos);

                    int numOffscreenItems = Math.abs(this.getTargetPosition() - firstViewPos);
                    int itemWidth = firstView.getMeasuredWidth();
                    int scrollDistance = Math.max(numOffscreenItems - 1, 0) * itemWidth;
                    timeNeeded = this.calculateTimeForScrolling(scrollDistance);

                    timeNeeded += calculateTimeForDeceleration(itemWidth);
                }
            }

            return timeNeeded;
        }
    }

    /**
     * ObjectAnimator drives the float through the property name "value", which it resolves to
     * setValue and getValue by reflection; renaming those methods stops the animation.
     */
    @SuppressWarnings("WeakerAccess")
    final class AnimationProperty {
        private ObjectAnimator mAnimator;
        /**
         * transformItemView reads this field directly.
         */
        float mValue = 1.0f;

        public AnimationProperty() {
        }

        public final float getValue() {
            return mValue;
        }

        public final void setValue(float value) {
            mValue = value;
        }

        /**
         * Any running animation is cancelled first so two animators never write the value at once.
         * With only a target given, ObjectAnimator starts from the current value it reads through
         * getValue.
         */
        public final void animateTo(float targetValue, int delay, int duration) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }

            mAnimator = ObjectAnimator.ofFloat(this, "value", targetValue);
            mAnimator.setDuration(duration);
            mAnimator.setInterpolator(new DecelerateInterpolator());
            mAnimator.setStartDelay(delay);
            mAnimator.start();
        }
    }

    public final LayoutMode getLayoutMode() {
        return mLayoutMode;
    }

    public final void setLayoutMode(LayoutMode layoutMode) {
        this.mLayoutMode = layoutMode;
    }

    /**
     * One coordinate of a cubic Bezier curve from 0 to 1 with inner control points p1 and p2,
     * evaluated at t; at t 1 it is always 1.
     */
    private static float cubicBezier(float p1, float p2, float t) {
        final float p0 = 0.0f;
        final float p3 = 1.0f;
        final float q1 = 1.0f - t;
        final float q1_2 = q1 * q1;
        final float t_2 = t * t;
        return q1_2 * q1 * p0 + 3.0f * q1_2 * t * p1 + 3.0f * q1 * t_2 * p2 + t_2 * t * p3;
    }


    // Catmull-Rom spline through the given values, t in [0, 1]
    private static float spline(float vals[], float t) {
        // t is spread over vals.length - 3 segments. Each segment runs from vals[i+1] to
        // vals[i+2], and vals[i] and vals[i+3] only shape the curve. Example: 7 values give 4
        // segments, and t 0.5 gives trel 2, i1 2 and the result vals[3]; t 0 gives vals[1] and t 1
        // gives vals[5].
        final int count = vals.length - 3;
        if (count <= 0) {
            throw new IllegalArgumentException("spline values must contain at least 4 elements");
        }
        if (t < 0) t = 0;
        if (t > 1) t = 1;
        float trel = t * count;
        int i1 = (int)trel;

        if (i1 >= count) {
            i1 = count - 1;
        }

        final int i0 = i1;
        final int i2 = i0 + 1;
        final int i3 = i2 + 1;
        final int i4 = i3 + 1;
        float p0 = vals[i1];
        float p1 = vals[i2];
        float p2 = vals[i3];
        float p3 = vals[i4];

        trel -= i0;

        return (
            p0 * -0.5f +
            p2 * 0.5f +
            (
                p0 *  1.0f +
                p1 * -2.5f +
                p2 *  2.0f +
                p3 * -0.5f +
                (
                    p0 * -0.5f +
                    p1 *  1.5f +
                    p2 * -1.5f +
                    p3 *  0.5f
                    ) *
                        trel
            ) *
                trel
            ) *
            trel +
            p1 *  1.0f;
    }


    public final void onBeginAutoScroll() {
        this.mZEffect.animateTo(0, 0, 1200);
    }

    public final void onPauseAutoScroll() {
        this.mZEffect.animateTo(1f, 0, 1200);
    }

    /**
     * Target depth is 1.5 in FallBack, 2 in Filmstrip and 1 otherwise. While the count is below 2,
     * the animation waits 300 ms and runs for 1200 ms; later scrolls start at once and run for 300
     * ms.
     */
    public final void onBeginManualScroll(final int scrollCountFromStop) {
        float targetZDepth = 1f;
        switch (mLayoutMode) {
            case FallBack:
                targetZDepth = 1.5f;
                break;
            case Filmstrip:
                targetZDepth = 2.0f;
                break;
            case Gateway:
                break;
        }

        int delay = (scrollCountFromStop < 2) ? 300 : 0;
        int duration = (scrollCountFromStop < 2) ? 1200 : 300;

        this.mZDepth.animateTo(targetZDepth, delay, duration);
        this.mZEffect.animateTo(0, delay, duration);
    }

    /**
     * Both values go back to the resting value 1 over the given duration.
     */
    public final void onEndScroll(int duration) {
        this.mZEffect.animateTo(1f, 0, duration);
        this.mZDepth.animateTo(1f, 0, duration);
    }

    public static boolean isLayoutTransformEnabled() {
        return true;
    }

    /**
     * Each mode first cancels the layout position by translating the view's centre onto the
     * container centre (itemXOffset), and then moves it by a mode-specific offset.
     */
    public final void transformItemView(View view, float containerCenterX, float horizontalDistanceFromContainerCenterNormalized) {
        switch (mLayoutMode) {
            case FallBack:
                float viewCenterX = (view.getLeft() + view.getRight()) / 2f;
                float itemXOffset = containerCenterX - viewCenterX;
                float itemWidth = view.getMeasuredWidth();

                // adjustedEffect moves from mZDepth toward 1 as mZEffect grows. With depth 1.5:
                // effect 0 gives 1.5 (scale 0.667), and effect 1 gives 1 (no scaling). With depth
                // 1 it is always 1.
                float adjustedEffect = mZDepth.mValue + mZEffect.mValue * (1f - mZDepth.mValue);
                float scale = 1f / adjustedEffect;

                view.setScaleX(scale);
                view.setScaleY(scale);

                // The item's centre ends up at the container centre minus distance times width
                // divided by adjustedEffect, so items move closer together as they shrink.
                float translateX = itemXOffset - itemWidth * horizontalDistanceFromContainerCenterNormalized / adjustedEffect;
                view.setTranslationX(translateX);
                break;

            case Filmstrip:     // simulate a negative rectilinear sigmoidal function
                viewCenterX = (view.getLeft() + view.getRight()) / 2f;
                itemXOffset = containerCenterX - viewCenterX;
                itemWidth = view.getMeasuredWidth();

                // blend from "normal layout" (effect = 1.0f) to "max scale" (effect = 0.7f)
                float effect = 0.7f + mZEffect.mValue * 0.3f;
                // effect is 1 at rest and 0.7 at full effect, so t0a moves from 0.76 to 0.418.
                // bezierEnd is always 4.23, because the curve ends at 1.
                float t0 = 0.76f;
                // move the first control point of the Bezier curve towards 0 as the effect grows
                float t0a = Math.min((1f - effect) * 1.5f, 1f) * -t0 + t0;
                float bezierEnd = cubicBezier(t0, 1.0f, 1.0f) * 4.23f;

                float sigmoidInput = Math.min(1f, Math.abs(horizontalDistanceFromContainerCenterNormalized / 3.0f));
                float sigmoidX = cubicBezier(t0a, 1.0f, sigmoidInput);

                float sigmoidMarginNormalized = Math.min(1.0f, Math.abs(horizontalDistanceFromContainerCenterNormalized / 5.0f));
                float sigmoidMarginBezier = cubicBezier(0.57f, 0.89f, sigmoidMarginNormalized);

                // At the centre, sigmoidX is 0, so sigmoidY is 5.23 - 4.23 * effect: 1 at rest
                // (scale 1) and about 2.27 at full effect (scale about 0.44). From distance 3
                // outward, sigmoidY is 5.23 for any effect, a scale of about 0.19.
                float sigmoidY = effect * (sigmoidX * 4.23f - bezierEnd) + bezierEnd + 1.0f;
                float sigmoidScale = 1f / sigmoidY;

                float signedMargin = horizontalDistanceFromContainerCenterNormalized < 0 ?
                        -sigmoidMarginBezier * 7.875f :
                        sigmoidMarginBezier * 7.875f;

                // The margin reaches 7.875 item widths at distance 5 and is divided by sigmoidY,
                // so smaller items lie closer together.
                float translateWithNegativeCenterSlope = (signedMargin * itemWidth / sigmoidY);
                view.setScaleX(sigmoidScale);
                view.setScaleY(sigmoidScale);

                view.setTranslationX(itemXOffset - translateWithNegativeCenterSlope);
                break;

            case Gateway:
                // control points for the item scale across the layout
                float[] gPoints = { 1f, 1f, 0.435f, 0.75f, 0.60f, 0.40f, 0.40f };
                float gN[] = new float[gPoints.length];
                float gX[] = new float[gPoints.length];
                gN[0] = 0.0f;
                gN[1] = 1.0f;
                gX[0] = -1.0f;
                gX[1] =  0.0f;
                // gN holds each position's scale as a running product of gPoints. gX puts each
                // centre half of its own scale plus half of its neighbour's scale past the
                // previous centre, so scaled items touch. This gives gN 1, 0.435, 0.326 and gX 0,
                // 0.7175, 1.098 for positions 1 to 3.
                for (int i = 2; i < gX.length; ++i) {
                    gN[i] = gN[i - 1] * gPoints[i];
                    gX[i] = gX[i - 1] + gN[i - 1] / 2f + gN[i] / 2f;
                }

                float dir = horizontalDistanceFromContainerCenterNormalized < 0 ? -1f : 1f;
                float absT = Math.abs(horizontalDistanceFromContainerCenterNormalized);
                // Distance 4 maps to t 1. Example: distance 1 gives t 0.25 and lands on gN[2] and
                // gX[2], which is scale 0.435 and an offset of 0.7175 view heights.
                float t = absT / (gN.length - 3);
                float viewHeight = view.getMeasuredHeight();
                float scaleAdjust = spline(gN, t);
                float translateAdjust = dir * spline(gX, t) * viewHeight;
                view.setScaleX(scaleAdjust);
                view.setScaleY(scaleAdjust);
                float gatewayViewCenterX = (view.getLeft() + view.getRight()) / 2f;
                float gatewayItemXOffset = containerCenterX - gatewayViewCenterX;
                view.setTranslationX(gatewayItemXOffset - translateAdjust);
                break;

            default:
                // The item's centre is placed at the container centre minus its width times its
                // normalized distance.
                translateX = containerCenterX - (view.getLeft() + view.getRight()) / 2f
                        - view.getMeasuredWidth() * horizontalDistanceFromContainerCenterNormalized;
                view.setTranslationX(translateX);
                break;
        }
    }


    public final int transformScrollSpeed(int touchSwipeVelocityX) {
        switch (mLayoutMode) {
            case FallBack:
                break;
            case Filmstrip:
                // Integer maths truncates toward zero: 1000 becomes 750, and -1001 becomes -750.
                touchSwipeVelocityX = touchSwipeVelocityX * 3 / 4;
                break;
            case Gateway:
                break;
        }
        return touchSwipeVelocityX;
    }
}
