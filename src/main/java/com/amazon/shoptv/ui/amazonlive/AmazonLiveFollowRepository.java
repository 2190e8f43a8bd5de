package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.ui.amazonlive.views.AmazonLiveButtonView;

import lombok.Getter;
import lombok.Setter;

/**
 * A repository to manage the follow button configuration.
 */
@Setter
public class AmazonLiveFollowRepository {

    @Getter
    private AmazonLiveButtonView mAmazonLiveButtonView;
    /**
     * Has a setter from the class annotation but no getter.
     */
    private AmazonLiveButton mAmazonLiveButton;

    @Getter
    private boolean mIsFollowEnabled;
}
