/*
 * Selection types shared by SearchRefinement and SearchDepartment: SINGLE, MULTIPLE and
 * __UNRECOGNIZED.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

public enum SearchRefinementSelectionType {
    __UNRECOGNIZED, SINGLE, MULTIPLE
}
