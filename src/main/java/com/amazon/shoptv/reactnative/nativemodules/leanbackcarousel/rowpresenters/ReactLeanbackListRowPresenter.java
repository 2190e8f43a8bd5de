/*
 * Configures leanback list rows with a custom header layout, a fixed height and a small focus
 * zoom. The row's activated state follows its selected state. When a row is selected or
 * deselected, listeners are told first and then the activated state is recomputed and applied to
 * the row view. Each new row's grid lays out one extra screen width of items, lets children draw
 * outside its bounds, and pins the focused item a fixed pixel offset from the low edge.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.rowpresenters;

import android.content.Context;
import android.content.res.Resources;
import android.support.v17.leanback.widget.FocusHighlight;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRowView;
import android.support.v17.leanback.widget.RowHeaderPresenter;
import android.support.v17.leanback.widget.RowPresenter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.carousel.interfaces.GridMetricsProvider;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter;

/**
 * List row presenter for the React leanback carousel.
 */
public class ReactLeanbackListRowPresenter extends AbstractListRowPresenter {
  /**
   * Kept so that createRowViewHolder can read dimension resources for each new row.
   */
  protected Context mContext;
  /**
   * Read once at construction, so a later change to the display width does not reach rows created
   * afterwards.
   */
  private int mScreenWidth;

  public ReactLeanbackListRowPresenter(Context context, GridMetricsProvider gridMetricsProvider) {
    this(FocusHighlight.ZOOM_FACTOR_XSMALL, context, gridMetricsProvider);
  }

  private ReactLeanbackListRowPresenter(int focusZoomFactor, Context context,
      GridMetricsProvider gridMetricsProvider) {
    super(focusZoomFactor, gridMetricsProvider, context);
    mContext = context;
    setHeaderPresenter(new RowHeaderPresenter(R.layout.product_grid_row_header));
    setRowHeight(context.getResources().getDimensionPixelSize(R.dimen.react_leanback_list_row_height));
    // With this policy, updateActivateStatus takes the SYNC_ACTIVATED_TO_SELECTED branch.
    setSyncActivatePolicy(RowPresenter.SYNC_ACTIVATED_TO_SELECTED);
    // Resources.getSystem() gives the whole display's metrics rather than metrics tied to the
    // passed context.
    mScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  @Override
  public boolean isUsingDefaultListSelectEffect() {
    return false;
  }

  @Override
  protected void onRowViewSelected(RowPresenter.ViewHolder vh, boolean selected) {
    super.dispatchItemSelectedListener(vh, selected);
    // This runs after the listeners are told, so the row view's activated state reflects the new
    // selection. For example, a row that becomes selected ends up activated.
    updateActivateStatus(vh, vh.view);
  }

  @Override
  protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
    RowPresenter.ViewHolder vh = super.createRowViewHolder(parent);
    HorizontalGridView gridView = ((ListRowView) vh.view).getGridView();
    // Items up to one full screen width beyond the visible area are laid out ahead of time.
    gridView.setExtraLayoutSpace(mScreenWidth);
    gridView.setItemMargin(mContext.getResources().getDimensionPixelSize(R.dimen.p30));
    gridView.setAddStatesFromChildren(true);
    // Without this, a focused item zoomed by the XSMALL factor would be clipped at the grid's
    // bounds.
    gridView.setClipChildren(false);
    gridView.setWindowAlignmentOffset(mContext.getResources().getDimensionPixelSize(R.dimen.p48));
    // With both percent offsets disabled, only the fixed pixel offset set above decides where the
    // focused item sits.
    gridView.setItemAlignmentOffsetPercent(HorizontalGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED);
    gridView.setWindowAlignmentOffsetPercent(HorizontalGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED);
    // LOW_EDGE stops scrolling at the first item, so the start of the row stays aligned to its
    // edge instead of scrolling past it.
    gridView.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);
    gridView.setGravity(Gravity.BOTTOM);
    return vh;
  }

  /*
   * Updates the activation status of vh based on the value returned by getSyncActivatePolicy()
   * and syncs it to the given view.
   */
  private void updateActivateStatus(RowPresenter.ViewHolder vh, View view) {
    // Any policy not listed, such as a custom one, falls to default and leaves the holder's
    // activated flag unchanged.
    switch (getSyncActivatePolicy()) {
      case SYNC_ACTIVATED_TO_EXPANDED:
        vh.setActivated(vh.isExpanded());
        break;
      case SYNC_ACTIVATED_TO_SELECTED:
        vh.setActivated(vh.isSelected());
        break;
      case SYNC_ACTIVATED_TO_EXPANDED_AND_SELECTED:
        vh.setActivated(vh.isExpanded() && vh.isSelected());
        break;
      default:
        break;
    }
    // The view is synced on every call, even when the flag did not change.
    vh.syncActivatedStatus(view);
  }
}
