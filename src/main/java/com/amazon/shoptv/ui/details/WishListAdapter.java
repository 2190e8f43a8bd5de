/*
 * Lists wish lists as rows that show each title and whether the list is private or public, reading
 * every row from an AdapterDataSource. The constructor binds itself to the source and asks for the
 * first page. After that, counts and items come straight from the source, and refresh hands
 * reloading back to it.
 */
package com.amazon.shoptv.ui.details;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.WishList;
import com.amazon.shoptv.platform.datasource.AdapterDataSource;
import com.amazon.shoptv.platform.datasource.NotifiableBaseAdapter;
import com.amazon.shoptv.platform.util.DataChangedCallbackAction;

/**
 * Adapter for wish lists that supports dynamic loading.
 */
public final class WishListAdapter extends NotifiableBaseAdapter {
    /**
     * The context in which this adapter lies. It is used to create
     * the views when needed.
     */
    private Context mContext;

    /**
     * The AdapterDataSource to supply the underlying data behind the Adapter.
     */
    private AdapterDataSource<WishList> mDataSource;

    public WishListAdapter(final Context context, final AdapterDataSource<WishList> dataSource) {
        mContext = context;
        mDataSource = dataSource;
        // The adapter is bound to the source before the first page is requested, so the source
        // already holds this adapter when data arrives.
        mDataSource.bindAdapter(this, false);
        mDataSource.loadNextPage(null);
    }

    @Override
    public int getCount() {
        return mDataSource != null ? mDataSource.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        return getWishList(position);
    }

    private WishList getWishList(final int index) {
        return mDataSource != null ? mDataSource.get(index) : null;
    }

    @Override
    public long getItemId(final int position) {
        // Row ids are positions, so an id is not stable when the list's contents change.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;

        // Recycled rows are reused as they are, and only a missing convertView is inflated. Both
        // text fields are set every time, so no old row's text remains.
        if (view == null) {
            view = View.inflate(mContext, R.layout.wishlist_display_text, null);
        }

        TextView wishListTitle = (TextView)view.findViewById(R.id.wish_list_title);
        TextView wishListDetail = (TextView)view.findViewById(R.id.wish_list_summary);
        WishList wishList = getWishList(position);
        wishListTitle.setText(wishList.mListTitle);
        wishListDetail.setText(wishList.mIsPrivate?"Private":"Public");
        // Every row is disabled, regardless of its data.
        view.setEnabled(false);
        return view;
    }

    public final void refresh(final DataChangedCallbackAction callbackAction) {
        if (mDataSource != null) {
            mDataSource.refresh(callbackAction);
        }
    }
}
