package com.amazon.shoptv.platform.datasource;

import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SimpleCallbackWrapper;

/**
 * A {@link PagedDataSource} that has a fixed page size (i.e. the number of items it can insert
 * at any given time).
 */
public abstract class FixedPageSizeDataSource<T> extends PagedDataSource<T> {
    /**
     * Must be positive; zero makes the division and modulo below throw ArithmeticException.
     */
    private final int mPageSize;

    /**
     * Constructs a data source with the given page size.
     *
     * @param items      initial list of items
     * @param pageSize   the number of items to request per page
     * @param expiration default expiration for data
     */
    public FixedPageSizeDataSource(PagedList<T> items, int pageSize, CacheAge expiration) {
        super(items, expiration);
        mPageSize = pageSize;
    }

    /**
     * Fetches a block of data from the specified page. Note that if there are
     * no more items, fewer items than requested may be fetched. Note: pageIndex is 0 for the first
     * page, and then incremented for all subsequent pages.
     *
     * @param pageIndex the page index (0-based) to request
     * @param pageSize  the number of items to request
     * @param callback  a callback that needs to be called with the requested block of data
     * @return the request task created
     */
    protected abstract PagingTask fetchPage(int pageIndex, int pageSize, Callback<PagedList<T>> callback);

    @Override
    protected final PagingTask fetchFirstPage(Callback<PagedList<T>> callback) {
        return fetchPage(0, mPageSize, new SimpleCallbackWrapper<PagedList<T>, PagedList<T>>(callback) {
            @Override
            protected PagedList<T> process(PagedList<T> items) {
                checkForIncompletePage(items);
                return items;
            }
        });
    }

    @Override
    protected final PagingTask fetchNextPage(Callback<PagedList<T>> callback) {
        // Note: total size divided by page size is the offset (0-based) of the next page to query
        final int pageIndex = this.size() / mPageSize;
        // Integer division: with page size 10, size 30 asks for page index 3.
        return fetchPage(pageIndex, mPageSize, new SimpleCallbackWrapper<PagedList<T>, PagedList<T>>(callback) {
            @Override
            protected PagedList<T> process(PagedList<T> items) {
                checkForIncompletePage(items);
                return items;
            }
        });
    }

    @Override
    protected final void onItemRemoved() {
        // A source with no more data is complete, so a removal needs no refill.
        if (isMoreDataAvailable()) {
            // Remove the extra items from the last page
            final int numberToRemove = size() % mPageSize;
            // With page size 10 and 29 items left after a removal, 9 items are dropped from the
            // end, leaving 20. The reload below then fetches page 2 again, so the list ends on a
            // page boundary. Each pass removes the current last index, so size() - 1 stays valid.
            for (int i = 0; i < numberToRemove; i++) {
                getItems().remove(size() - 1);
            }
            // Reload without a caller callback.
            loadNextPage(null);
        }
    }

    private void checkForIncompletePage(PagedList<T> data) {
        // A short page ends paging. A total that is an exact multiple of the page size needs one
        // extra empty fetch to end it.
        if (data.size() < mPageSize) {
            data.setIsMoreDataAvailable(false);
        }
    }
}
