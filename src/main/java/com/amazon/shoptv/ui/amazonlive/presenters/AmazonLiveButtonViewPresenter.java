/*
 * Creates and binds AmazonLiveButtonView cards whose size depends on the button type. Follow
 * buttons are given the follow button dimensions and are handed, view and button together, to the
 * shared follow repository. All other buttons get the default broadcast button size read in the
 * constructor. Each bind and each attach to the window reset the card to not activated, and
 * unbinding runs the superclass first and then the view's own unbind.
 */
package com.amazon.shoptv.ui.amazonlive.presenters;

import android.content.Context;
import android.support.v17.leanback.widget.Presenter;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveButton;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveFollowRepository;
import com.amazon.shoptv.ui.amazonlive.views.AmazonLiveButtonView;
import com.amazon.shoptv.ui.carousel.CardPresenters.ScaledBaseCardViewPresenter;

/**
 * Presenter for the Broadcast Button inside the card row.
 * This provides sizes dependent on button type.
 */
public class AmazonLiveButtonViewPresenter extends ScaledBaseCardViewPresenter<AmazonLiveButtonView, AmazonLiveButton> {
    private final AmazonLiveFollowRepository mAmazonLiveFollowRepository;

    public AmazonLiveButtonViewPresenter(Context context, AmazonLiveFollowRepository amazonLiveFollowRepository) {
        super(context);
        // Default (non-follow) cards take the broadcast button item height and width.
        mDefaultImageCardHeight = getContext().getResources().getDimensionPixelSize(R.dimen.amazon_live_broadcast_button_item_height);
        mDefaultImageCardWidth = getContext().getResources().getDimensionPixelSize(R.dimen.amazon_live_broadcast_button_item_width);
        mAmazonLiveFollowRepository = amazonLiveFollowRepository;
    }

    @Override
    protected AmazonLiveButtonView onCreateView() {
        // Every view this presenter creates receives the same repository instance that binding
        // later updates.
        return new AmazonLiveButtonView(getContext(), mAmazonLiveFollowRepository);
    }

    @Override
    public void onBindViewHolder(AmazonLiveButton button, AmazonLiveButtonView cardView) {
        // The follow dimensions are read from resources on each bind rather than cached like the
        // default size.
        if (button.getButtonType() == AmazonLiveButton.ButtonType.FOLLOW) {
            Integer cardWidth = getContext().getResources().getDimensionPixelSize(R.dimen.amazon_live_follow_button_width);
            Integer cardHeight = getContext().getResources().getDimensionPixelSize(R.dimen.amazon_live_follow_button_height);
            cardView.setCardDimensions(cardWidth, cardHeight);
            // The repository holds a single view and a single button, so binding another follow
            // card replaces the earlier pair.
            mAmazonLiveFollowRepository.setAmazonLiveButtonView(cardView);
            mAmazonLiveFollowRepository.setAmazonLiveButton(button);
        } else {
            cardView.setCardDimensions(mDefaultImageCardWidth, mDefaultImageCardHeight);
        }
        // Cleared before binding so that a recycled view does not carry over the activated state
        // of the item it showed before.
        cardView.setActivated(false);
        cardView.bind(button);
    }

    @Override
    public void onViewAttachedToWindow(Presenter.ViewHolder holder) {
        // The superclass attach runs first, then the activated state is cleared again.
        super.onViewAttachedToWindow(holder);
        if (holder.view instanceof AmazonLiveButtonView) {
            AmazonLiveButtonView buttonView = (AmazonLiveButtonView) holder.view;
            // the button is deactivated every time it is attached.
            buttonView.setActivated(false);
        }
    }

    @Override
    public void onUnbindViewHolder(AmazonLiveButtonView cardView) {
        // The superclass unbinds before the card releases what it set up in bind.
        super.onUnbindViewHolder(cardView);
        cardView.unbind();
    }
}
