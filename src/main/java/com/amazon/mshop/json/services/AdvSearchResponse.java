/*
 * Response wrapping one AdvSearchResults object as its main results. The getter returns whatever
 * reference the setter stored, or null before that.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.AdvSearchResults;

public class AdvSearchResponse implements ServiceResponse {
    
    private AdvSearchResults mainResults;

    
    /**
     * @return the mainResults
     */
    public AdvSearchResults getMainResults() {
        return mainResults;
    }

    
    /**
     * @param mainResults the mainResults to set
     */
    public void setMainResults(AdvSearchResults mainResults) {
        this.mainResults = mainResults;
    }
    
}
