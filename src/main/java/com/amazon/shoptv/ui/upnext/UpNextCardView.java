/*
 * Shows an up-next card in a leanback row and drives its autoplay cues from focus. Gaining focus
 * starts the animator supplied by setAutoPlayAnimator, shows the play icon and progress bar, plays
 * a scale-in animation and shows a translucent border. Losing focus cancels the animator, hides
 * these views, scales back and resets progress to zero. bind loads the image with Picasso and
 * unbind clears it, so a recycled card never shows stale content. Selection toggles the inner
 * card's info area and also resets progress.
 */
package com.amazon.shoptv.ui.upnext;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v17.leanback.widget.BaseCardView;
import android.support.v17.leanback.widget.ImageCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.AutoPlayEventListener;
import com.squareup.picasso.Picasso;

import lombok.AccessLevel;
import lombok.Getter;

public class UpNextCardView extends BaseCardView implements AutoPlayEventListener {
    @Getter(AccessLevel.PACKAGE)
    private RelativeLayout mCardView;

    @Getter(AccessLevel.PROTECTED)
    private ImageCardView mMainImageView;

    @Getter(AccessLevel.PACKAGE)
    private RelativeLayout mImageContainer;

    @Getter(AccessLevel.PACKAGE)
    private ProgressBar mAutoPlayProgressBar;

    @Getter(AccessLevel.PACKAGE)
    private FrameLayout mOverlayLayout;

    @Getter(AccessLevel.PACKAGE)
    private ImageView mPlayIcon;

    @Getter(AccessLevel.PACKAGE)
    private LinearLayout mBorder;

    /**
     * Supplied from outside and may stay null, in which case focus changes simply skip starting or
     * cancelling it.
     */
    private ValueAnimator mAutoPlayAnimator;

    private View mDefaultPaddingView;

    private final int mFocusedRightMargin;

    private final int mUnFocusedRightMargin;

    public UpNextCardView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_up_next_card, this);
        setBackgroundColor(getResources().getColor(R.color.transparent));

        mFocusedRightMargin = getResources().getDimensionPixelSize(R.dimen.up_next_card_focused_padding_right);
        mUnFocusedRightMargin = getResources().getDimensionPixelSize(R.dimen.p15);

        mCardView = (RelativeLayout) view.findViewById(R.id.up_next_card_view);
        mMainImageView = (ImageCardView) view.findViewById(R.id.next_up_image);
        mOverlayLayout = (FrameLayout) view.findViewById(R.id.up_next_play_progressor_container);
        mAutoPlayProgressBar = (ProgressBar) view.findViewById(R.id.up_next_auto_play_progress_bar);
        mPlayIcon = (ImageView) view.findViewById(R.id.up_next_carousel_card_play_icon);
        mBorder = (LinearLayout) view.findViewById(R.id.up_next_card_focus_border);
        mImageContainer = (RelativeLayout) view.findViewById(R.id.up_next_card_content_container);
        mDefaultPaddingView = view.findViewById(R.id.up_next_right_default_divider);

        mOverlayLayout.setBackgroundColor(Color.TRANSPARENT);
        mPlayIcon.setClipToOutline(true);
        // Starts deactivated so the bar matches the unfocused state that setProgressBarStop also
        // produces.
        mAutoPlayProgressBar.setActivated(false);

        // All focus handling flows through this listener; setting another focus listener on the
        // card would stop the animator, icon, bar and border from reacting.
        setOnFocusChangeListener((v, hasFocus) -> setFocused(hasFocus));
    }

    public void setAutoPlayAnimator(ValueAnimator animator) {
        mAutoPlayAnimator = animator;
    }

    private void setFocused(boolean hasFocus) {
        if (hasFocus) {
            if (mAutoPlayAnimator != null) {
                mAutoPlayAnimator.start();
            }

            setPlayIconVisibility(true);
            setProgressBarStart();

            //The card is focused, now show the view
            final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.up_next_outer_scale_in);
            startAnimation(animation);
            // Fill-after keeps the final scale once the animation ends, so the card stays enlarged
            // while focused and shrunk after losing focus.
            animation.setFillAfter(true);

            mBorder.setVisibility(View.VISIBLE);
            mBorder.setBackgroundColor(getResources().getColor(R.color.gray_dark));
            // The dark gray border is drawn at 30% opacity so it reads as a soft outline.
            mBorder.setAlpha(0.3f);

            mDefaultPaddingView.setVisibility(View.VISIBLE);
        } else {
            if (mAutoPlayAnimator != null) {
                mAutoPlayAnimator.cancel();
            }

            setPlayIconVisibility(false);
            setProgressBarStop();

            //The card lost focus, scale it back and hide the border
            final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.up_next_outer_scale_out);
            startAnimation(animation);
            animation.setFillAfter(true);

            mBorder.setVisibility(View.GONE);

            mDefaultPaddingView.setVisibility(View.GONE);
        }
    }

    public void setPlayIconVisibility(boolean visibility) {
        if (visibility) {
            mPlayIcon.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's layout space, so the card does not shift
            // when focus changes.
            mPlayIcon.setVisibility(INVISIBLE);
        }
    }

    private void setProgressBarStart() {
        mAutoPlayProgressBar.setVisibility(VISIBLE);
        mAutoPlayProgressBar.setActivated(true);
    }

    private void setProgressBarStop() {
        mAutoPlayProgressBar.setVisibility(INVISIBLE);
        mAutoPlayProgressBar.setActivated(false);
        // Progress is reset so the next focus starts the bar from empty.
        mAutoPlayProgressBar.setProgress(0);
    }

    public void bind(final String imageUrl) {
        // A null or empty URL skips loading and leaves the current drawable; otherwise white shows
        // while loading and black if the load fails.
        if (imageUrl != null && !(imageUrl.isEmpty())) {
            Picasso.with(getContext())
                    .load(imageUrl)
                    .placeholder(R.color.white)
                    .error(R.color.black)
                    .into(mMainImageView.getMainImageView());
        }
    }

    public void setMainImageDimensions(int width, int height) {
        mMainImageView.setMainImageDimensions(width, height);
    }

    /**
     * Required override method for presenter's onUnbindViewHolder
     * When clearing or rebinding the view, you must unload all images
     * or any data that is not directly set in bind. This prevents
     * showing old images in a new view.
     */
    public void unbind() {
        // Clearing the drawable here is what stops a recycled card from briefly showing the
        // previous item's image.
        mMainImageView.getMainImageView().setImageDrawable(null);
    }

    /**
     * Applies the elevation to the inner image card instead of this view.
     *
     * @param elevation new elevation value
     */
    @Override
    public void setElevation(float elevation) {
        mMainImageView.setElevation(elevation);
    }


    /**
     * Override setSelected to show/hide the info area of the inner image card
     * Since we are selecting the focus on the card, not the image view, we want to show the text
     *
     * @param selected boolean value of whether the view is selected or not
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mMainImageView.setInfoVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        bringToFront();
        // Each selection change resets progress; with 0 never above the current value, this takes
        // the plain setProgress branch.
        updateAutoPlayProgress(0);
    }

    public void updateAutoPlayProgress(final int progress) {
        updateAutoPlayProgress(progress, true);
    }

    private void updateAutoPlayProgress(final int progress, final boolean animate) {
        // The animated setProgress overload exists only from API 24 and is used only when progress
        // increases. A jump of more than 15 is set without animation: current 10 to 30 jumps
        // instantly, 10 to 20 animates. Decreases and older devices take the plain setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && progress > mAutoPlayProgressBar.getProgress()) {
            mAutoPlayProgressBar.setProgress(progress, Math.abs(mAutoPlayProgressBar.getProgress() - progress) > 15 ? false : animate);
        } else {
            mAutoPlayProgressBar.setProgress(progress);
        }
    }

}
