/*
 * Pages through product search results. A subclass starts the query in fetchFirstSearchPage, and
 * each later page comes from the search service's getNextPage, given the last result received.
 * Both fetch paths wrap the paging callback, so each successful result is stored in mLastResult
 * before its product list is passed on. Both return a PagingTask that cancels the underlying
 * search task. The first page must come first, because mLastResult stays null until a result
 * arrives, and that value is what getNextPage receives.
 */
package com.amazon.shoptv.ui.launcher.components;

import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.datasource.PagedDataSource;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.platform.datasource.PagingTask;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SimpleCallbackWrapper;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.search.SearchTask;
import com.amazon.shoptv.search.ShopSearchResult;

/**
 * Pages through search results from a {@link SearchService}.
 */
public abstract class SearchServicePagedDataSource extends PagedDataSource<Product> {

    /**
     * Acts as the cursor for the next page; it is overwritten by each successful result on either
     * fetch path.
     */
    private ShopSearchResult mLastResult;
    private final SearchService mService;

    public SearchServicePagedDataSource(SearchService service, CacheAge cacheExpiration) {
        super(new PagedList<Product>(), cacheExpiration);
        mLastResult = null;
        mService = service;
    }

    @Override
    protected PagingTask fetchFirstPage(final Callback<PagedList<Product>> pagingCallback) {
        final SearchTask task = fetchFirstSearchPage(new SimpleCallbackWrapper(pagingCallback) {
            @Override
            protected final Object process(Object result) {
                // The wrapped callback must deliver a ShopSearchResult, or this cast fails.
                ShopSearchResult serviceResult = (ShopSearchResult) result;
                mLastResult = serviceResult;
                return serviceResult.mProducts;
            }
        });

        return new PagingTask() {
            @Override
            public void cancel() {
                // The search task may be null, in which case cancelling does nothing.
                if (task != null) {
                    task.cancel();
                }
            }
        };
    }

    /**
     * A subclass starts the first query here and reports its result through the callback; it may
     * return null.
     */
    protected abstract SearchTask fetchFirstSearchPage(Callback<ShopSearchResult> pagingCallback);

    @Override
    protected void onItemRemoved() {
        // Nothing to do when an item is removed.
    }

    @Override
    protected PagingTask fetchNextPage(final Callback<PagedList<Product>> pagingCallback) {
        // Passes the most recent result, so pages follow on from whichever fetch completed last.
        final SearchTask task = mService.getNextPage(mLastResult, new SimpleCallbackWrapper(pagingCallback) {
            @Override
            protected final Object process(Object result) {
                ShopSearchResult serviceResult = (ShopSearchResult) result;
                mLastResult = serviceResult;
                return serviceResult.mProducts;
            }
        });

        return new PagingTask() {

            @Override
            public void cancel() {
                if (task != null) {
                    task.cancel();
                }
            }
        };
    }
}
