package com.amazon.shoptv.platform.datasource;

import com.amazon.shoptv.platform.util.DataChangedCallbackAction;

/**
 * A source of dynamic data that can provide additional data when requested.
 *
 * @param <T> the type of items found in this data source
 */
public interface AdapterDataSource<T> extends BindableDataSource {
    /**
     * Defines the size of this data source.
     *
     * @return the size of this data source
     */
    int size();

    /**
     * Defines the full size of this data source. The full size may be larger than the size if the underlying
     * source supports paging (i.e. more data can be obtained with additional requests).
     *
     * @return the full size of this data source
     */
    int getTotal();

    /**
     * Gets an item at the provided index. This is analogous to the {@code List.get(int)} method.
     *
     * @param index the index to look up in the data source
     * @return the item found at the provided index
     * @see java.util.List#get(int)
     */
    T get(int index);

    /**
     * Removes an item from the data source. This is analogous to the {@code List.remove(Object)} method.
     *
     * @param object the object to remove from the data source
     * @see java.util.List#remove(Object)
     */
    void remove(T object);

    /**
     * Clears all data from the data source. This should be equivalent to calling the {@code List.clear()} method.
     *
     * @see java.util.List#clear()
     */
    void clear();

    /**
     * Queries whether more data is available to load for this data source.
     *
     * @return true if more data is available for this data source, otherwise false
     */
    boolean isMoreDataAvailable();

    /**
     * Refreshes the data source by clearing it out and obtaining all data again.
     * The exact definition of all data is up to the implementing source.
     *
     * @param callback The callback to invoke after data is ready
     * @return The task being executed
     */
    PagingTask refresh(DataChangedCallbackAction callback);

    /**
     * Loads the next page of data for this data source, without clearing any existing data.
     * The exact definition of a page is up to the implementing source.
     *
     * @param callback The callback to invoke after data is ready
     * @return The task being executed
     */
    PagingTask loadNextPage(DataChangedCallbackAction callback);
}
