package com.amazon.tv.sics;

import com.amazon.tv.carousel.view.DecoratedCoverView;

/**
 * How a cover view caches its images through the ImageManager: with the url params it loads them by,
 * and how many images past the shown ones it keeps buffered.
 */
public final class SICSCachingPolicy {
    private final ImageManager mImageManager;
    private final DecoratedCoverView mCoverView;
    private final ImageManager.UrlParams mUrlParams;
    private int mNumBufferImages;

    public SICSCachingPolicy(final ImageManager imageManager, final DecoratedCoverView coverView,
            final ImageManager.UrlParams urlParams) {
        mImageManager = imageManager;
        mCoverView = coverView;
        mUrlParams = urlParams;
    }

    public final void setNumBufferImages(final int numBufferImages) {
        mNumBufferImages = numBufferImages;
    }
}
