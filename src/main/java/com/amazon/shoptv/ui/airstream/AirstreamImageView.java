/*
 * Loads a product image through an ImageManager and fits it into the view once it arrives.
 * setProduct builds a sized URL with getResizedUrl, gets an image id, creates a
 * ProductImageObserver bound to that id and starts the load, keeping the view transparent
 * meanwhile. When the observer's showImage runs, a posted task fades the view in, maps the
 * optionally cropped region of the drawable into the measured bounds with a matrix, and notifies
 * the listener. setImageManager must be called before setProduct gets a non-null product, because
 * setProduct calls the manager directly.
 */
package com.amazon.shoptv.ui.airstream;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.amazon.searchapp.retailsearch.model.AirstreamProduct;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.util.ImageViewSicsObserver;
import com.amazon.sics.IFileIdentifier;
import com.amazon.tv.config.DeviceInfo;
import com.amazon.tv.sics.ImageManager;

public class AirstreamImageView extends AspectLockedImageView {

    private static final String TAG = AirstreamImageView.class.getSimpleName();

    private Context mContext;
    private Product mProduct;
    private ProductImageObserver mObserver;
    private IFileIdentifier mImageId;
    /**
     * Height in pixels that sets the requested image size; it starts from a dimension resource and
     * can be replaced with setMaxImageHeight.
     */
    private int mMaxImageHeight;
    /**
     * Upper bound in pixels for either side of the requested image, applied only on low-memory
     * devices.
     */
    private int mMaxImageSizeForMontoya;
    private String mResizedUrl;

    /**
     * When false, the whole drawable is shown even if the product metadata asks for a crop.
     */
    private boolean mCroppingEnabled = true;
    private ImageManager mImageManager;
    private ProductImageObserverListener mListener;

    public AirstreamImageView(Context context) {
        super(context);
        initialize(context);
    }

    public AirstreamImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AirstreamImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public void setCroppingEnabled(boolean croppingEnabled) {
        this.mCroppingEnabled = croppingEnabled;
    }

    public ImageManager getImageManager() {
        return mImageManager;
    }

    public void setImageManager(ImageManager imageManager) {
        this.mImageManager = imageManager;
    }

    /**
     * Only URLs built after this call use the new height; an image already requested keeps its
     * size.
     */
    public void setMaxImageHeight(int newHeight) {
        if (mMaxImageHeight != newHeight) {
            mMaxImageHeight = newHeight;
        }
    }

    public void setImageObserverListener(ProductImageObserverListener listener) {
        mListener = listener;
    }

    /**
     * Passing the same instance again does nothing, so rebinding neither restarts the load nor
     * repeats the fade.
     */
    public void setProduct(Product product) {
        if (mProduct != product) {
            // Deregistering the old observer stops a late load for the previous product from being
            // applied; the posted task in showImage also checks that its observer is still
            // current.
            if (mObserver != null) {
                mObserver.deregisterImageObservation();
                mObserver = null;
            }

            mProduct = product;
            mResizedUrl = null;

            // The view stays transparent until the new image is shown, and remains so when the
            // product is null.
            setAlpha(0.0f);

            if (mProduct != null) {

                String url = getResizedUrl(mProduct);

                // mImageId has to be set before the observer is built, because the observer's
                // constructor reads it.
                mImageId = mImageManager.getImageId(url, ImageManager.UrlParams.NONE);

                mObserver = new ProductImageObserver();

                mImageManager.loadImage(mImageId);
            }
        }
    }

    /**
     * Links the image load to this view and, once the image is shown, fades it in and sets the
     * crop matrix.
     */
    private final class ProductImageObserver extends ImageViewSicsObserver {

        public ProductImageObserver() {
            super(AirstreamImageView.this, mImageId, getImageManager());
        }

        @Override
        public final boolean showImage() {
            boolean retVal = super.showImage();

            // The work is posted to the view's queue, and the superclass result is returned at
            // once without waiting for it.
            AirstreamImageView.this.post(new Runnable() {
                @Override
                public final void run() {
                    // Skips everything if setProduct has since replaced or cleared this observer,
                    // or if no drawable is set.
                    if (mObserver == ProductImageObserver.this && AirstreamImageView.this.getDrawable() != null) {
                        final AirstreamProduct airstreamProduct = mProduct.getAirstreamMetadata();
                        final Drawable drawable = AirstreamImageView.this.getDrawable();

                        AirstreamImageView.this.animate().alpha(1.0f).setDuration(300).start();

                        // fit the (optionally cropped) part of the drawable into the view
                        final int dWidth = drawable.getIntrinsicWidth();
                        final int dHeight = drawable.getIntrinsicHeight();
                        final RectF srcRect;
                        if (airstreamProduct.getShouldCrop() && mCroppingEnabled) {
                            // Crop values are turned into ratios of the source size, so they apply
                            // to whatever size was downloaded. For example, a 2000-pixel-high
                            // source with crop position 500 and crop height 1000 gives ratios 0.25
                            // and 0.5, so a 1000-pixel-high drawable is cropped to rows 250 to
                            // 750.
                            final float cropTopRatio = (float) airstreamProduct.getVerticalCropPosition() / (float) airstreamProduct.getSourceImageHeight();
                            final float cropHeightRatio = (float) airstreamProduct.getCropHeight() / (float) airstreamProduct.getSourceImageHeight();
                            final float cropLeftRatio = (float) airstreamProduct.getHorizontalCropPosition() / (float) airstreamProduct.getSourceImageWidth();
                            final float cropWidthRatio = (float) airstreamProduct.getCropWidth() / (float) airstreamProduct.getSourceImageWidth();
                            srcRect = new RectF(dWidth * cropLeftRatio, dHeight * cropTopRatio, dWidth * (cropLeftRatio + cropWidthRatio), dHeight * (cropTopRatio + cropHeightRatio));
                        } else {
                            srcRect = new RectF(0.0f, 0.0f, dWidth, dHeight);
                        }
                        final RectF dstRect = new RectF(0.0f, 0.0f, (float) AirstreamImageView.this.getMeasuredWidth(), (float) AirstreamImageView.this.getMeasuredHeight());
                        final Matrix m = new Matrix();
                        // CENTER keeps the aspect ratio of the source region and centres it in the
                        // measured bounds, so empty bands can remain on two sides.
                        m.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);
                        AirstreamImageView.this.setImageMatrix(m);
                        if (mListener != null) {
                            mListener.onImageDownloaded();
                        }
                    }
                }
            });
            return retVal;
        }

    }

    private void initialize(Context context) {
        mContext = context;
        final Resources resources = context.getResources();
        mMaxImageHeight = resources.getDimensionPixelSize(R.dimen.image_url_format_full_screen);
        mMaxImageSizeForMontoya = resources.getDimensionPixelSize(R.dimen.airstream_max_image_size_for_montoya);
    }

    /**
     * Asks for 1.2 times mMaxImageHeight, no taller than the source, with the width taken from the
     * source aspect ratio. Example: max height 1080 gives 1296; a 2000x4000 source has ratio 0.5,
     * so the width is 648.
     */
    public final String getResizedUrl(Product product) {
        if (mResizedUrl != null) {
            return mResizedUrl;
        }

        final AirstreamProduct airstreamMetadata = product.getAirstreamMetadata();

        int resizeHeight = Math.round(mMaxImageHeight * 1.2f);
        final float imageRatio = (float) airstreamMetadata.getSourceImageWidth() / (float) airstreamMetadata.getSourceImageHeight();
        if (airstreamMetadata.getSourceImageHeight() < resizeHeight) {
            // don't resize larger than the source image
            resizeHeight = airstreamMetadata.getSourceImageHeight();
        }

        int resizeWidth = Math.round(imageRatio * resizeHeight);

        // Example: with a cap of 1000, a 648x1296 request gets fitRatio 1000/1296 and becomes
        // 500x1000, which keeps the aspect ratio.
        if (DeviceInfo.getInstance().isLowMemory() && (resizeWidth > mMaxImageSizeForMontoya || resizeHeight > mMaxImageSizeForMontoya)) {
            // on low-memory devices, scale the image down to fit the maximum size
            final int maxDimension = Math.max(resizeWidth, resizeHeight);
            final float fitRatio = (float) mMaxImageSizeForMontoya / (float) maxDimension;

            resizeWidth = Math.round(resizeWidth * fitRatio);
            resizeHeight = Math.round(resizeHeight * fitRatio);
        }

        final Point requestSize = new Point(resizeWidth, resizeHeight);

        String retVal;
        retVal = airstreamMetadata.getCroppedImageUrl();
        // Falls back to the full source image when no cropped URL is given.
        if (retVal == null) {
            retVal = airstreamMetadata.getSourceImageUrl();
        }
        final int width = requestSize.x;
        final int height = requestSize.y;
        // The size is put before the extension, so "name.jpg" becomes "name_SR648,1296.jpg"; if
        // either side is zero, the URL is left unchanged.
        if (width > 0 && height > 0) {
            final int dotIndex = retVal.lastIndexOf('.');
            final String format = "%s_SR%d,%d%s";
            retVal = String.format(format, retVal.substring(0, dotIndex), width, height, retVal.substring(dotIndex));
        }

        return retVal;
    }

    /**
     * Called after a loaded image has been shown and fitted into the view.
     */
    interface ProductImageObserverListener {
        void onImageDownloaded();
    }
}
