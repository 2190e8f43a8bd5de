package com.amazon.tv.carousel;

/**
 * Listener registered on a PagingView.
 */
public interface RegionOfInterestListener {
}
