/*
 * Leanback presenter that creates custom-tile card views under a themed context. It binds each
 * carousel item by sizing the card, filling it through the card's bind, and observing the item's
 * activated-state LiveData with the card's observer for the carousel activity's lifecycle. On
 * unbind, the base presenter runs first, then the card's own unbind.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.content.Context;
import android.view.ContextThemeWrapper;

import android.support.v17.leanback.widget.BaseCardView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.CardPresenters.ScaledBaseCardViewPresenter;

/**
 * Extension of {@link androidx.leanback.widget.Presenter} for showing custom templated carousel item.
 */
public class AmazonLiveCustomTileImageCardViewPresenter extends ScaledBaseCardViewPresenter<AmazonLiveCustomTileImageCardView, AbstractAmazonLiveCarouselItem> {

    private AmazonLiveFullScreenVideoOverlayCarousel mCarousel;

    public AmazonLiveCustomTileImageCardViewPresenter(
            Context context, AmazonLiveFullScreenVideoOverlayCarousel carousel) {
        // Wraps the context in the full-video carousel theme, so cards built in onCreateView from
        // getContext use that style.
        super(new ContextThemeWrapper(context, R.style.FullVideoWithCarouselLeanbackTheme));
        mCarousel = carousel;
    }

    @Override
    protected AmazonLiveCustomTileImageCardView onCreateView() {
        AmazonLiveCustomTileImageCardView imageCardView = new AmazonLiveCustomTileImageCardView(getContext());
        imageCardView.setInfoVisibility(BaseCardView.CARD_REGION_VISIBLE_ACTIVATED);
        // The second call sets the info region to show when selected, replacing the activated
        // value set just before.
        imageCardView.setInfoVisibility(BaseCardView.CARD_REGION_VISIBLE_SELECTED);
        return imageCardView;
    }

    @Override
    public void onBindViewHolder(AbstractAmazonLiveCarouselItem item, AmazonLiveCustomTileImageCardView cardView) {
        cardView.setCardDimensions(mDefaultImageCardWidth, mDefaultImageCardHeight);
        // The cast expects every item given to this presenter to be an
        // AmazonLiveCustomCarouselItem. Any other subtype throws ClassCastException.
        cardView.bind((AmazonLiveCustomCarouselItem) item);

        // We need to subscribe to changes in the activated state,
        // so we know when to react to changes in the activated state
        item.getIsActivatedLiveData().observe(mCarousel.getActivity(), cardView.getObserver());
    }

    @Override
    public void onUnbindViewHolder(AmazonLiveCustomTileImageCardView cardView) {
        super.onUnbindViewHolder(cardView);
        cardView.unbind();
    }
}
