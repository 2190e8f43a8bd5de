/*
 * Presents the spinner card that a carousel shows while more items load. The constructor passes
 * the mini product card height resource for both arguments of setCarouselItemDimension.
 * onCreateView then sizes each spinner card from mDefaultImageCardWidth and
 * mDefaultImageCardHeight.
 */
package com.amazon.shoptv.ui.carousel.CardPresenters;

import android.content.Context;
import android.support.v17.leanback.widget.Presenter;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.Cards.LoadingCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.LoadingSpinnerCardView;

/**
 * Provides the loading spinner card shown in a carousel while more items load.
 */
public class LoadingSpinnerCardPresenter extends ScaledBaseCardViewPresenter<LoadingSpinnerCardView, LoadingCarouselItem> {

    public LoadingSpinnerCardPresenter(final Context context) {
        super(context);

        setCarouselItemDimension(context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_card_height),
                context.getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_card_height));
    }

    @Override
    public void onViewAttachedToWindow(final Presenter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    protected LoadingSpinnerCardView onCreateView() {

        final LoadingSpinnerCardView cardView = new LoadingSpinnerCardView(getContext());
        cardView.setCardDimensions(mDefaultImageCardWidth, mDefaultImageCardHeight);
        return cardView;
    }

    /**
     * Left empty because the loading item carries no data to show. The spinner card is fully set
     * up in onCreateView.
     */
    @Override
    public void onBindViewHolder(LoadingCarouselItem inputItem, final LoadingSpinnerCardView inputCardView) {

    }
}
