/*
 * Shows the "no image" placeholder drawable on a DetailThumbnailCardView for ProductNoImage
 * entries in the thumbnail carousel.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.CardPresenters.AbstractCardPresenter;

/**
 * View presenter for "No Image Available" box in the Detail page thumbnail carousel.
 */
public class DetailThumbnailNoImagesViewPresenter extends AbstractCardPresenter<DetailThumbnailCardView, ProductNoImage> {

    private Context mContext;

    public DetailThumbnailNoImagesViewPresenter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(ProductNoImage item, DetailThumbnailCardView cardView) {
        // The resource-id overload starts no latency metric, but it still reports page-load
        // completion with the item's asin and carousel position.
        cardView.loadImage(R.drawable.no_image_found, item);
    }

    @Override
    protected DetailThumbnailCardView onCreateView() {
        return new DetailThumbnailCardView(mContext);
    }
}
