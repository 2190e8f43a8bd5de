/*
 * Puts an image tracked by the SicsObserver base into one ImageView. Observing starts in the
 * constructor, showImage sets the drawable and hideImage clears it.
 */
package com.amazon.shoptv.platform.util;

import android.widget.ImageView;

import com.amazon.sics.IFileIdentifier;
import com.amazon.tv.sics.ImageManager;
import com.amazon.tv.util.SicsObserver;

public class ImageViewSicsObserver extends SicsObserver {
    private final ImageView mImageView;
    private boolean mShowingCover = false;

    public ImageViewSicsObserver(ImageView imageView, IFileIdentifier image,
            ImageManager imageManager) {
        super(imageManager);
        mImageView = imageView;
        observeImageState(image);
    }

    @Override
    protected boolean showImage() {

        // The flag keeps repeated showImage calls from setting the same drawable again. hideImage
        // resets it, so the next show sets the drawable anew.
        if (!mShowingCover) {
            mImageView.setImageDrawable(getObservingImage().getDrawable());
            mShowingCover = true;
        }

        return true;
    }

    @Override
    protected void hideImage() {
        mShowingCover = false;
        mImageView.setImageDrawable(null);
    }
}
