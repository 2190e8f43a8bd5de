package com.amazon.shoptv.ui.carousel;

import android.support.v17.leanback.widget.ArrayObjectAdapter;

import com.amazon.shoptv.ui.carousel.Cards.LoadingCarouselItem;

/**
 * {@link android.support.v17.leanback.widget.ArrayObjectAdapter} that supports loading more data as user scrolls
 * the carousel row.
 *
 */
public abstract class ScrollingLoadAdapter extends ArrayObjectAdapter {

    /**
     * A single shared instance lets indexOf and remove find the same spinner the adapter added.
     */
    private static final LoadingCarouselItem SPINNER_ITEM = new LoadingCarouselItem();

    /**
     * Call to load more items while scrolling. Implement this method in the sub-class to trigger new items
     * to be loaded into the Adapter.
     *
     * @param threshObjectPosition position in the carousel passed by the caller
     */
    public abstract void loadMore(int threshObjectPosition);

    /**
     * Adds a spinner card to the end of your {@link android.support.v17.leanback.widget.ArrayObjectAdapter}
     * to indicate loading state, unless it is already present.
     */
    public void addLoadingSpinner() {
        // Keeps at most one spinner in the adapter.
        if (indexOf(SPINNER_ITEM) == -1) {
            add(SPINNER_ITEM);
        }
    }

    /**
     * Removes the spinner card from the Adapter, call this when loading is complete
     */
    public void removeLoadingSpinner() {
        // Nothing is removed when no spinner is present.
        remove(SPINNER_ITEM);
    }
}
