package com.amazon.shoptv.ui.dp.components;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.amazon.shoptv.R;
import com.amazon.tv.carousel.view.CarouselView1D;

/**
 * Translates a view horizontally when its focus changes and notifies the detail carousel
 * of entering or leaving it.
 */
public final class CarouselSelectionFocusChangeListener implements View.OnFocusChangeListener {

    /**
     * These interpolators are static, so every listener instance shares the same two.
     */
    private static final AccelerateInterpolator accelerate = new AccelerateInterpolator();
    private static final DecelerateInterpolator decelerate = new DecelerateInterpolator();
    private CarouselView1D mDetailCarousel;
    private Resources mResources;

    /**
     * Builds a motion-translator on focus changed
     * @param detailCarousel - The carousel whose translation is used as the base position
     * @param res - Resources used to read the animation duration
     */
    public CarouselSelectionFocusChangeListener(CarouselView1D detailCarousel, Resources res) {
        mDetailCarousel = detailCarousel;
        mResources = res;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        float unfocusedX = 0;
        float focusedX = 0;

        CarouselView1D carousel = mDetailCarousel;
        unfocusedX = carousel.getTranslationX();
        // The focused position is 5 pixels right of the carousel's current translation; a carousel
        // at -20 gives -15 focused and -20 unfocused.
        focusedX = unfocusedX + 5;

        // The carousel is notified before the animation starts.
        if(hasFocus) {
            carousel.onEnter();
        } else {
            carousel.onLeave();
        }

        BaseInterpolator interpolator;
        float destination = hasFocus ? focusedX : unfocusedX;

        // A positive distance means moving right to the focused spot, which eases out; moving back
        // left eases in.
        interpolator = destination - v.getTranslationX() > 0 ? decelerate : accelerate;

        // The duration is read from resources on every focus change.
        v.animate().translationX(destination)
                .setDuration(mResources.getInteger(R.integer.reviews_carousel_anim_duration_ms))
                .setInterpolator(interpolator)
                .start();

    }
}
