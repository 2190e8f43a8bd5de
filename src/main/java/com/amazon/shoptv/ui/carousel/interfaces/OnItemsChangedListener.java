package com.amazon.shoptv.ui.carousel.interfaces;

/**
 * Marker interface for carousel items whose size can change.
 */
public interface OnItemsChangedListener {
    void onItemsChanged();

    void onError();
}
