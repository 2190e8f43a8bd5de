/*
 * Configures the grid inside each new row view: sizes rows to their content, lays items out a full
 * screen width beyond the visible area and spaces them by a dimension resource. The activity in
 * mContext supplies both the display metrics and the resources, so it must be assigned before
 * createRowViewHolder runs.
 */
package com.amazon.shoptv.ui.grid.rows;

import android.app.Activity;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRowView;
import android.support.v17.leanback.widget.RowPresenter;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter;

public class HeroCarouselRowPresenter extends AbstractListRowPresenter {

    protected Activity mContext;
    protected HorizontalGridView mHorizontalGridView;

    @Override
    public boolean isUsingDefaultListSelectEffect() {
        return false;
    }

    protected HeroCarouselRowPresenter() {
        super(0, null, null);
    }

    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        final RowPresenter.ViewHolder holder = super.createRowViewHolder(parent);
        // Overwritten each time a holder is created, so the field refers only to the grid of the
        // most recent row.
        mHorizontalGridView = ((ListRowView) holder.view).getGridView();

        // Screen width is used as extra layout space for the grid
        DisplayMetrics metrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidthPixels = metrics.widthPixels;

        mHorizontalGridView.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mHorizontalGridView.setExtraLayoutSpace(screenWidthPixels);
        mHorizontalGridView.setItemMargin(mContext.getResources().getDimensionPixelSize(R.dimen.p30));
        // The grid takes its children's drawable states, such as focus, into its own state.
        mHorizontalGridView.setAddStatesFromChildren(true);

        return holder;
    }
}
