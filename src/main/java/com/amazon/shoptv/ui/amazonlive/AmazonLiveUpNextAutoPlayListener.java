/*
 * Drives the up-next auto-play countdown. The card's progress resets when the animation starts.
 * When it ends, the next video plays only if the card is focused and no cancel happened.
 * Cancelling sets the flag first and then ends the animator, so the resulting onAnimationEnd does
 * nothing.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.upnext.UpNextCardView;
import com.amazon.shoptv.ui.upnext.UpNextFragment;

    class AmazonLiveUpNextAutoPlayListener implements Animator.AnimatorListener {
        ValueAnimator animator;
        boolean canceled;

        String origin;
        String videoType;
        Object item;
        UpNextCardView view;
        UpNextFragment upNextFragment;
        AmazonLiveBroadcastModel fromBroadcast;
        AmazonLiveActivity activity;

        @Override
        public void onAnimationStart(Animator animation) {
            // Reset card view progress
            view.updateAutoPlayProgress(0);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (view.isFocused() && view.hasFocus() && !canceled) {
                // The last argument true marks the auto-play path; AmazonLiveUpNextClickedListener
                // passes false for a click.
                activity.playNextVideo(item, fromBroadcast, upNextFragment, videoType, origin, true);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            this.canceled = true;
            animator.end();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
