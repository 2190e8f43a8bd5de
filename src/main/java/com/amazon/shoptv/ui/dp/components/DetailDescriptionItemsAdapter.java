/*
 * Carousel adapter that shows a list of label/value string pairs, each rendered by a
 * ProductDescriptionItemView. The list is kept by reference, so its size and contents are read
 * live. Item ids equal positions, and every item is enabled.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.tv.carousel.adapter.CarouselAdapter1D;

import java.util.List;

public final class DetailDescriptionItemsAdapter extends CarouselAdapter1D<ProductDescriptionItemView> {

    private final Context mContext;
    private final List<Pair<String,String>> mDescList;

    public DetailDescriptionItemsAdapter(final Context context, final List<Pair<String, String>> descList) {
        mContext = context;
        mDescList = descList;
    }

    @Override
    public final int getCount() {
        return mDescList.size();
    }

    @Override
    public final Object getItem(int position) {
        return getDescItem(position);
    }

    private Pair<String, String> getDescItem(int position) {
        return mDescList.get(position);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused and refilled; otherwise a new item view is created. Any
        // recycled view passed in must be a ProductDescriptionItemView, or the cast fails.
        ProductDescriptionItemView itemView = (view == null) ? new ProductDescriptionItemView(mContext) : (ProductDescriptionItemView)view;
        Pair<String, String> item = getDescItem(i);
        itemView.updateView(item, true);
        return itemView;
    }

    @Override
    public final boolean isEnabled(int position) {
        return true;
    }

}
