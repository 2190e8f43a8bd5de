/*
 * Presenter for the inaudible tutorial tile in the overlay carousel, mirroring the product
 * presenter with a different view type. It builds each view with a themed context and a focus
 * listener that reports every focus gain and loss to the carousel as a metric. Binding sets the
 * default card size, binds the inaudible item, and observes its activated LiveData under the
 * carousel's activity. Unbinding runs the base presenter and then the card's own unbind.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.content.Context;
import android.support.v17.leanback.widget.BaseCardView;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.CardPresenters.ScaledBaseCardViewPresenter;

public class AmazonLiveInaudibleImageCardViewPresenter extends
        ScaledBaseCardViewPresenter<AmazonLiveInaudibleTileImageCardView, AbstractAmazonLiveCarouselItem> {

    private AmazonLiveFullScreenVideoOverlayCarousel mCarousel;

    public AmazonLiveInaudibleImageCardViewPresenter(Context context,
                                                     AmazonLiveFullScreenVideoOverlayCarousel carousel) {
        super(new ContextThemeWrapper(context, R.style.FullVideoWithCarouselLeanbackTheme));
        mCarousel = carousel;
    }

    @Override
    protected AmazonLiveInaudibleTileImageCardView onCreateView() {
        final AmazonLiveInaudibleTileImageCardView imageCardView =
                new AmazonLiveInaudibleTileImageCardView(getContext());
        imageCardView.setInfoVisibility(BaseCardView.CARD_REGION_VISIBLE_ACTIVATED);
        imageCardView.setInfoVisibility(BaseCardView.CARD_REGION_VISIBLE_SELECTED);
        // Attached once when the view is created, so it stays with the view across recycling and
        // reports focus for whichever item is bound. It calls the carousel for both focus gain and
        // focus loss.
        imageCardView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mCarousel.recordInaudibleTutorialFocusMetric(hasFocus);
            }
        });
        return imageCardView;
    }

    @Override
    public void onBindViewHolder(AbstractAmazonLiveCarouselItem item,
                                 AmazonLiveInaudibleTileImageCardView cardView) {
        cardView.setCardDimensions(mDefaultImageCardWidth, mDefaultImageCardHeight);
        // The item must be an AmazonLiveInaudibleCarouselItem or the cast throws.
        cardView.bind((AmazonLiveInaudibleCarouselItem) item);
        // Ownership by the activity lets LiveData drop the observer when the activity is
        // destroyed, and unbind removes it earlier on recycling.
        item.getIsActivatedLiveData().observe(mCarousel.getActivity(), cardView.getObserver());
    }

    @Override
    public void onUnbindViewHolder(AmazonLiveInaudibleTileImageCardView cardView) {
        super.onUnbindViewHolder(cardView);
        cardView.unbind();
    }
}
