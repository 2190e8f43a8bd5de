/*
 * Creates UpNextDividerView cards for UpNextDivider items; binding reapplies the view's current
 * activated state so its divider layout is refreshed.
 */
package com.amazon.shoptv.ui.upnext;

import android.content.Context;

import com.amazon.shoptv.ui.carousel.CardPresenters.ScaledBaseCardViewPresenter;

public class UpNextDividerPresenter extends ScaledBaseCardViewPresenter<UpNextDividerView, UpNextDivider> {

    public UpNextDividerPresenter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(UpNextDivider item, UpNextDividerView carouselItemView) {
        // Re-setting the same value still runs updateDivider, resizing a recycled view's divider
        // to match its state.
        carouselItemView.setActivated(carouselItemView.isActivated());
    }

    @Override
    protected UpNextDividerView onCreateView() {
        return new UpNextDividerView(getContext());
    }

    @Override
    public void onUnbindViewHolder(UpNextDividerView cardView) {
        super.onUnbindViewHolder(cardView);
    }
}
