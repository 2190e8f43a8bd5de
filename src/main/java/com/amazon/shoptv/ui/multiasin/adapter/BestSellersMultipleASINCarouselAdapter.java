/*
 * Adapter variant that stamps rank badges onto product cards in list order, so the first card
 * reads "#1", the second "#2", and so on.
 */
package com.amazon.shoptv.ui.multiasin.adapter;

import com.amazon.shoptv.application.DaggerActivity;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.ui.multiasin.MultipleASINCarouselAdapter;
import com.amazon.shoptv.ui.multiasin.MultipleASINCarouselFragment;

import java.util.List;

/**
 * An Adapter that adds #1, #2, etc bestseller badges to each item.
 */
public class BestSellersMultipleASINCarouselAdapter extends MultipleASINCarouselAdapter {
    public BestSellersMultipleASINCarouselAdapter(DaggerActivity activity, List<String> modelIds,
                                                  boolean enableVideoAutoplay,
                                                  String refMarkerOverride,
                                                  MultipleASINCarouselFragment.MultipleAsinFragmentItemsChangedListener multipleAsinFragmentItemsChangedListener) {
        super(activity, modelIds, enableVideoAutoplay, refMarkerOverride, multipleAsinFragmentItemsChangedListener);
    }

    @Override
    protected List<MiniProductCarouselItem> processMiniProductRowItems(List<MiniProductCarouselItem> currentProductList) {
        // A null or empty list is handed back untouched.
        if (currentProductList != null && !currentProductList.isEmpty()) {
            //Add bestsellers badges to each item
            int index = 1;
            for (MiniProductCarouselItem item : currentProductList) {
                // The char '#' joined with a String gives a String, so three items get "#1", "#2",
                // "#3". The items are changed in place, and the same list object is returned.
                item.setBestSellerBadgeText('#' + String.valueOf(index++));
            }
        }
        return currentProductList;
    }
}
