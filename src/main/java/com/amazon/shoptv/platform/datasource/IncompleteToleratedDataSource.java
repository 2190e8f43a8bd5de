package com.amazon.shoptv.platform.datasource;

import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SimpleCallbackWrapper;

/**
 * A {@link PagedDataSource} that provides the same core functionality as a {@link PagedDataSource},
 * except that it uses a dynamic page size progression and does not require that pages must be filled.
 * Only an empty page marks the end of the data.
 */
public abstract class IncompleteToleratedDataSource<T> extends PagedDataSource<T> {
    private static final String TAG = IncompleteToleratedDataSource.class.getSimpleName();

    private static final int[] DEFAULT_PAGE_SIZE_PROGRESSION = new int[]{ 8, 16, 32 };

    private final int[] mPageSizes;
    /**
     * Sum of page sizes requested so far, not the item count. Short pages make it exceed size():
     * asking for 8 and getting 5 leaves it at 8 while size() is 5.
     */
    private int mCurrentOffset;

    /**
     * Constructs a data source with a default page size progression.
     *
     * @param items      initial list of items
     * @param expiration default expiration for data
     */
    public IncompleteToleratedDataSource(PagedList<T> items, CacheAge expiration) {
        super(items, expiration);
        mCurrentOffset = 0;
        mPageSizes = DEFAULT_PAGE_SIZE_PROGRESSION;
    }

    @Override
    public void clear() {
        // Reset so the next first-page fetch and the size progression start again from offset 0.
        mCurrentOffset = 0;

        super.clear();
    }

    /**
     * Fetches a block of data from the specified offset with the specified size.
     * Note that fewer items than the requested count may be fetched.
     * The offset will either be the sum of all page sizes requested so far (for requesting the next page)
     * or 0 (for the first page).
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
                // Advances by the requested size, not by the count returned, so the next request
                // skips the whole window just asked for.
                mCurrentOffset += pageSize;
                checkForIncompletePage(data);
                return data;
            }
        });
    }

    @Override
    protected PagingTask fetchNextPage(Callback<PagedList<T>> callback) {
        // The offset comes from mCurrentOffset, not size(), and advances only once a page has
        // arrived.
        final int startOffset = mCurrentOffset;
        final int pageSize = this.getNextPageSize();

        return fetchFromOffset(startOffset, pageSize, new SimpleCallbackWrapper<PagedList<T>, PagedList<T>>(callback) {
            @Override
            protected PagedList<T> process(PagedList<T> data) {
                mCurrentOffset += pageSize;
                checkForIncompletePage(data);
                return data;
            }
        });
    }

    @Override
    protected void onItemRemoved() {
        // Not implemented for now
    }

    private void checkForIncompletePage(PagedList<T> data) {
        // Only an empty page ends paging; a short but non-empty page keeps it going.
        if (data.size() == 0) {
            data.setIsMoreDataAvailable(false);
        }
    }

    /**
     * Works like the size-based progression but uses mCurrentOffset. Offset 8 gives 16, offset 24
     * gives 32, and offset 56 or more gives 32, even when earlier pages came back short.
     */
    private int getNextPageSize() {
        int offset = 0;
        for (final int pageSize : mPageSizes) {
            offset += pageSize;
            if (mCurrentOffset < offset) {
                return pageSize;
            }
        }
        return mPageSizes[mPageSizes.length - 1];
    }
}
