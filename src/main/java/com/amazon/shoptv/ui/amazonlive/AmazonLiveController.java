package com.amazon.shoptv.ui.amazonlive;

import android.support.v17.leanback.widget.Presenter;

import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;

/**
 * Helper interface to group together some key Amazon Live related functionality and pass around
 * when necessary.
 */
public interface AmazonLiveController {

    void broadcastClicked(AmazonLiveBroadcastCarouselItem carouselItem, String message);

    /**
     * theaterMode turns full screen on or off; the broadcast and chat message are handed along
     * with it.
     */
    void toggleFullScreen(boolean theaterMode, AmazonLiveBroadcastModel broadcast, String chatMessage);

    void productClicked(ImageCarouselItem carouselItem, AmazonLiveBroadcastModel broadcastModel, String chatMessage);

    void followButtonClicked(AmazonLiveButton button, Presenter.ViewHolder holder, AmazonLiveBroadcastModel broadcastModel);
}
