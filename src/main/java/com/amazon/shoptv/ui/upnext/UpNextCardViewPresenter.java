package com.amazon.shoptv.ui.upnext;

import android.content.Context;
import android.support.v17.leanback.widget.ImageCardView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.CardPresenters.ScaledBaseCardViewPresenter;

/**
 * Presenter for Up Next cards, sized to the default image card dimensions.
 */
public class UpNextCardViewPresenter extends ScaledBaseCardViewPresenter<UpNextCardView, UpNextItem> {

    private int mAnimationDuration;

    public UpNextCardViewPresenter(Context context) {
        super(context);
        mAnimationDuration = getContext().getResources().getInteger(R.integer.lb_card_selected_animation_duration);
    }

    /**
     * Binds data to the view holder
     *
     * @param item the up next item to bind
     */
    @Override
    public void onBindViewHolder(final UpNextItem item, final UpNextCardView cardView) {

        // The size is reapplied on every bind because recycled views may carry a different size.
        cardView.setMainImageDimensions(mDefaultImageCardWidth, mDefaultImageCardHeight);

        // The Card should always be focusable
        cardView.setFocusable(true);

        cardView.bind(item.getImageUrl());
    }

    /**
     * Creates a view to use with cards.
     *
     * @return View to be set as a view holders view
     */
    @Override
    protected UpNextCardView onCreateView() {
        UpNextCardView upNextCardView = new UpNextCardView(getContext());

        // The info region shows only while the card is selected. This works together with
        // UpNextCardView.setSelected().
        upNextCardView.setInfoVisibility(ImageCardView.CARD_REGION_VISIBLE_SELECTED);
        return upNextCardView;
    }

    @Override
    public void onUnbindViewHolder(final UpNextCardView cardView) {
        super.onUnbindViewHolder(cardView);
        // Clears the image so a recycled card does not show the previous item's picture.
        cardView.unbind();
    }
}
