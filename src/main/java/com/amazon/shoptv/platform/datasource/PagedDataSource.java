package com.amazon.shoptv.platform.datasource;

import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.DataChangedCallbackAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An implementation of {@link AdapterDataSource} that is setup to work with a paged API using
 * {@link PagedList}. This implementation provides functionality to refresh data (page 1) and load
 * next page
 *
 * @param <T> the type of the items contained in the paged data set
 */
public abstract class PagedDataSource<T> implements AdapterDataSource<T> {

    // The repository that holds data set returned from the API
    private final PagedList<T> mItems;

    // The Expire time
    private final CacheAge mExpiration;

    private Date mLastUpdated;

    // OnGoing Refresh and NextPage Call
    private ActiveServiceCall mRefreshCall;
    private ActiveServiceCall mNextPageCall;

    public PagedDataSource(PagedList<T> items, CacheAge expiration) {
        mItems = items;
        mExpiration = expiration;
    }

    /**
     * Starts a fetch of the first page only when nothing was loaded yet or the last update has
     * expired. Otherwise it reports onSuccess(false) and returns null.
     */
    @Override
    public final PagingTask refresh(DataChangedCallbackAction callback) {
        // mLastUpdated is set only when a response changed the items, so unchanged responses never
        // extend freshness.
        if ((mLastUpdated == null) || mExpiration.isExpired(mLastUpdated)) {
            // A refresh already in flight absorbs this callback and its task is returned, so one
            // fetch serves every caller.
            PagingTask task = mergeWithExistingCall(mRefreshCall, callback);
            if (task != null) {
                return task;
            }

            cancelNextPageCall();
            ActiveServiceCall call = new ActiveServiceCall();
            call.addCallback(callback);
            Callback<PagedList<T>> callbackWrapper = createRefreshCallback(call);
            task = fetchFirstPage(callbackWrapper);
            // A null task leaves no call recorded, so the next refresh starts a fresh fetch.
            // mRefreshCall, when set, therefore always has a task.
            if (task != null) {
                mRefreshCall = call;
                mRefreshCall.mTask = task;
            }
            return task;
        } else {
            if (callback != null) {
                callback.onSuccess(false);
            }
            return null;
        }
    }

    /**
     * Appends the next page, joining a next-page call already in flight. It returns null after
     * reporting onSuccess(false) when the list is complete.
     */
    @Override
    public final PagingTask loadNextPage(DataChangedCallbackAction callback) {
        // Next page must not be called if there is no data in the list
        // Therefore, change it to refresh()
        if (size() == 0) {
            // An empty list that is still fresh makes refresh() report onSuccess(false) without
            // fetching.
            return refresh(callback);
        }

        if (!mItems.isMoreDataAvailable()) {
            if (callback != null) {
                callback.onSuccess(false);
            }
            return null;
        }

        PagingTask task = mergeWithExistingCall(mNextPageCall, callback);
        if (task != null) {
            return task;
        }

        ActiveServiceCall call = new ActiveServiceCall();
        call.addCallback(callback);
        Callback<PagedList<T>> callbackWrapper = createLoadNextPageCallback(call);
        task = fetchNextPage(callbackWrapper);

        if (task != null) {
            mNextPageCall = call;
            mNextPageCall.mTask = task;
        }

        return task;
    }

    /**
     * Both calls are cancelled first, so a pending response never lands on a list whose contents
     * changed underneath it.
     */
    @Override
    public final void remove(T item) {
        cancelNextPageCall();
        cancelRefreshCall();
        if (mItems.remove(item)) {
            onItemRemoved();
        }
    }

    @Override
    public final boolean isMoreDataAvailable() {
        return mItems.isMoreDataAvailable();
    }

    @Override
    public final T get(int position) {
        return mItems.get(position);
    }

    @Override
    public final int size() {
        return mItems.size();
    }

    @Override
    public final int getTotal() {
        return mItems.getTotal();
    }

    @Override
    public final void bindAdapter(NotifiableAdapter adapter, boolean totalCountMode) {
        mItems.bindAdapter(adapter, totalCountMode);
    }

    /**
     * Clearing mLastUpdated makes the next refresh() fetch regardless of expiration.
     */
    @Override
    public void clear() {
        cancelRefreshCall();
        cancelNextPageCall();
        mLastUpdated = null;
        mItems.clear();
    }

    /**
     * Merge the callback with an existing call. When there is a call of the same kind
     * (refresh() or loadNextPage()) going on in the current data source, the callback
     * just gets added to the existing call.
     *
     * @return the task of the existing call, or null if there is none
     */
    private PagingTask mergeWithExistingCall(ActiveServiceCall call, DataChangedCallbackAction callback) {
        PagingTask mergeTask = null;

        if (call != null) {
            call.addCallback(callback);
            mergeTask = call.mTask;
        }
        return mergeTask;
    }

    /**
     * Cancel any earlier ongoing loadNextPage call to fetch the next page data
     */
    private void cancelNextPageCall() {
        if (mNextPageCall != null) {
            mNextPageCall.mTask.cancel();
            mNextPageCall = null;
        }
    }

    /**
     * Cancel the ongoing refresh call.
     */
    private void cancelRefreshCall() {
        if (mRefreshCall != null) {
            mRefreshCall.mTask.cancel();
            mRefreshCall = null;
        }
    }

    /**
     * Indicates the end of a Refresh Call
     */
    private void finishRefreshCall(ActiveServiceCall call) {
        // Identity check: a cancelled or replaced call that finishes late must not clear the newer
        // call.
        if (mRefreshCall == call) {
            mRefreshCall = null;
        }
    }

    /**
     * Indicates the end of a Next Page Call
     */
    private void finishNextPageCall(ActiveServiceCall call) {
        if (mNextPageCall == call) {
            mNextPageCall = null;
        }
    }

    /**
     * Create callback for refresh().
     *
     * @return the created callback
     */
    private Callback<PagedList<T>> createRefreshCallback(final ActiveServiceCall call) {
        return new Callback<PagedList<T>>() {
            @Override
            public void onSuccess(PagedList<T> response) {
                // A matching version key means the server data is unchanged. Items and
                // mLastUpdated stay as they are and listeners get false.
                if ((response.getVersionKey() != null) &&
                    response.getVersionKey().equals(mItems.getVersionKey())) {
                    for (DataChangedCallbackAction action : call.getCallbacks()) {
                        action.onSuccess(false);
                    }
                    finishRefreshCall(call);

                } else if (isExistingCacheValid(mItems, response)) {
                    for (DataChangedCallbackAction action : call.getCallbacks()) {
                        action.onSuccess(false);
                    }
                    finishRefreshCall(call);
                } else {
                    // Order matters: items are replaced and the more-data flag corrected before
                    // listeners run, so they see the final state.
                    mItems.clearAndAddAll(response);
                    checkForFullList();
                    for (DataChangedCallbackAction action : call.getCallbacks()) {
                        action.onSuccess(true);
                    }
                    finishRefreshCall(call);
                    mLastUpdated = new Date();
                }
            }

            @Override
            public void onError(Exception ex) {
                for (DataChangedCallbackAction action : call.getCallbacks()) {
                    action.onError(ex);
                }
                finishRefreshCall(call);
            }

            @Override
            public void onCancel() {
                for (DataChangedCallbackAction action : call.getCallbacks()) {
                    action.onCancel();
                }
                finishRefreshCall(call);
            }
        };
    }

    /**
     * Create callback for loadNextPage().
     *
     * @return the created callback
     */
    private Callback<PagedList<T>> createLoadNextPageCallback(final ActiveServiceCall call) {
        return new Callback<PagedList<T>>() {
            @Override
            public void onSuccess(PagedList<T> response) {
                // addAll also copies the response's version key and more-data flag onto mItems.
                mItems.addAll(response);
                checkForFullList();
                for (DataChangedCallbackAction action : call.getCallbacks()) {
                    action.onSuccess(true);
                }
                finishNextPageCall(call);
                mLastUpdated = new Date();
            }

            @Override
            public void onError(Exception ex) {
                for (DataChangedCallbackAction action : call.getCallbacks()) {
                    action.onError(ex);
                }
                finishNextPageCall(call);
            }

            @Override
            public void onCancel() {
                for (DataChangedCallbackAction action : call.getCallbacks()) {
                    action.onCancel();
                }
                finishNextPageCall(call);
            }
        };
    }

    /**
     * Update the collection isMoreDataAvailable flag according to the collection's size and total.
     */
    private void checkForFullList() {
        // An unknown total gives no end to compare against, so the response's more-data flag
        // stands.
        if (mItems.isTotalSet()) {
            // Overrides the server flag once everything is held, e.g. pages of 20 with total 45:
            // after the third page size is 45, so loading stops.
            if (mItems.size() >= mItems.getTotal()) {
                mItems.setIsMoreDataAvailable(false);
            }
        }
    }

    /**
     * Abstract method to fetch the first page data. Aka refresh().
     *
     * @return Paging task
     */
    protected abstract PagingTask fetchFirstPage(Callback<PagedList<T>> callback);

    /**
     * Abstract method to fetch the next page of data. Aka loadNextPage().
     *
     * @return Paging task
     */
    protected abstract PagingTask fetchNextPage(Callback<PagedList<T>> callback);

    /**
     * Method called when items are removed from the list.
     */
    protected abstract void onItemRemoved();

    /**
     * Hook for subclasses. Returning true keeps the current items and reports no change.
     */
    protected boolean isExistingCacheValid(PagedList<T> items, PagedList<T> response) {
        return false;
    }

    protected PagedList<T> getItems() {
        return mItems;
    }

    /**
     * Sub-class to hold the call and the corresponding callbacks.
     */
    private final class ActiveServiceCall {
        private PagingTask mTask;
        /**
         * Every callback that joined this call. Null callbacks are skipped, so the loops never see
         * null.
         */
        private final List<DataChangedCallbackAction> mCallbacks = new ArrayList<DataChangedCallbackAction>();

        private ActiveServiceCall() {}

        private void addCallback(DataChangedCallbackAction callback) {
            if(callback != null) {
                mCallbacks.add(callback);
            }
        }

        private List<DataChangedCallbackAction> getCallbacks() {
            return mCallbacks;
        }
    }
}
