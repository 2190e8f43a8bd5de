/*
 * Shows a product's media items as paging carousel thumbnails, taking the items from the data
 * source passed to super. It marks video items with a play icon, and each time an item is bound it
 * starts loading that item's gallery image, so the image is requested before the gallery needs it.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.model.ProductMediaItem;
import com.amazon.shoptv.model.ProductVideo;
import com.amazon.shoptv.platform.datasource.AdapterDataSource;
import com.amazon.shoptv.ui.dp.components.gallery.DetailGalleryImageView;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;
import com.amazon.sics.IFileIdentifier;
import com.amazon.tv.sics.ImageManager;

public class DetailThumbnailsAdapter
        extends TVPagingCarouselAdapter<ProductMediaItem, DetailThumbnailsMiniDetailsView> {
    private static final String TAG = DetailThumbnailsAdapter.class.getSimpleName();

    private final Context mContext;
    private final ImageManager mImageManager;

    public DetailThumbnailsAdapter(final Context context,
                                   final ImageManager imageManager,
                                   final AdapterDataSource<ProductMediaItem> dataSource) {
        super(context, imageManager, dataSource, (byte) 0);
        mContext = context;
        mImageManager = imageManager;

        mHideDecoration = false;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A null convertView casts without error, and a new cover view is built below.
        DetailMediaCoverView mediaView = (DetailMediaCoverView) convertView;

        if (mediaView == null) {
            mediaView = new DetailMediaCoverView(mContext, mImageManager);
        }

        // associate the index with the cover view
        mediaView.setItem(getItem(position), position);

        // getItem returns a wrapper, and mItem is the media item itself.
        final ProductMediaItem mediaItem = getItem(position).mItem;

        // Both branches are needed because views are recycled, and a view that last showed a video
        // must lose its icon.
        if (mediaItem instanceof ProductVideo) {
            mediaView.showPlayIcon();
        } else {
            mediaView.hidePlayIcon();
        }

        // pre-fetch the gallery image for this item
        final IFileIdentifier galleryImageId =
                DetailGalleryImageView.getIdFromProductMediaItem(mContext, mImageManager, mediaItem);
        // This load runs on every bind, including when scrolling back to an item already bound.
        mImageManager.loadImage(galleryImageId);

        return mediaView;
    }
}
