/*
 * Leanback adapter holding the product cards of a similar items carousel, all shown by one
 * MiniProductCardViewPresenter. One constructor converts MiniProduct records into carousel items,
 * tagged with the parent page ASIN, and the other takes items that are already built. Both set the
 * autoplay flag and hero card top padding on the presenter before any items are added.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.SinglePresenterSelector;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.MiniProduct;
import com.amazon.shoptv.ui.carousel.CardPresenters.MiniProductCardViewPresenter;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.util.ProductUtils;

import java.util.List;

public class SimilarItemsCarouselAdapter extends ArrayObjectAdapter {

    private Context mContext;

    public SimilarItemsCarouselAdapter(Context context, List<MiniProduct> products, String parentPageAsin, boolean isVideoAutoPlayEnabled) {
        mContext = context;

        MiniProductCardViewPresenter presenter = new MiniProductCardViewPresenter(mContext);
        presenter.setIsVideoAutoPlayEnabled(isVideoAutoPlayEnabled);
        presenter.setVideoAutoPlayHeroCardTopPadding(context.getResources().getDimensionPixelSize(R.dimen.p6));
        // A single presenter selector means every item in the row is shown with the same card
        // presenter.
        setPresenterSelector(new SinglePresenterSelector(presenter));
        updateSimilarItems(products, parentPageAsin);
    }

    public SimilarItemsCarouselAdapter(Context context, List<MiniProductCarouselItem> carouselItems, boolean isVideoAutoPlayEnabled) {
        this.mContext = context;

        MiniProductCardViewPresenter presenter = new MiniProductCardViewPresenter(mContext);
        presenter.setVideoAutoPlayHeroCardTopPadding(context.getResources().getDimensionPixelSize(R.dimen.p6));
        presenter.setIsVideoAutoPlayEnabled(isVideoAutoPlayEnabled);
        setPresenterSelector(new SinglePresenterSelector(presenter));
        // Replaces any existing items and then tells observers the range from index 0 changed.
        clear();
        addAll(0, carouselItems);
        notifyArrayItemRangeChanged(0, carouselItems.size());
    }

    public void updateSimilarItems(List<MiniProduct> productList, String parentPageAsin) {
        // A null or empty list leaves the current items in place instead of clearing the carousel.
        if (productList == null || productList.isEmpty()) return;
        // Each product becomes a carousel item linked to the page it appears on through
        // parentPageAsin.
        List<MiniProductCarouselItem> carouselItems = ProductUtils.convertMiniProductsToMiniProductCarouselItems(productList, parentPageAsin);
        clear();
        addAll(0, carouselItems);
        notifyArrayItemRangeChanged(0, productList.size());
    }
}
