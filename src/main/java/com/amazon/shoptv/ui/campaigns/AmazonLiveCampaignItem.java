/*
 * Wraps an Amazon Live broadcast as a video campaign item. It passes the broadcast URL and a type
 * string to VideoCampaignItem and keeps the broadcast along with its channel and title text.
 * Lombok generates the accessors, and its equals and hashCode also compare the parent's state.
 */
package com.amazon.shoptv.ui.campaigns;

import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.amazonlive.models.BroadcastState;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

/**
 * This is the item representation for gateway amazon live items.
 */

@EqualsAndHashCode(callSuper = true)
public class AmazonLiveCampaignItem extends VideoCampaignItem {

    private final AmazonLiveBroadcastModel mBroadcast;

    @Setter
    private String mChannelId;

    @Getter
    private String mChannelTitle;

    @Getter
    @Setter
    private String mBroadcastTitle;

    @Getter
    private String mNoBroadcastMessage;

    public AmazonLiveCampaignItem(@NonNull String imageUrl, @NonNull AmazonLiveBroadcastModel broadcast) {
        // BroadcastState.LIVE.equals(...) is false for every other state, including null, so only
        // a LIVE broadcast gets "amazonlive" and all others get "amazonliveVOD".
        super(imageUrl, broadcast.getUrl(), (BroadcastState.LIVE.equals(broadcast.getState()) ? "amazonlive" : "amazonliveVOD"));
        mBroadcast = broadcast;
    }

    public AmazonLiveBroadcastModel getBroadcast() {
        return mBroadcast;
    }

    public String getChannelId() {
        return mChannelId;
    }
}
