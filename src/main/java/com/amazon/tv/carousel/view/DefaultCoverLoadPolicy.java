package com.amazon.tv.carousel.view;

/**
 * Policy of covers whose parent has none: each image shows as soon as it is loaded, in no order.
 */
public final class DefaultCoverLoadPolicy implements CoverLoadPolicy {
    private static final DefaultCoverLoadPolicy sInstance = new DefaultCoverLoadPolicy();

    public static DefaultCoverLoadPolicy getInstance() {
        return sInstance;
    }

    @Override
    public boolean getLoadLeftToRight() {
        return false;
    }

    @Override
    public boolean canShowImage(int adapterIndex) {
        return true;
    }
}
