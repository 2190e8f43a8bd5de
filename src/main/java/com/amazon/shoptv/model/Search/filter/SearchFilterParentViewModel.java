/*
 * A filter group. It adds a subtitle, a SearchFilterType and its list of child options to the
 * inherited title, id and selection type. Each child can point back to its group through
 * getParent.
 */
package com.amazon.shoptv.model.Search.filter;

import com.amazon.shoptv.ui.search.filter.SearchFilterType;

import java.util.List;

public class SearchFilterParentViewModel extends SearchFilterViewModel {

    private String mSubTitle;
    
    private SearchFilterType mFilterType; 
    
    /**
     * Holds children typed as SearchFilterChildViewModel, so department children, which are a
     * subclass, can sit in the same list.
     */
    private List<SearchFilterChildViewModel> mChildren;
    
    public String getSubTitle() {
        return mSubTitle; 
    }
    
    public SearchFilterType getFilterType() {
        return mFilterType;
    }
    
    public List<SearchFilterChildViewModel> getChildren() {
        return mChildren;
    }
}
