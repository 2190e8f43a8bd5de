package com.amazon.shoptv.model;

import android.content.Context;
import android.os.Parcelable;

import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.shoptv.util.ImageUrlFormat;

/**
 * Product media data object.
 */
public abstract class ProductMediaItem implements Parcelable, TVCarouselItem {

    /**
     * Returns the url of this media item.
     * @return media url of this media item.
     */
    public abstract String getUrl();

    /**
     * Returns the url of the preview picture of this media item.
     * @return preview url of this media item.
     */
    public abstract String getPreviewUrl();

    @Override
    public final String getCarouselImageUrl(Context context) {
        // The carousel shows the preview picture, not the media url, formatted as a square image.
        return ImageUrlFormat.SQUARE_IMAGE.process(context, getPreviewUrl());
    }

    @Override
    public final String getAsin() {
        // Always null, since a media item carries no ASIN of its own.
        return null;
    }
}
