/*
 * Leanback presenter that creates and recycles product tiles for the overlay carousel. Views are
 * built with a themed context wrapper and bound with the presenter's default card size. Each bound
 * item's activated LiveData is observed with the carousel's activity as lifecycle owner. On unbind
 * the base presenter runs first, then the card's unbind detaches that observer.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.content.Context;
import android.support.v17.leanback.widget.BaseCardView;
import android.view.ContextThemeWrapper;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.CardPresenters.ScaledBaseCardViewPresenter;

public class AmazonLiveImageCardViewPresenter extends
        ScaledBaseCardViewPresenter<AmazonLiveProductImageCardView, AbstractAmazonLiveCarouselItem> {

    private AmazonLiveFullScreenVideoOverlayCarousel mCarousel;

    public AmazonLiveImageCardViewPresenter(Context context,
                                            AmazonLiveFullScreenVideoOverlayCarousel carousel) {
        super(new ContextThemeWrapper(context, R.style.FullVideoWithCarouselLeanbackTheme));
        mCarousel = carousel;
    }

    @Override
    protected AmazonLiveProductImageCardView onCreateView() {
        final AmazonLiveProductImageCardView imageCardView =
                new AmazonLiveProductImageCardView(getContext());
        imageCardView.setInfoVisibility(BaseCardView.CARD_REGION_VISIBLE_ACTIVATED);
        imageCardView.setInfoVisibility(BaseCardView.CARD_REGION_VISIBLE_SELECTED);
        return imageCardView;
    }

    @Override
    public void onBindViewHolder(AbstractAmazonLiveCarouselItem item,
                                 AmazonLiveProductImageCardView cardView) {
        // Dimensions are set before bind so the size is already stored when bind calls
        // setSelected.
        cardView.setCardDimensions(mDefaultImageCardWidth, mDefaultImageCardHeight);
        // The cast requires the item to be an AmazonLiveCarouselItem; any other subclass throws
        // ClassCastException here.
        cardView.bind((AmazonLiveCarouselItem) item);

        // Observing with the activity means the observer is dropped automatically when the
        // activity is destroyed. The current value, if one is set, is delivered once the activity
        // is at least started.
        item.getIsActivatedLiveData().observe(mCarousel.getActivity(), cardView.getObserver());
    }

    @Override
    public void onUnbindViewHolder(AmazonLiveProductImageCardView cardView) {
        super.onUnbindViewHolder(cardView);
        cardView.unbind();
    }
}
