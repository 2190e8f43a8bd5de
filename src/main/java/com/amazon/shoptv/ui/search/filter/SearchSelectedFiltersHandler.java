/*
 * Keeps the search filters currently chosen: a list of refinement filters, one department filter
 * and one sort filter, plus a flag recording whether the latest change was made by the user.
 * Callers push each selection through the setters or addRefinementFilter, and most mutators also
 * overwrite the flag. A refinement whose selection type is SINGLE replaces an existing refinement
 * with the same parent id, compared case-insensitively. isFilterExists checks all three slots
 * together.
 */
package com.amazon.shoptv.ui.search.filter;

import com.amazon.shoptv.model.Search.filter.SearchFilterChildViewModel;
import com.amazon.shoptv.model.Search.filter.SearchFilterParentViewModel;
import com.amazon.shoptv.tvshoppingservice.model.search.SearchRefinementSelectionType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchSelectedFiltersHandler {
    private List<SearchFilterChildViewModel> mRefinementFilters = new ArrayList<>();
    private SearchFilterChildViewModel mDepartmentFilter;
    private SearchFilterChildViewModel mSortFilter;
    /**
     * Whichever setter or add call ran last decides this flag; removeRefinementFilter forces it to
     * true, while removeRefinementFiltersForParent leaves it unchanged.
     */
    private boolean isDepartmentOrSortFilterAppliedByUser;

    public void setDepartmentFilter(final SearchFilterChildViewModel departmentFilter, boolean isByDepartmentOrSortFilterAppliedByUser) {
        mDepartmentFilter = departmentFilter;
        isDepartmentOrSortFilterAppliedByUser = isByDepartmentOrSortFilterAppliedByUser;
    }

    public void setSortFilter(final SearchFilterChildViewModel sortFilter, boolean isByDepartmentOrSortFilterAppliedByUser) {
        mSortFilter = sortFilter;
        isDepartmentOrSortFilterAppliedByUser = isByDepartmentOrSortFilterAppliedByUser;
    }

    public void addRefinementFilter(final SearchFilterChildViewModel refinementFilter, boolean isByDepartmentOrSortFilterAppliedByUser) {
        // A filter already present by equals is ignored outright, so the flag is not updated
        // either.
        if (mRefinementFilters.contains(refinementFilter)) {
            return;
        }

        if (refinementFilter.getSelectionType() == SearchRefinementSelectionType.SINGLE) {
            final String parentId = refinementFilter.getParent().getId();
            SearchFilterChildViewModel refinementFilterFound = null;
            //Remove refinement filter if same group
            for (final SearchFilterChildViewModel filterChild : mRefinementFilters) {
                // The loop keeps the last child whose parent id matches, so only that one is
                // removed; for example, adding a SINGLE child of group "Brand" drops the earlier
                // "brand" entry.
                if (filterChild.getParent().getId().equalsIgnoreCase(parentId)) {
                    refinementFilterFound = filterChild;
                }
            }

            if(refinementFilterFound != null ) {
                mRefinementFilters.remove(refinementFilterFound);
            }
        }
        mRefinementFilters.add(refinementFilter);
        isDepartmentOrSortFilterAppliedByUser = isByDepartmentOrSortFilterAppliedByUser;
    }

    public void removeRefinementFilter(final SearchFilterChildViewModel filterToRemove) {
        if (!mRefinementFilters.contains(filterToRemove)) {
            return;
        }
        mRefinementFilters.remove(filterToRemove);
        // Any actual removal marks the change as user-made, whatever the earlier value was.
        isDepartmentOrSortFilterAppliedByUser = true;
    }

    public void removeRefinementFiltersForParent(final SearchFilterParentViewModel parentToRemove) {
        final Iterator<SearchFilterChildViewModel> it = mRefinementFilters.iterator();
        while(it.hasNext()) {
            final SearchFilterChildViewModel filter = it.next();
            // Parents are compared by reference here, unlike the case-insensitive id match in
            // addRefinementFilter.
            if (filter.getParent() == parentToRemove) {
                it.remove();
            }
        }
    }

    public boolean isFilterExists(final SearchFilterChildViewModel filter){
        // Refinements match by equals, while the department and sort slots match by reference
        // only.
        return mRefinementFilters.contains(filter) || mDepartmentFilter == filter || mSortFilter == filter;
    }
}
