package com.amazon.shoptv.ui.carousel.interfaces;

/**
 * A callback interface for long clicks on carousel items.
 */

public interface OnLongClickCallback<T> {
    /**
     * Triggered when an item in the carousel is long clicked.
     * @param item Carousel item that was long clicked.
     */
    void onLongClick(final T item);
}
