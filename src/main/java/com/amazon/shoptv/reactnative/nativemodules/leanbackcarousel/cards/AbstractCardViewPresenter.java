/*
 * Binds React carousel cards by giving the card view the presenter's default image card size and
 * then letting the card fill itself from the item. Unbinding runs the superclass step before the
 * card's own unbind.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.cards;

import android.content.Context;

import com.amazon.shoptv.ui.carousel.CardPresenters.ScaledBaseCardViewPresenter;
import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;

/**
 * Presents React carousel cards at the presenter's card size. Subclasses only make the card view.
 */
public abstract class AbstractCardViewPresenter<V extends AbstractCardView, I extends AbstractCarouselItem>
        extends ScaledBaseCardViewPresenter<V, I> {

    public AbstractCardViewPresenter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(I item, V cardView) {
        // Set on each bind, before the card loads its content.
        cardView.setCardDimensions(mDefaultImageCardWidth, mDefaultImageCardHeight);
        cardView.bind(item);
    }

    @Override
    public void onUnbindViewHolder(V cardView) {
        super.onUnbindViewHolder(cardView);
        cardView.unbind();
    }
}
