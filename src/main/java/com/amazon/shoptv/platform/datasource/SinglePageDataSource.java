package com.amazon.shoptv.platform.datasource;

import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SimpleCallbackWrapper;

/**
 * Abstract class for a data source that supports one "page". The fetched list is marked as
 * complete, so no next page is ever requested.
 *
 * @param <T> the type of items contained in the list
 */
public abstract class SinglePageDataSource<T> extends PagedDataSource<T> {

    public SinglePageDataSource(PagedList<T> list, CacheAge expiration) {
        super(list, expiration);
    }

    @Override
    protected final PagingTask fetchFirstPage(final Callback<PagedList<T>> onRefreshCompleted) {
        return fetchData(new SimpleCallbackWrapper<PagedList<T>, PagedList<T>>(onRefreshCompleted) {
            @Override
            protected PagedList<T> process(PagedList<T> in) {
                // Marks the single page complete and sets the total to its size, so loadNextPage()
                // never reaches fetchNextPage().
                in.setIsMoreDataAvailable(false);
                in.setTotal(in.size());
                return in;
            }
        });
    }

    /**
     * Fetches data from service layer.
     *
     * @return the calls task to be able to interact with it later
     */
    protected abstract PagingTask fetchData(final Callback<PagedList<T>> callback);

    @Override
    protected final PagingTask fetchNextPage(Callback<PagedList<T>> callback) {
        // Never called in practice, because the list is always marked complete after a refresh.
        return null;
    }

    /**
     * Nothing to adjust when an item is removed, since there is never another page.
     */
    @Override
    protected final void onItemRemoved() {
        // nothing happens
    }
}
