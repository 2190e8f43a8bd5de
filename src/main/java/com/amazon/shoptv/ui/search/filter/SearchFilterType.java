/*
 * Lists the three kinds of search filter group the panel distinguishes.
 */
package com.amazon.shoptv.ui.search.filter;

public enum SearchFilterType {
    DEPARTMENT,
    SORT,
    REFINEMENT
}
