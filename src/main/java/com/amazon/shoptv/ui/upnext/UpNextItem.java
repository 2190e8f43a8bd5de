/*
 * Carousel card that pairs a video campaign item with what choosing it does, either watching again
 * or playing the next video, and takes its image URL from that campaign item.
 */
package com.amazon.shoptv.ui.upnext;

import com.amazon.shoptv.ui.campaigns.VideoCampaignItem;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;

import lombok.Getter;

/**
 * An image carousel item that knows its next action type and VideoCampaignItem.
 */

public class UpNextItem extends ImageCarouselItem {

    public static enum ActionType {
        WATCH_AGAIN,
        NEXT_VIDEO
    }

    private @Getter ActionType mNextActionType;
    private @Getter
    VideoCampaignItem mNextActionItem;

    public UpNextItem(ActionType actionType, VideoCampaignItem nextActionItem) {
        super(nextActionItem.getImageUrl());
        mNextActionType = actionType;
        mNextActionItem = nextActionItem;
    }
}
