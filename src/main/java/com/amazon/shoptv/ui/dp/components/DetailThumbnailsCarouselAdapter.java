/*
 * Holds the thumbnail carousel items and picks each card's presenter by item class:
 * ImageCarouselItem entries use DetailThumbnailsViewPresenter and ProductNoImage entries use
 * DetailThumbnailNoImagesViewPresenter.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.ClassPresenterSelector;

import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;

import java.util.List;

/**
 * A carousel array adapter for list of thumbnails
 */
public class DetailThumbnailsCarouselAdapter extends ArrayObjectAdapter {

    public DetailThumbnailsCarouselAdapter(Context context, List<ImageCarouselItem> items) {

        ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        presenterSelector.addClassPresenter(ImageCarouselItem.class, new DetailThumbnailsViewPresenter(context));
        presenterSelector.addClassPresenter(ProductNoImage.class, new DetailThumbnailNoImagesViewPresenter(context));

        setPresenterSelector(presenterSelector);

        refreshAdapter(items);
    }

    public void refreshAdapter(List<ImageCarouselItem> items) {
        clear();
        // A null or empty list is replaced by a single ProductNoImage, so the carousel always has
        // a card; for example, refreshAdapter(empty list) leaves size() at 1.
        if(items != null && items.size() > 0) {
            addAll(0, items);
        } else {
            add(new ProductNoImage());
        }
        // Reports the whole new range as changed after clear() and the refill.
        notifyArrayItemRangeChanged(0, size());
    }
}
