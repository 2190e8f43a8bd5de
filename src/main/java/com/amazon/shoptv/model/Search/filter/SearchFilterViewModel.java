/*
 * Base for filter groups and options. It holds the title, id and refinement selection type that
 * both kinds share, and exposes them only through getters.
 */
package com.amazon.shoptv.model.Search.filter;

import com.amazon.shoptv.tvshoppingservice.model.search.SearchRefinementSelectionType;

public class SearchFilterViewModel {
    
	private String mTitle;
    
    private String mId;
    
    /**
     * Uses the service-layer SearchRefinementSelectionType directly, with no app-side mapping.
     */
    private SearchRefinementSelectionType mSelectionType;
    
    public String getTitle() {
		return mTitle;
	}
    
    public String getId() {
    	return mId;
    }

    public SearchRefinementSelectionType getSelectionType() {
        return mSelectionType; 
    }
}
