package com.amazon.shoptv.ui.launcher.components;

import com.amazon.shoptv.platform.datasource.AdapterDataSource;

/**
 * Triggers continuous loading of data for an {@link com.amazon.shoptv.platform.datasource.AdapterDataSource}
 * as data reach the user's scroll position.
 * Activate by invoking {@link #positionChanged} after the first page has been loaded.
 */
public final class InfiniteScrollLoadManager {
    private final AdapterDataSource mDataSource;
    // How far there should be from the end of the list trigger another load.
    private final int mPageTrigger;

    protected InfiniteScrollLoadManager(AdapterDataSource dataSource) {
        mDataSource = dataSource;
        // Load a new dataset 20 positions before the end of the list.
        mPageTrigger = 20;
    }

    public final void positionChanged(int position) {
        // A total of Integer.MIN_VALUE is taken to mean no page has loaded yet.
        if (mDataSource.getTotal() == Integer.MIN_VALUE) {
            throw new IllegalStateException("You need to invoke .loadFirstPage() first");
        }

        // With 60 loaded items and a trigger of 20, positions 40 and above request the next page.
        // They must also be below the total while more data remains. No callback is passed.
        boolean atPageTrigger = position >= mDataSource.size() - mPageTrigger;
        boolean isMoreDataAvailable = mDataSource.isMoreDataAvailable();
        boolean withinBounds = position < mDataSource.getTotal();
        if (isMoreDataAvailable && withinBounds && atPageTrigger) {
            mDataSource.loadNextPage(null);
        }
    }
}
