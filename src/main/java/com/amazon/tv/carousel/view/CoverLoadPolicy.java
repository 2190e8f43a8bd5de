package com.amazon.tv.carousel.view;

/**
 * Decides when covers may show their images, e.g. strictly left to right.
 */
public interface CoverLoadPolicy {
    boolean getLoadLeftToRight();

    boolean canShowImage(int adapterIndex);
}
