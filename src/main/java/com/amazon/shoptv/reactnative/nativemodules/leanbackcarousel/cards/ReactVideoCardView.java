/*
 * Card whose main view is a VideoView set up from the bound item as a muted mini video without a
 * loading spinner. Gaining focus plays the video; losing it stops playback and initializes the
 * view again from a fresh model of the same item. mItem ties bind, the focus listener and unbind
 * together, so focus changes after unbind do nothing.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.cards;

import android.content.Context;
import android.view.View;

import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.VideoCarouselItem;
import com.amazon.shoptv.ui.video.VideoView;

/**
 * Video card of the React carousel: shows the item's image, and plays its video muted while the
 * card has focus. The context must be a DaggerActivityComponentProvider (VideoView injects itself).
 */
public class ReactVideoCardView extends AbstractCardView {
    private final VideoView mVideoView;
    private VideoCarouselItem mItem;

    public ReactVideoCardView(Context context) {
        super(context);
        mVideoView = new VideoView(context);
        addView(mVideoView);
        setOnFocusChangeListener((view, hasFocus) -> {
            // Focus can change while no item is bound, such as after unbind.
            if (mItem == null) {
                return;
            }
            if (hasFocus) {
                mVideoView.play(mItem.getLatencyMetricType());
            } else {
                mVideoView.stop();
                mVideoView.initialize(createModel(mItem));
            }
        });
    }

    private static VideoView.VideoViewModel createModel(VideoCarouselItem item) {
        return VideoView.VideoViewModel.builder()
                .imageUrl(item.getImageUrl())
                .videoUrl(item.getVideoUrl())
                .volume(0f)
                .enableLoadingSpinner(false)
                .videoMode("mini")
                .build();
    }

    @Override
    protected View getMainView() {
        return mVideoView;
    }

    @Override
    public void bind(AbstractCarouselItem item) {
        // Any non-video item throws ClassCastException here.
        mItem = (VideoCarouselItem) item;
        mVideoView.initialize(createModel(mItem));
    }

    @Override
    public void unbind() {
        mVideoView.unbind();
        mItem = null;
    }
}
