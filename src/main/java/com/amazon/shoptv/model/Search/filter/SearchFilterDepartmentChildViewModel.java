/*
 * A child filter option that also records an integer depth, for department entries.
 */
package com.amazon.shoptv.model.Search.filter;

public class SearchFilterDepartmentChildViewModel extends SearchFilterChildViewModel {
    
    private int mDepth;
    
    public int getDepth() {
        return mDepth; 
    }
}
