package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.SearchResult;

import java.util.List;

/**
 * Response of the getRecommendedItems operation: a page of results and the count available.
 */
public class RecommendedItemsResponse implements ServiceResponse {
    private int availableCount;
    private List<SearchResult> results;

    public int getAvailableCount() {
        return availableCount;
    }

    public List<SearchResult> getResults() {
        return results;
    }
}
