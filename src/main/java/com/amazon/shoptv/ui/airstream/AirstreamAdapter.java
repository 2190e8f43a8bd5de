package com.amazon.shoptv.ui.airstream;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.FloatMath;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.searchapp.retailsearch.model.AirstreamProduct;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.ui.launcher.components.AirstreamDataSource;
import com.amazon.shoptv.ui.launcher.components.AirstreamPreloadableAdapter;
import com.amazon.tv.sics.ImageManager;

/**
 * Holds the data source of airstream product items.
 */
public class AirstreamAdapter extends AirstreamPreloadableAdapter {
    static final String TAG = AirstreamAdapter.class.getSimpleName();

    private final Context mContext;
    private ImageManager mImageManager;
    private AirstreamImageView.ProductImageObserverListener mImageListener;
    private int mMaxImageHeight;
    private boolean mCroppingEnabled = true;

    /**
     * The initial max image height comes from the image_url_format_carousel dimension, in pixels.
     */
    public AirstreamAdapter(final Context context, final AirstreamDataSource datasource) {
        super(datasource);
        mContext = context;
        mMaxImageHeight = mContext.getResources().getDimensionPixelSize(R.dimen.image_url_format_carousel);
    }

    public final void setImageManager(final ImageManager imageManager) {
        mImageManager = imageManager;
    }

    public final void setMaxImageHeight(final int newHeight) {
        if (mMaxImageHeight != newHeight) {
            mMaxImageHeight = newHeight;
        }
    }

    public final void setImageObserverListener(final AirstreamImageView.ProductImageObserverListener listener) {
        mImageListener = listener;
    }

    /**
     * This takes effect only for items bound after the change; views already bound keep their
     * aspect until they are rebound.
     */
    public final void enableCropping(final boolean enable) {
        mCroppingEnabled = enable;
    }

    public final boolean isCroppingEnabled() {
        return mCroppingEnabled;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.airstream_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder vh = (ViewHolder) holder;

        // Every product must carry airstream metadata with a primary hue, because the color below
        // reads it directly.
        final Product product = mDatasource.get(position);
        final AirstreamProduct metadata = product.getAirstreamMetadata();

        // Set basic fields
        vh.item = product;

        // Reset item back to fully visible
        vh.itemView.setAlpha(1.0f);
        // Bound views may be recycled, so alpha and overlay visibility are reset on every bind.
        vh.itemOverlay.setVisibility(View.INVISIBLE);
        // The aspect is 1.0 with cropping and 0.8 without. The overlay and the image get the same
        // value so that they line up.
        vh.itemOverlay.setAspect(mCroppingEnabled ? 1.0f : 0.8f);

        // Set ImageView Manager
        vh.imageView.setMaxImageHeight(mMaxImageHeight);
        vh.imageView.setAspect(mCroppingEnabled ? 1.0f : 0.8f);
        vh.imageView.setImageManager(mImageManager);
        vh.imageView.setCroppingEnabled(mCroppingEnabled);
        // The URL is read after max height, aspect and cropping have been applied to the view.
        vh.imageUrl = vh.imageView.getResizedUrl(vh.item);
        vh.imageView.setImageObserverListener(mImageListener);
        vh.imageView.setProduct(product);

        // The color is always fully opaque and takes only the RGB of the primary hue.
        vh.color = Color.argb(255, metadata.getPrimaryHue().getRed(), metadata.getPrimaryHue().getGreen(), metadata.getPrimaryHue().getBlue());
    }

    /**
     * Calculates color between surrounding two items
     *
     * @param anchorPosition Position between the two items in the data source
     * @param alpha Alpha of the resulting color, from 0 to 1.
     * @return the blended color with the given alpha
     */
    public final int getOverlayColor(final float anchorPosition, final float alpha) {

        // An anchorPosition of 2.25 gives base item 2 and a blend of 0.25 toward item 3. A
        // negative anchor floors to a negative index, so it must lie between 0 and the last
        // position.
        final int basePosition = (int) FloatMath.floor(anchorPosition);
        // For example, alpha 0.5 gives 128 (127.5 rounded).
        final int intAlphaColor = Math.round(255.0f * alpha);
        final AirstreamProduct metadata1 = mDatasource.get(basePosition).getAirstreamMetadata();

        final int color;

        // At or past the last item there is no next color to blend with, so the base color is used
        // alone.
        if (basePosition + 1 >= mDatasource.size()) {
            // If blend position is > the last valid position
            // Just return the final color
            color = Color.argb(intAlphaColor,
                    metadata1.getPrimaryHue().getRed(),
                    metadata1.getPrimaryHue().getGreen(),
                    metadata1.getPrimaryHue().getBlue());
        } else {

            // Preset used if blend position is a true in between scroll state
            // Also used for the following position as the current transitions to next
            final AirstreamProduct metadata2 = mDatasource.get(Math.min(basePosition + 1, mDatasource.size() - 1)).getAirstreamMetadata();

            final int red1 = metadata1.getPrimaryHue().getRed();
            final int green1 = metadata1.getPrimaryHue().getGreen();
            final int blue1 = metadata1.getPrimaryHue().getBlue();
            final int red2 = metadata2.getPrimaryHue().getRed();
            final int green2 = metadata2.getPrimaryHue().getGreen();
            final int blue2 = metadata2.getPrimaryHue().getBlue();
            // For example, red1 100, red2 200 and a blend of 0.25 give 125.
            final float blend = anchorPosition - basePosition;

            // Lerp between base and second item
            color = Color.argb(intAlphaColor,
                    Math.round((red2 - red1) * blend + red1),
                    Math.round((green2 - green1) * blend + green1),
                    Math.round((blue2 - blue1) * blend + blue1)
                    );
        }

        return color;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        /** Parent of all the view's content */
        public View itemView;
        /** Image view that is drawn on top */
        public AirstreamImageView imageView;
        /** Image view used to overlap transitions */
        public AspectLockedImageView itemOverlay;
        /** Color that matches the primary hue of the item */
        public int color;
        /** Resized URL of the item image. */
        public String imageUrl;
        /** Active airstream product **/
        public Product item;

        public ViewHolder(final View view) {
            super(view);
            itemView = view;
            imageView = (AirstreamImageView) itemView.findViewById(R.id.item_image);
            itemOverlay = (AspectLockedImageView) itemView.findViewById(R.id.item_overlay);
        }
    }
}
