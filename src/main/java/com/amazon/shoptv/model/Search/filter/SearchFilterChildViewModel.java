/*
 * An option inside a filter group. It adds a display count, a selected flag and a link to its
 * parent group to the title, id and selection type it inherits.
 */
package com.amazon.shoptv.model.Search.filter;

public class SearchFilterChildViewModel extends SearchFilterViewModel {
    
    /**
     * The count is kept as a String, ready to display rather than to compute with.
     */
    private String mCount;
    
    private boolean mIsSelected;
    
    private SearchFilterParentViewModel mParent; 
    
    public String getCount() {
        return mCount;
    }

    public boolean isSelected() {
        return mIsSelected; 
    }
    
    public SearchFilterParentViewModel getParent() {
        return mParent; 
    }
}
