/*
 * Presents exactly one list row. When that row is bound, its grid is aligned to the low edge at a
 * fixed pixel offset and spaced by a fixed item margin, both taken from dimension resources. The
 * bound holder is kept so setRowSelectedPosition can move the selection later. Binding a second
 * time throws.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.ListRowView;
import android.support.v17.leanback.widget.RowPresenter;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.interfaces.GridMetricsProvider;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter;

class ListRowPresenterWithItemMargin extends AbstractListRowPresenter {
    /**
     * Null until the first bind; afterwards it identifies the single row this presenter serves.
     */
    private ListRowPresenter.ViewHolder mRowViewHolder = null;
    private Context mContext;

    public ListRowPresenterWithItemMargin(Context context, GridMetricsProvider metricsProvider) {
        super(1, metricsProvider, context);
        mContext = context;
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);

        // Any further bind, even of the same row again, is rejected, because the stored holder is
        // meant to stay the only row.
        if (mRowViewHolder != null) {
            throw new RuntimeException("Only one row can be added to Thumbnails fragment");
        }

        mRowViewHolder = (ListRowPresenter.ViewHolder) holder;

        ListRowView listRowView = (ListRowView) holder.view;
        HorizontalGridView rowGridView = listRowView.getGridView();

        // Disabling the percent offset makes the pixel offset below the sole alignment measure
        // from the low edge.
        rowGridView.setWindowAlignmentOffsetPercent(HorizontalGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED);
        rowGridView.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);

        rowGridView.setWindowAlignmentOffset(mContext.getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_focused_item_left_margin));
        rowGridView.setItemMargin(mContext.getResources().getDimensionPixelSize(R.dimen.dp_thumbnails_carousel_margin));
    }

    /**
     * Valid only after a row is bound, because mRowViewHolder is null before then.
     */
    public void setRowSelectedPosition(int position){
        mRowViewHolder.getGridView().setSelectedPosition(position);
    }
}
