package com.amazon.shoptv.ui.launcher.components;

import android.support.v7.widget.RecyclerView;

import com.amazon.shoptv.platform.datasource.NotifiableAdapter;
import com.amazon.shoptv.platform.util.DataChangedCallbackAction;

/**
 * Adapter base class to expose methods not in the RecyclerView.Adapter.
 * Airstream adapters also implement {@link NotifiableAdapter} to allow the data source to notify
 * the observer of data changes.
 * @param <T> ViewHolder type.
 */
public abstract class AirstreamAdapterBase<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements NotifiableAdapter {
    private static final String TAG = AirstreamAdapterBase.class.getSimpleName();

    public AirstreamDataSource mDatasource;
    private InfiniteScrollLoadManager mScrollManager;

    public AirstreamAdapterBase(AirstreamDataSource datasource) {
        mDatasource = datasource;
        mScrollManager = new InfiniteScrollLoadManager(mDatasource);
        // Registers this adapter with the data source so it is notified of data changes.
        mDatasource.bindAdapter(this, false);
    }

    @Override
    public final int getItemCount() {
        // Final so subclasses cannot report a count that differs from the data source.
        return mDatasource.size();
    }

    public final AirstreamDataSource getDataSource() {
        return mDatasource;
    }

    /**
     * Update scroll position of adapter in order to proactively fetch more data.
     * @param position the current user-scrolled position.
     */
    public void updateScrollPosition(int position) {
        mScrollManager.positionChanged(position);
    }

    /**
     * Clears first so the first page replaces any existing data instead of being appended to it.
     * InfiniteScrollLoadManager throws until this has been called.
     */
    public final void loadFirstPage(DataChangedCallbackAction callback) {
        mDatasource.clear();
        mDatasource.loadNextPage(callback);
    }
}
