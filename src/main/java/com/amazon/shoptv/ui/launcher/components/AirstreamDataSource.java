/*
 * Pages products from the search service for a filter, chaining pages with a cursor the service
 * returns. The base class calls fetchFromOffset with an offset and limit. The success callback
 * stores the next-page cursor and hands the product page back, and the returned PagingTask cancels
 * the underlying search. setFilter and the callback share mFilter and mCursor, so changing the
 * filter discards the cursor, and a reply to an older filter cannot overwrite it.
 */
package com.amazon.shoptv.ui.launcher.components;

import com.amazon.searchapp.retailsearch.client.airstream.AirstreamFilter;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.datasource.IncompleteToleratedDataSource;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.platform.datasource.PagingTask;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.search.SearchTask;
import com.amazon.shoptv.search.ShopSearchResult;

/**
 * Data source for paging airstream data.
 * Wraps a SearchService and delegates to it to fetch the records.
 */
public final class AirstreamDataSource extends IncompleteToleratedDataSource<Product> {
    private final SearchService mSearchService;
    /**
     * Continuation token from the previous response; null means the next request goes out without
     * one, as after construction or a filter change.
     */
    private String mCursor;
    private AirstreamFilter mFilter;

    public final void setFilter(AirstreamFilter filter) {
        // Compares by reference, so setting an equal but distinct filter object still resets the
        // cursor.
        if (mFilter != filter) {
            mFilter = filter;
            mCursor = null;
        }
    }

    public AirstreamDataSource(SearchService searchService, AirstreamFilter filter) {
        super(new PagedList<Product>(), CacheAge.TWO_HOURS);
        mSearchService = searchService;
        mFilter = filter;
    }

    @Override
    protected final PagingTask fetchFromOffset(int offset, int limit, final Callback<PagedList<Product>> callback) {
        // Captured so the success callback can tell whether setFilter ran while this request was
        // in flight.
        final AirstreamFilter requestFilter = mFilter;
        final SearchTask task = mSearchService.airstreamSearch(mFilter, mCursor, offset, limit, new Callback<ShopSearchResult>() {
            @Override
            public final void onSuccess(ShopSearchResult result) {
                // Remember the cursor for the next page request, unless the filter has changed since.
                if (mFilter == requestFilter) {
                    mCursor = result.mNextPageUrl;
                }
                callback.onSuccess(result.mProducts);
            }

            @Override
            public final void onError(Exception ex) {
                callback.onError(ex);
            }

            @Override
            public final void onCancel() {
                callback.onCancel();
            }
        });

        return new PagingTask() {
            @Override
            public final void cancel() {
                task.cancel();
            }
        };
    }
}
