package com.amazon.shoptv.ui.search.filter;

import com.amazon.shoptv.model.Search.filter.SearchFilterChildViewModel;

/**
 * Receives the child a click acted on, after the selected-filter state has been updated.
 */
public interface SearchFilterExpandableListViewEventListener {
    /**
     * Event fired when a child item of the search filter list is selected
     */
    void onListViewChildItemSelected( final SearchFilterChildViewModel searchFilterChildViewModel);
}
