package com.amazon.tv.util;

import com.amazon.sics.IFileIdentifier;
import com.amazon.sics.ISicsImage;
import com.amazon.tv.sics.ImageManager;
import com.amazon.tv.sics.ImageManagerObserver;

/**
 * Observes one image of the ImageManager at a time and shows it (showImage) while its drawable
 * is ready, hiding it (hideImage) otherwise.
 */
public abstract class SicsObserver implements ImageManagerObserver {
    private final ImageManager mImageManager;
    private IFileIdentifier mImageId;
    private ISicsImage mImage;

    public SicsObserver(ImageManager imageManager) {
        mImageManager = imageManager;
    }

    protected abstract boolean showImage();

    protected abstract void hideImage();

    /**
     * Stops observing the current image, if any, and starts observing (and loading) the given one.
     */
    public final void observeImageState(IFileIdentifier imageId) {
        if (imageId != null && imageId.equals(mImageId)) {
            refreshImageDisplay();
            return;
        }
        deregisterImageObservation();
        if (imageId == null || mImageManager == null) {
            return;
        }
        mImageId = imageId;
        mImage = mImageManager.getSicsImage(imageId);
        mImageManager.bindImage(imageId, this);
        // Observing an image asks for it: a loaded one is shown at once, another one is loaded.
        mImageManager.loadImage(imageId);
        refreshImageDisplay();
    }

    public final void deregisterImageObservation() {
        if (mImageId != null) {
            mImageManager.unbindImage(mImageId, this);
            mImageId = null;
            mImage = null;
            hideImage();
        }
    }

    public final ISicsImage getObservingImage() {
        return mImage;
    }

    public final IFileIdentifier getObservingImageId() {
        return mImageId;
    }

    public final boolean isDrawableReady() {
        return mImage != null && mImage.getDrawable() != null;
    }

    @Override
    public void refreshImageDisplay() {
        if (!isDrawableReady() || !showImage()) {
            hideImage();
        }
    }

    @Override
    public void onSicsImageChanged(ISicsImage image) {
        if (mImageId != null) {
            mImage = image;
            refreshImageDisplay();
        }
    }

    @Override
    public void onSicsError(ISicsImage image) {
    }

    @Override
    public void onImageEvicted(ISicsImage image) {
        if (mImageId != null) {
            hideImage();
        }
    }
}
