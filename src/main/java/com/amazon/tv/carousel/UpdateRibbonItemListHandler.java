package com.amazon.tv.carousel;

import android.view.View;

import com.amazon.tv.carousel.adapter.CarouselListener;
import com.amazon.tv.util.BreadCrumbRibbon;

/**
 * Keeps a bread crumb ribbon's item number in step with the carousel selection and its list.
 */
public final class UpdateRibbonItemListHandler extends CarouselListener {
    private final BreadCrumbRibbon mRibbon;

    public UpdateRibbonItemListHandler(BreadCrumbRibbon ribbon) {
        mRibbon = ribbon;
    }

    @Override
    public void onCarouselItemSelected(CarouselView<?> carouselView, View view, int position) {
        if (carouselView != null && carouselView.getAdapter() != null) {
            mRibbon.setNumTitlesInCategory(carouselView.getAdapter().getCount());
        }
        mRibbon.setItemIndexInCategory(position);
        mRibbon.displayUiNavigationState();
    }

    /** The list changed (an item removed, or all of them): the count and the selection, 0 of 0 once empty. */
    @Override
    public void onCarouselItemsChanged(CarouselView<?> carouselView) {
        onCarouselItemSelected(carouselView, null, carouselView.getSelectedItemPosition());
    }
}
