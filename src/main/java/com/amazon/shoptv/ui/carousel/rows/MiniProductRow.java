package com.amazon.shoptv.ui.carousel.rows;

import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ObjectAdapter;
import android.support.v7.widget.RecyclerView;

import lombok.Setter;

/**
 * Leanback ListRow that also holds a scroll listener through a Lombok-generated setter.
 * MiniProductRowPresenter stores the row's InfiniteScrollListener there when binding.
 */
public class MiniProductRow extends ListRow {
    @Setter
    RecyclerView.OnScrollListener mScrollListener;

    public MiniProductRow(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }
}
