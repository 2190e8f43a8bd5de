package com.amazon.shoptv.ui.dp.components.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.ProductMediaItem;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.ui.dp.components.ProductVideo;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.amazon.sics.IFileIdentifier;
import com.amazon.tv.sics.ImageManager;
import com.squareup.picasso.Picasso;

/**
 * Displays an image within a FrameLayout. ProductMediaItem elements
 * e.g. products, images, etc..., provide the image url.
 */
public class DetailGalleryImageView extends FrameLayout {
    private final static String TAG = DetailGalleryImageView.class.getCanonicalName();

    private Context mContext;
    private ImageView mImageView;
    private ImageView mPlayButton;

    private ImageCarouselItem mProductMediaItem;

    /**
     * DetailGalleryImageView constructor
     *
     * @param context Context object used to inflate the XML layout
     */
    public DetailGalleryImageView(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * DetailGalleryImageView constructor
     *
     * @param context Context object used to get TypedArray information from creation in XML
     * @param attrs   AttributeSet of attributes under this View element in XML
     */
    public DetailGalleryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * DetailGalleryImageView constructor
     *
     * @param context      Context object used to get TypedArray information from creation in XML
     * @param attrs        AttributeSet of attributes under this View element in XML
     * @param defStyleAttr theme-specific default style attribute
     */
    public DetailGalleryImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Set context and inflate layout.  Save references to the internal views for direct manipulation.
     *
     * @param context Context to create view with
     */
    private void initialize(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this frame as root and attachToRoot true, the returned view is this frame itself;
        // the lookups below search the inflated children.
        View view = inflater.inflate(R.layout.view_dp_gallery_image, this, true);

        mImageView = (ImageView) view.findViewById(R.id.detail_gallery_managed_image_view);
        mPlayButton = (ImageView) view.findViewById(R.id.detail_gallery_play_button);
    }

    /**
     * Image id of the full-screen picture this view shows for a product media item (a video's
     * preview, an image's own URL), so the picture can be fetched ahead of opening the gallery.
     */
    public static IFileIdentifier getIdFromProductMediaItem(Context context, ImageManager imageManager, ProductMediaItem mediaItem) {
        String url = mediaItem instanceof com.amazon.shoptv.model.ProductVideo ? mediaItem.getPreviewUrl() : mediaItem.getUrl();
        return imageManager.getImageId(ImageUrlFormat.FULL_SCREEN_IMAGE.process(context, url, true));
    }

    /**
     * Getter for ProductMediaItem.
     *
     * @return ProductMediaItem
     */
    public ImageCarouselItem getProductMediaItem() {
        return mProductMediaItem;
    }

    /**
     * Sets the item to display.  Changes the URL of the image.
     *
     * @param productMediaItem Product media to be represented.
     */
    public void setProductMediaItem(ImageCarouselItem productMediaItem) {
        // Maybe view was recycled.
        if (mProductMediaItem == productMediaItem) {
            // The gallery rebinds every card on each index change, so skipping an unchanged item
            // avoids starting a new Picasso load.
            return;
        }

        // Null only clears the reference; the image and play button keep their last state, which
        // is why onDetachedFromWindow clears the drawable itself.
        mProductMediaItem = productMediaItem;
        if (mProductMediaItem != null) {

            // A null or empty URL leaves the previous image in place, but the play button below is
            // still updated.
            if (mProductMediaItem.getImageUrl() != null && !mProductMediaItem.getImageUrl().isEmpty()) {
                String downloadUrl = ImageUrlFormat.FULL_SCREEN_IMAGE.process(getContext(), mProductMediaItem.getImageUrl(), true);
                Picasso.with(getContext()).load(downloadUrl).into(mImageView);
            }

            // The argument is the same object as mProductMediaItem at this point.
            if (productMediaItem instanceof ProductVideo) {
                mPlayButton.setVisibility(View.VISIBLE);
            } else {
                mPlayButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This is called when the view is detached from a window.  At this point it no longer has a surface for drawing.
     * Here, the image view drawable is cleared and the product represented is removed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the item as well means a later attach with the same item reloads the image
        // instead of hitting the early return.
        mImageView.setImageDrawable(null);
        setProductMediaItem(null);
    }
}
