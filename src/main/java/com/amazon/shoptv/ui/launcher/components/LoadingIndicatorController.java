/*
 * Shows a loading view with a delayed fade-in and hides it on demand, posting through a Handler
 * bound to the constructing thread's Looper. showLoadingIndicator posts a runnable that waits for
 * the loading_text_delay_ms resource, then fades the view from transparent to opaque over the
 * fade-duration resource. hideLoadingIndicator drops any pending post or running fade and sets the
 * view GONE. Together, mLoadingTextAnimationRunnable and mLoadingAnimation mark a show in
 * progress; both are cleared when the fade ends or is cancelled.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.amazon.shoptv.R;

/**
 * Controls the display of a "loading..." indicator.
 */
public final class LoadingIndicatorController {

    private Handler mHandler;
    private Context mContext;
    private Runnable mLoadingTextAnimationRunnable;
    ViewPropertyAnimator mLoadingAnimation;
    View mIndicatorView;
    private int mLoadingTextDelay;
    int mLoadingTextAnimationDuration;

    public LoadingIndicatorController(Context context, View indicatorView) {
        mHandler = new Handler();
        mContext = context;
        mIndicatorView = indicatorView;
        mLoadingTextDelay = context.getResources().getInteger(R.integer.loading_text_delay_ms);
        mLoadingTextAnimationDuration = context.getResources().getInteger(R.integer.loading_text_fade_duration_ms);
    }

    /**
     * Displays the loading indicator after a delay to prevent flashes.
     */
    public final void showLoadingIndicator() {
        // A pending post or a running fade each mean a show is already under way, so repeated
        // calls do not stack delays.
        if (mLoadingTextAnimationRunnable != null || mLoadingAnimation != null) {
            return; // Already loading.
        }

        mLoadingTextAnimationRunnable = new Runnable() {
            @Override
            public void run() {
                if (mLoadingAnimation != null) {
                    mLoadingAnimation.cancel();
                }
                mIndicatorView.setAlpha(0);
                mIndicatorView.setVisibility(View.VISIBLE);
                mLoadingAnimation = mIndicatorView.animate().alpha(1).setDuration(mLoadingTextAnimationDuration);
                mLoadingAnimation.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // Clearing both fields on cancel as well as on end lets a later
                        // showLoadingIndicator start a new cycle after hideLoadingIndicator.
                        mLoadingAnimation = null;
                        mLoadingTextAnimationRunnable = null;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mLoadingAnimation = null;
                        mLoadingTextAnimationRunnable = null;
                    }
                });
                mLoadingAnimation.start();
            }
        };
        mHandler.postDelayed(mLoadingTextAnimationRunnable, mLoadingTextDelay);
    }

    /**
     * Hides the loading indicator.
     */
    public final void hideLoadingIndicator() {
        clearAllTasks();
        mIndicatorView.setVisibility(View.GONE);
    }

    public final void clearAllTasks() {
        if (mLoadingTextAnimationRunnable != null) {
            // removeCallbacks stops a show that is still within its delay, so a hide that comes
            // before the delay ends means the view never appears.
            mHandler.removeCallbacks(mLoadingTextAnimationRunnable);
            mLoadingTextAnimationRunnable = null;
        }
        if (mLoadingAnimation != null) {
            mLoadingAnimation.cancel();
            mLoadingAnimation = null;
        }
    }
}
