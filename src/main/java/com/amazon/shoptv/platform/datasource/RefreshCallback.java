package com.amazon.shoptv.platform.datasource;

import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.DataChangedCallbackAction;

import java.util.Date;

/**
 * RefreshCallback is the implementation of a {@link com.amazon.shoptv.platform.util.Callback} for a
 * refresh call of a {@link com.amazon.shoptv.platform.datasource.PagedDataSource}.
 */
class RefreshCallback<T> implements Callback {
    PagedDataSource<T> dataSource;
    PagedDataSource<T>.ActiveServiceCall call;

    @Override
    public void onSuccess(Object o) {
        // Unchecked cast: a response of any other type fails here with a ClassCastException.
        onSuccess((PagedList<T>) o);
    }

    /**
     * A null version key never counts as a match, so it falls through to the cache check.
     */
    public void onSuccess(PagedList<T> data) {
        // If the version key of the new data matches the current one, or the existing cache is
        // still valid, the current items are kept and callbacks report no change.
        if ((null != data.getVersionKey()) && data.getVersionKey().equals(dataSource.mItems.getVersionKey())) {
            for (DataChangedCallbackAction action : call.getCallbacks()) {
                action.onSuccess(false);
            }
            dataSource.finishRefreshCall(call);
        } else if (dataSource.isExistingCacheValid(dataSource.mItems, data)) {
            for (DataChangedCallbackAction action : call.getCallbacks()) {
                action.onSuccess(false);
            }
            dataSource.finishRefreshCall(call);
        } else {
            // This clears first, which resets the total, so the total, version key and more-data
            // flag all come from data.
            dataSource.mItems.clearAndAddAll(data);
            dataSource.checkForFullList();

            for (DataChangedCallbackAction action : call.getCallbacks()) {
                action.onSuccess(true);
            }
            // Only a refresh that replaces the items updates mLastUpdated; the two no-change
            // branches leave it as is.
            dataSource.finishRefreshCall(call);
            dataSource.mLastUpdated = new Date();
        }
    }

    @Override
    public void onError(Exception e) {
        // Errors and cancels leave mItems and mLastUpdated untouched.
        for (DataChangedCallbackAction action : call.getCallbacks()) {
            action.onError(e);
        }
        dataSource.finishRefreshCall(call);
    }

    @Override
    public void onCancel() {
        for (DataChangedCallbackAction action : call.getCallbacks()) {
            action.onCancel();
        }
        dataSource.finishRefreshCall(call);
    }
}
