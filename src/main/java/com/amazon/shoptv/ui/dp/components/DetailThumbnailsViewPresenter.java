/*
 * Binds ImageCarouselItem thumbnails to DetailThumbnailCardView cards. Each bound card is made
 * focusable and shows a play overlay only for ProductVideo items. It then loads either a bundled
 * no-image drawable or a square-formatted image URL.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.CardPresenters.AbstractCardPresenter;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.util.ImageUrlFormat;

import org.apache.commons.lang3.StringUtils;

/**
 * View presenter for thumbnail images in the Detail page thumbnail carousel.
 */
public class DetailThumbnailsViewPresenter extends AbstractCardPresenter<DetailThumbnailCardView, ImageCarouselItem> {

    private Context mContext;

    public DetailThumbnailsViewPresenter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(ImageCarouselItem cardItem, DetailThumbnailCardView cardView) {

        cardView.setFocusable(true);
        // Items that are not ProductVideo hide the overlay, so a recycled card never keeps the
        // overlay from its earlier item.
        cardView.showPlayDecoration(cardItem instanceof ProductVideo);
        // isBlank treats a null, empty or whitespace-only URL the same way and sends it to the
        // drawable overload.
        if (StringUtils.isBlank(cardItem.getImageUrl())) {
            // display the no image available box for empty image cards.
            cardView.loadImage(R.drawable.mini_product_carousel_no_image, cardItem);
        } else {
            // The URL is rewritten through SQUARE_IMAGE before loading, and the URL overload
            // starts a thumbnail latency metric only when the logger was injected.
            String imageUrl = ImageUrlFormat.SQUARE_IMAGE.process(this.getContext(),
                    cardItem.getImageUrl(), true);
            cardView.loadImage(imageUrl, cardItem);
        }
    }

    @Override
    protected DetailThumbnailCardView onCreateView() {
        return new DetailThumbnailCardView(mContext);
    }
}
