package com.amazon.shoptv.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.amazon.shoptv.R;

/**
 * This class is for utility methods that deal with views
 */
public class ViewUtils{

    /**
     * Shows view
     * @param view The view that needs to be shown
     */
    public static void showView(final View view, int animDuration, int fadeInDelay, boolean showDivider) {
        // A null view is ignored. The view becomes VISIBLE before the fade starts, so a view left
        // at alpha 0 by hideView fades in from transparent instead of popping in.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            ViewPropertyAnimator propertyAnimator = view.animate();
            propertyAnimator.setStartDelay(fadeInDelay).alpha(1.0f).setDuration(animDuration);
            if (showDivider) {
                // The expand height animation runs alongside the alpha fade. Its duration comes
                // from the view's height, not animDuration, and it ignores fadeInDelay.
                expand(view);
            }
            
            propertyAnimator.start();
        }
    }

    /**
     * Hides view
     * @param view The view that needs to be hidden
     */
    public static void hideView(final View view, final int visibilityState, final int animDuration, int fadeOutDelay, boolean isHideDivider) {
        if (view != null) {
            ViewPropertyAnimator animator = view.animate();
            animator.setStartDelay(fadeOutDelay).alpha(0.0f).setDuration(animDuration);
            if (isHideDivider) {
                // The collapse sets the final visibility on its last frame, so no end action is
                // added here. The collapse uses animDuration, not a height-based duration.
                ViewUtils.collapse(view, visibilityState, animDuration, false);
            } else {
                // The visibility changes only after the fade ends, so the view keeps its place in
                // the layout while it fades.
                animator.withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(visibilityState);
                    }
                });
            }
            animator.start();
        }
    }

    public static void expand(final View v) {
        expand(v, null);
    }

    public static void expand(final View view, Integer duration) {
        // The height is measured before it is forced to 1 px below. The measured height is the
        // target that the animation grows towards.
        int widthSpec = view.getParent() instanceof View
                ? View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        final int targetHeight = view.getMeasuredHeight();

        // Start at 1 pixel and grow to the measured height, then wrap content
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        Animation anim = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height goes back to WRAP_CONTENT so the view can still
                // resize to later content. For example, a target of 200 px at t = 0.5 gives 100
                // px.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // With no duration given, the animation takes 1 ms per dp. For example, 300 px at density
        // 2.0 gives 150 ms.
        if (duration == null) {
            // Duration scales with the target height in dp
            anim.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        } else {
            anim.setDuration(duration);
        }
        view.startAnimation(anim);
    }

    public static void collapse(final View view, final int visibility, Integer duration, boolean isHorizontalCollapse) {
        // Starts from the last measured size, so the view should already have been measured. A
        // view that was never measured starts at 0.
        final int initialHeight = view.getMeasuredHeight();
        final int initialWidth = view.getMeasuredWidth();

        Animation anim = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame only applies the visibility. The layout params keep the size of
                // the previous frame, close to 0.
                if(interpolatedTime == 1){
                    view.setVisibility(visibility);
                }else{
                    if (isHorizontalCollapse) {
                        // The size shrinks linearly. For example, a width of 400 at t = 0.25
                        // becomes 400 - 100 = 300.
                        view.getLayoutParams().width = initialWidth - (int)(initialWidth * interpolatedTime);
                    } else {
                        view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    }
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        if (duration == null) {
            // With no duration given, the collapse takes 1 ms per dp of the shrinking dimension.
            // The horizontal branch overwrites the height-based value.
            anim.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
            if (isHorizontalCollapse) {
                anim.setDuration((int) (initialWidth / view.getContext().getResources().getDisplayMetrics().density));
            }
        } else {
            anim.setDuration(duration);
        }
        view.startAnimation(anim);
    }
    
    /**
     * Enhances the Text view to display trailing arrow for terms of use
     * @param context
     * @param textView
     * @param textContent
     * @param isSelected
     * @param isBaselineAlignBottom
     */
    public static void decorateTextViewWithTrailingArrow(Context context, TextView textView, String textContent, boolean isSelected, boolean isBaselineAlignBottom){
        //Adds a string to span and set its style 
        SpannableString spannable = new SpannableString(textContent);
        // The arrow replaces the last character of textContent, so textContent needs at least one
        // character. An empty string gives a span start of -1.
        Drawable d = ContextCompat.getDrawable(context, isSelected?R.drawable.tou_arrow_selected : R.drawable.tou_arrow );
        //the next line is necessary, otherwise the drawable will not appear
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Replace the last character with the arrow
        spannable.setSpan(new ImageSpan(d, isBaselineAlignBottom?ImageSpan.ALIGN_BOTTOM : ImageSpan.ALIGN_BASELINE), spannable.length() - 1, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Set this text for that TextView
        textView.setText(spannable);
    }
    
    /**
     * Swaps 2 views by fading
     * @param fadeOutView The view that needs to be faded out
     * @param fadeInView The view that needs to be faded in
     */
    public static void swapViewsWithFade (final View fadeOutView, final View fadeInView, final int ANIM_DURATION, final int FADEIN_DELAY) {
        if (fadeOutView != null) {
            // Alpha is reset to 1, so the fade always starts from fully opaque.
            fadeOutView.setAlpha(1.0f);
            // fadeInView starts only in the end action, so the two views are never shown together.
            // If fadeOutView is null, fadeInView is never shown either.
            fadeOutView.animate().setDuration(ANIM_DURATION).alpha(0.0f).withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (fadeOutView != null) {
                        fadeOutView.setVisibility(View.GONE);
                    }

                    fadeInView(fadeInView, ANIM_DURATION, FADEIN_DELAY);
                }
            }).start();
        }
    }
    
    /**
     * For a given array of View, this method adjusts all of them to be as wide as the widest among them.
     */
    public static void resizeToMaxWidth(View... views) {
        // getWidth() only returns a correct value once the views have been laid out.
        int maxWidth = Integer.MIN_VALUE;
        // Widths are 0 until layout has run. With no views passed in, nothing changes.
        for (View view : views) {
            if (view.getWidth() > maxWidth) {
                maxWidth = view.getWidth();
            }
        }

        for (View view: views) {
            // Only narrower views get new params. Views already at the maximum width keep theirs.
            if (view.getWidth() < maxWidth) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = maxWidth;
                view.setLayoutParams(params);
            }
        }
    }
    /**
     * Fade in view after some delay time
     * @param fadeInView The view that needs to be faded in
     * @param ANIM_DURATION Animation duration
     * @param FADEIN_DELAY Fade In delay
     */
    public static void fadeInView(View fadeInView , int ANIM_DURATION, int FADEIN_DELAY) {

        if (fadeInView != null) {
            // Alpha is set to 0 before the view becomes visible, so it does not flash at its
            // previous alpha.
            fadeInView.setAlpha(0.0f);
            fadeInView.setVisibility(View.VISIBLE);
            fadeInView.animate().setDuration(ANIM_DURATION).setStartDelay(FADEIN_DELAY).alpha(1.0f).setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    /**
     * Disables {@link ViewGroup#setClipChildren(boolean)} and
     * {@link ViewGroup#setClipToPadding(boolean)} of the given view and
     * recurses up in the hierarchy in order to disable these flags on all
     * ancestor {@link ViewGroup}s.
     */
    public static void disableClipOnParents(View v) {
        // The walk stops at a parentless view, which is left unchanged. The starting view itself
        // is changed if it is a ViewGroup and has a parent.
        if (v.getParent() == null) {
            return;
        }

        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            vg.setClipChildren(false);
            vg.setClipToPadding(false);
        }

        // A parent that is not a View, such as the window root, ends the walk.
        if (v.getParent() instanceof View) {
            disableClipOnParents((View) v.getParent());
        }
    }
    
    /**
     * Returns standard ViewAnimationDuration
     */
    public static int getStandardViewAnimationDurationMs(Context context) {
        return context.getResources().getInteger(R.integer.standard_view_animation_duration_ms);
    }
}
