/*
 * Base callback that maps a response into list items and inserts them into a Leanback
 * ArrayObjectAdapter, and logs any failure as an IE104 internal error. Subclasses supply only
 * mapResponseToItems. Lombok's @AllArgsConstructor takes the fields in declared order: activity
 * reference, adapter, error logger reference, then the clear flag.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.app.Activity;
import android.support.v17.leanback.widget.ArrayObjectAdapter;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.util.Callback;

import java.lang.ref.WeakReference;
import java.util.List;

import lombok.AllArgsConstructor;

@AllArgsConstructor
abstract class AmazonLiveTVSSCallback<T, I> implements Callback<T> {
    protected WeakReference<Activity> mActivity;
    private ArrayObjectAdapter mProductsAdapter;
    private WeakReference<ErrorLogger> mErrorLogger;
    private boolean mClearItemsBeforeLoading;

    @Override
    public void onSuccess(T response) {
        Activity activity = mActivity.get();
        ArrayObjectAdapter productsAdapter = mProductsAdapter;
        // Skips the update when the activity is gone or finishing, or when no adapter was given.
        if (activity == null || activity.isFinishing() || productsAdapter == null) {
            return;
        }

        // Clearing first replaces the row. Without it, addAll at index 0 puts the new items in
        // front of the existing ones.
        if (mClearItemsBeforeLoading) {
            productsAdapter.clear();
        }
        productsAdapter.addAll(0, mapResponseToItems(response));
    }

    abstract List<I> mapResponseToItems(T objects);


    @Override
    public void onError(Exception e) {
        // Logs only while the logger is still referenced; otherwise the error is dropped.
        if (mErrorLogger.get() != null) {
            mErrorLogger.get().logError(new InternalError(InternalErrorType.IE104, e));
        }
    }

    @Override
    public void onCancel() {
        // Do nothing.
    }
}
