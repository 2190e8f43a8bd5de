/*
 * Adapts a data source of WishList entries into list rows, each showing the list's title and a
 * parenthesized private or public label taken from string resources. While no data source is set,
 * getCount reports zero and getItem returns null. getView reuses a recycled row when one is given
 * and marks every row disabled.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.WishList;
import com.amazon.shoptv.platform.datasource.AdapterDataSource;
import com.amazon.shoptv.platform.datasource.NotifiableBaseAdapter;

public class WishListAdapter extends NotifiableBaseAdapter {

    private AdapterDataSource<WishList> mDataSource;
    private Context mContext;
    private String mPrivateText;
    private String mPublicText;

    public WishListAdapter(final Context context) {
        mContext = context;
        // Both labels are read once here, so getView only has to pick one and wrap it in
        // parentheses.
        mPrivateText = context.getString(R.string.privateWishlist);
        mPublicText = context.getString(R.string.publicWishlist);
    }
    @Override
    public int getCount() {
        if (mDataSource != null) {
            return mDataSource.size();
        }
        return 0;
    }

    @Override
    public WishList getItem(final int position) {
        if (mDataSource != null) {
            return mDataSource.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so ids follow row order rather than identifying a
        // particular wish list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.wishlist_display_text, null);
        }

        final TextView wishListTitle = (TextView) convertView.findViewById(R.id.wish_list_title);
        final TextView wishListPrivacy = (TextView) convertView.findViewById(R.id.wish_list_summary);
        // This is null when no data source is set, so a row can only be built while getCount is
        // non-zero.
        final WishList wishList = getItem(position);

        wishListTitle.setText(wishList.getListTitle());
        // For a private list the summary reads "(" + the private label + ")"; any other list gets
        // the public label.
        wishListPrivacy.setText("(" +  ((wishList.isPrivate()) ? mPrivateText : mPublicText) + ")");

        convertView.setEnabled(false);

        return convertView;
    }
}
