package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.util.AttributeSet;

import com.amazon.shoptv.model.ProductMediaItem;
import com.amazon.shoptv.ui.launcher.components.NoMiniDetails;

/**
 * Mini details of the detail page's media thumbnails. The thumbnail itself is the whole detail,
 * so binding a media item shows nothing more.
 */
public class DetailThumbnailsMiniDetailsView extends NoMiniDetails<ProductMediaItem> {

    public DetailThumbnailsMiniDetailsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
