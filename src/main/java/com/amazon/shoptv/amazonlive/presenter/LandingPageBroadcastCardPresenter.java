/*
 * Supplies carousel card views for broadcast items. A new card is made from the presenter's
 * context, binding hands the item to the card's bind, and unbinding runs the base presenter's
 * unbind before the card's own unbind.
 */
package com.amazon.shoptv.amazonlive.presenter;

import com.amazon.shoptv.amazonlive.view.LandingPageBroadcastCarouselCardView;
import com.amazon.shoptv.amazonlive.view.LandingPageBroadcastCarouselItem;
import com.amazon.shoptv.ui.carousel.CardPresenters.AbstractCardPresenter;

/**
 * Renders items in the carousel.
 */
public class LandingPageBroadcastCardPresenter extends
        AbstractCardPresenter<LandingPageBroadcastCarouselCardView, LandingPageBroadcastCarouselItem> {

    @Override
    protected LandingPageBroadcastCarouselCardView onCreateView() {
        return new LandingPageBroadcastCarouselCardView(getContext());
    }

    @Override
    public void onBindViewHolder(LandingPageBroadcastCarouselItem item, LandingPageBroadcastCarouselCardView cardView) {
        cardView.bind(item);
    }

    @Override
    public void onUnbindViewHolder(LandingPageBroadcastCarouselCardView cardView) {
        super.onUnbindViewHolder(cardView);
        cardView.unbind();
    }

    /**
     * Protected, so only subclasses or same-package code can create it; it passes null to the base
     * presenter.
     */
    protected LandingPageBroadcastCardPresenter() {
        super(null);
    }
}
