package com.amazon.shoptv.platform.datasource;

import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SimpleCallbackWrapper;

/**
 * A {@link PagedDataSource} that provides the same core functionality as a {@link PagedDataSource},
 * except that it uses a dynamic page size progression.
 */
public abstract class DynamicPageSizeDataSource<T> extends PagedDataSource<T> {
    /**
     * Cumulative limits are 8, 24 and 56 items; past 56, every page asks for 32.
     */
    private static final int[] DEFAULT_PAGE_SIZE_PROGRESSION = new int[]{8, 16, 32};

    /**
     * The array is stored, not copied, and must hold at least one size, or both index 0 and length
     * - 1 throw.
     */
    private final int[] mPageSizes;

    /**
     * Constructs a data source with a default page size progression.
     *
     * @param items      initial list of items
     * @param expiration default expiration for data
     */
    public DynamicPageSizeDataSource(PagedList<T> items, CacheAge expiration) {
        super(items, expiration);
        mPageSizes = DEFAULT_PAGE_SIZE_PROGRESSION;
    }

    /**
     * Constructs a data source with a specified dynamic page size.
     *
     * @param items                initial list of items
     * @param expiration           default expiration for data
     * @param pageSizeProgression  the progression of page sizes when new blocks are requested.
     *                             After all pages in the sequence are used, the last page size
     *                             specified will be used for all future requests.
     */
    public DynamicPageSizeDataSource(PagedList<T> items, CacheAge expiration, int[] pageSizeProgression) {
        super(items, expiration);
        // The caller's array is kept as is; later changes to it alter the progression.
        mPageSizes = pageSizeProgression;
    }

    /**
     * Fetches a block of data from the specified offset with the specified size.
     * Note that if there are no more items, fewer items than the requested count may be fetched.
     * The offset will either be the current size (for requesting the next page) or 0 (for the first page).
     * The pageSize will be determined based on the previous blocks that have been queried.
     *
     * @param startOffset the starting offset for which to request data
     * @param pageSize    the number of items to request
     * @param callback    a callback that needs to be called with the requested block of data
     * @return the {@link PagingTask} that represents the request action
     */
    protected abstract PagingTask fetchFromOffset(int startOffset, int pageSize, Callback<PagedList<T>> callback);

    @Override
    protected PagingTask fetchFirstPage(Callback<PagedList<T>> callback) {
        final int pageSize = mPageSizes[0];
        return fetchFromOffset(0, pageSize, new SimpleCallbackWrapper<PagedList<T>, PagedList<T>>(callback) {
            @Override
            protected PagedList<T> process(PagedList<T> data) {
                // A page shorter than requested ends paging. If the data ends exactly on a page
                // boundary, paging stops only after one more fetch comes back empty.
                checkForIncompletePage(data, pageSize);
                return data;
            }
        });
    }

    @Override
    protected PagingTask fetchNextPage(Callback<PagedList<T>> callback) {
        // The next request starts at the current item count, so the offset follows what has
        // actually arrived.
        final int startOffset = this.size();
        final int pageSize = this.getNextPageSize();
        return fetchFromOffset(startOffset, pageSize, new SimpleCallbackWrapper<PagedList<T>, PagedList<T>>(callback) {
            @Override
            protected PagedList<T> process(PagedList<T> data) {
                checkForIncompletePage(data, pageSize);
                return data;
            }
        });
    }

    /**
     * Final, and removals trigger no trimming or reload in this source.
     */
    @Override
    protected final void onItemRemoved() {
        // Not implemented for now
    }

    private void checkForIncompletePage(PagedList<T> data, int pageSize) {
        if (data.size() < pageSize) {
            data.setIsMoreDataAvailable(false);
        }
    }

    /**
     * Picks the first size whose running total exceeds size(). With {8, 16, 32}: size 5 gives 8,
     * size 8 gives 16, size 24 gives 32.
     */
    private int getNextPageSize() {
        int offset = 0;
        for (final int pageSize : mPageSizes) {
            offset += pageSize;
            if (this.size() < offset) {
                return pageSize;
            }
        }
        // Once size() reaches the sum of all sizes (56 by default), the last size repeats.
        return mPageSizes[mPageSizes.length - 1];
    }
}
