/*
 * Plays a click bounce on a view by starting a view animation loaded from resources, and fades a
 * nine-patch background that the host view must draw by calling onDraw. The animation listener
 * tracks the phase: down at start, up after a posted delay, and idle at the end. At the end it
 * posts the click listener callback. onDraw turns the phase and elapsed wall-clock time into an
 * alpha through the animation's own interpolator.
 */
package com.amazon.tv.animation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.amazon.tv.uilibrary.R;

public final class ClickAnimation {

    private final android.view.animation.Animation mAnimation;
    /**
     * Phase lengths in milliseconds, read from resources: down is used first, then up after the
     * posted flip.
     */
    final int mDownDuration, mUpDuration;

    /** Listen for click animation actions. */
    public interface Listener {
        /** Called when the click animation finishes. */
        void onClickFinished();
    }

    final View mView;

    /**
     *  0: idle
     *  1: down
     * -1: up
     */
    int mDirection = 0;
    /**
     * Wall-clock start of the current phase, in milliseconds, and that phase's length; onDraw
     * reads both to compute progress.
     */
    long mStart = 0, mDuration = 0;
    Listener mListener = null;

    public NinePatchDrawable mBackground = null;
    private final Rect mClipBounds = new Rect();

    /**
     * Creates the click animation for the given view. The background drawable is taken
     * from the AttributeSet info.
     */
    public ClickAnimation(View view, AttributeSet attrs) {
        Context context = view.getContext();
        Resources resources = view.getResources();

        // Standard settings.
        mView = view;
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.click_bounce_animation);
        mDownDuration = resources.getInteger(R.integer.click_down_duration_ms);
        mUpDuration = resources.getInteger(R.integer.click_up_duration_ms);

        // Styled component assets & settings.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ClickAnimation);
        // Index 0 of the ClickAnimation styleable defaults to -1, so only a positive resource id
        // loads a background.
        int backgroundId = arr.getResourceId(0, -1);
        if (backgroundId > 0) {
            mBackground = (NinePatchDrawable) mView.getResources().getDrawable(backgroundId);
        } else {
            mBackground = null;
        }
        arr.recycle();
    }

    public boolean start(Listener listener) {
        // A click already in progress (direction 1 or -1) is not restarted, and false is returned;
        // false is also returned if no animation was loaded.
        if (mDirection == 0) {
            mListener = listener;

            if (mAnimation != null) {
                // Resetting lets the same animation object be replayed on every click.
                mAnimation.reset();
                mAnimation.setAnimationListener(mAnimationListener);
                mView.startAnimation(mAnimation);
                return true;
            }
        }

        return false;
    }

    private final android.view.animation.Animation.AnimationListener mAnimationListener =
            new android.view.animation.Animation.AnimationListener() {
                private final Runnable mFlipToUp = new Runnable() {
                    @Override
                    public void run() {
                        mDirection = -1;
                        mDuration = mUpDuration;
                        mStart = System.currentTimeMillis();
                    }
                };

                @Override
                public void onAnimationStart(android.view.animation.Animation animation) {
                    mDirection = 1;
                    mDuration = mDownDuration;
                    mStart = System.currentTimeMillis();

                    // Each click posts a delayed flip on the view's thread. After the down
                    // duration, the phase flips to up and its clock restarts from then.
                    mView.removeCallbacks(mFlipToUp);
                    mView.postDelayed(mFlipToUp, mDuration);
                }

                @Override
                public void onAnimationEnd(android.view.animation.Animation animation) {
                    // Cancelling the pending flip keeps a late run from setting the phase to up
                    // after it has returned to idle.
                    mView.removeCallbacks(mFlipToUp);
                    mDirection = 0;
                    // The listener runs on a later pass of the view's queue, after the end
                    // callback has finished.
                    mView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onClickFinished();
                            }
                        }
                    });
                }

                @Override public void onAnimationRepeat(android.view.animation.Animation ani) {}
            };

    public void onDraw(Canvas canvas) {
        if (mBackground != null && mDirection != 0) {
            long now = System.currentTimeMillis();

            // Progress is clamped to 0..1; for example, 40 ms into a 100 ms down phase gives 0.4,
            // and the same point in the up phase gives 0.6 after inversion, so the alpha fades
            // back out.
            float progress = (float) Math.min(now - mStart, mDuration) / mDuration;
            if (mDirection < 0) {
                progress = 1.0f - progress;
            }

            float pos = mAnimation.getInterpolator().getInterpolation(progress);
            // Drawing is skipped when the alpha truncates to 0, for example pos 0.003 gives 0.
            if ((int) (pos * 255) > 0) {
                mBackground.setAlpha((int) (pos * 255));
                // The background is stretched to the canvas clip bounds.
                canvas.getClipBounds(mClipBounds);
                mBackground.setBounds(mClipBounds);
                mBackground.draw(canvas);
            }

            // Invalidating requests another frame while the phase is not idle, so the fade keeps
            // animating until the end callback resets the direction.
            mView.invalidate();
        }
    }
}
