/*
 * Handles taps on entries in the search filter panel. It looks up the tapped child model through
 * the handler's group list and data map, then logs a click metric and updates the selected filters
 * according to the parent's filter type. Afterwards it repaints the tapped row's selection icon
 * and notifies the handler's listener. It reads the package-private fields of
 * SearchFilterExpandableListViewHandler, which must all be set before the first click.
 */
package com.amazon.shoptv.ui.search.filter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Search.filter.SearchFilterChildViewModel;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.tvshoppingservice.model.search.SearchRefinementSelectionType;

class SearchFilterChildClickListener implements ExpandableListView.OnChildClickListener {
    SearchFilterExpandableListViewHandler handler;

    @Override
    public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition, final int childPosition, final long id) {
        // groupPosition indexes mGroupHeaders, whose entry is the key into mDataMap; childPosition
        // then indexes that group's child list.
        final SearchFilterChildViewModel item = handler.mDataMap.get(handler.mGroupHeaders.get(groupPosition)).get(childPosition);

        // An already selected single-choice item is consumed with no metric, state change, repaint
        // or listener call, so a single choice changes only when another entry is picked.
        if (item.getSelectionType() == SearchRefinementSelectionType.SINGLE && handler.mSelectedFiltersHandler.isFilterExists(item)) {
            // Single selection items which are already selected cannot be removed - so, do nothing.
            return true;
        }

        // Each case logs its own click metric before changing state; a filter type matching no
        // case goes straight on to the repaint and listener call.
        switch (item.getParent().getFilterType()) {
            case DEPARTMENT:
                handler.mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.SEARCH_FILTER_DEPARTMENT_CLICK));
                handler.mSelectedFiltersHandler.setDepartmentFilter(item, true);
                break;
            case SORT:
                handler.mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.SEARCH_FILTER_SORT_CLICK));
                handler.mSelectedFiltersHandler.setSortFilter(item, true);
                break;
            case REFINEMENT:
                // This is a refinement filter - determine if it is the "clear" item or a normal refinement item.
                if (item.getId().equalsIgnoreCase(handler.mClearText) && item.getTitle().equalsIgnoreCase(handler.mClearText)) {
                    // This is "clear" item
                    // remove all selected filters
                    handler.mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.SEARCH_FILTER_CLEAR_REFINEMENT_CLICK));
                    // The clear entry is recognized only when both its id and its title equal
                    // mClearText, ignoring case; choosing it removes every refinement under the
                    // same parent.
                    handler.mSelectedFiltersHandler.removeRefinementFiltersForParent(item.getParent());
                } else {
                    // This is a normal refinement item
                    // If multi refinement (ie. checkbox type) and already selected, then unselect.
                    if (item.getParent().getSelectionType() == SearchRefinementSelectionType.MULTIPLE && item.isSelected() == true) {
                        handler.mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.SEARCH_FILTER_REMOVE_REFINEMENT_CLICK));
                        // Only a selected item whose parent allows multiple choices is removed;
                        // every other refinement tap adds the item.
                        handler.mSelectedFiltersHandler.removeRefinementFilter(item);
                    } else {
                        // Otherwise, select.
                        handler.mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.SEARCH_FILTER_ADD_REFINEMENT_CLICK));
                        handler.mSelectedFiltersHandler.addRefinementFilter(item, true);
                    }
                }
        }

        // The icon uses the same getDrawableID rule as getChildView, applied to the item's state
        // after the update above.
        final ImageView selectionStateImageView = (ImageView) v.findViewById(R.id.selection_state_image);
        final Drawable imageDrawable = handler.mContext.getResources().getDrawable(handler.getDrawableID(item));
        selectionStateImageView.setImageDrawable(imageDrawable);

        // The listener is told after state and icon are updated, including when the clear entry
        // was chosen.
        handler.mFilterItemSelectionListener.onListViewChildItemSelected(item);

        // Returning true marks the click as handled.
        return true;
    }
}
