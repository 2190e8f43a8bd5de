/*
 * Appends each fetched page to the data source's shared item list, checks whether the list is now
 * complete, tells every action registered on the active call, and then releases the call through
 * finishNextPageCall. Error and cancel results skip the list update but still notify the actions
 * and release the call. Both fields must be set before any result arrives.
 */
package com.amazon.shoptv.platform.datasource;

import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.DataChangedCallbackAction;

import java.util.Date;

/**
 * NextPageCallback is the implementation of a {@link com.amazon.shoptv.platform.util.Callback} for a
 * next-page call of a {@link com.amazon.shoptv.platform.datasource.PagedDataSource}.
 */
class NextPageCallback<T> implements Callback {
    PagedDataSource<T> dataSource;
    PagedDataSource<T>.ActiveServiceCall call;

    @Override
    public void onSuccess(Object o) {
        // The result is cast without a check, so a non-PagedList result fails here before any
        // state changes.
        onSuccess((PagedList<T>) o);
    }

    public void onSuccess(PagedList<T> data) {
        dataSource.mItems.addAll(data);
        dataSource.checkForFullList();

        for (DataChangedCallbackAction action : call.getCallbacks()) {
            action.onSuccess(true);
        }
        dataSource.finishNextPageCall(call);
        // Only a successful page moves the last-updated time; errors and cancels leave it as it
        // was.
        dataSource.mLastUpdated = new Date();

    }

    @Override
    public void onError(Exception e) {
        for (DataChangedCallbackAction action : call.getCallbacks()) {
            action.onError(e);
        }
        dataSource.finishNextPageCall(call);
    }

    @Override
    public void onCancel() {
        for (DataChangedCallbackAction action : call.getCallbacks()) {
            action.onCancel();
        }
        dataSource.finishNextPageCall(call);
    }
}
