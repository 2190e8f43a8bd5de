/*
 * Wraps a service-layer legacy search response in an app-side model. Metadata, corrections,
 * refinements, department, sort and clickstream metadata are copied across as the service returns
 * them. The results block is converted into a LegacySearchResults, and that is the only value
 * other code can read through a getter.
 */
package com.amazon.shoptv.model.Search;

import android.content.Context;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.tvshoppingservice.model.search.SearchClickstreamMetadata;
import com.amazon.shoptv.tvshoppingservice.model.search.SearchCorrections;
import com.amazon.shoptv.tvshoppingservice.model.search.SearchDepartment;
import com.amazon.shoptv.tvshoppingservice.model.search.SearchRefinement;
import com.amazon.shoptv.tvshoppingservice.model.search.SearchResultsMetadata;
import com.amazon.shoptv.tvshoppingservice.model.search.SearchSort;

import java.util.List;

import lombok.Getter;

public class LegacySearchResponse {

    private SearchResultsMetadata resultsMetadata;
    private SearchCorrections corrections;
    private List<SearchRefinement> refinements;
    private SearchDepartment department;
    private SearchSort sort;
    private SearchClickstreamMetadata clickstreamMetadata;

    /**
     * Never null after construction, because the constructor always assigns either a converted or
     * an empty LegacySearchResults.
     */
    @Getter
    private LegacySearchResults legacySearchResults;

    /**
     * The parameter is the service type with the same simple name, so it must be fully qualified.
     * It must be non-null, since its getters are called straight away.
     */
    public LegacySearchResponse(Context context, com.amazon.shoptv.tvshoppingservice.model.search.LegacySearchResponse legacySearchResponse, CustomerInfo customerInfo) {
        this.resultsMetadata = legacySearchResponse.getResultsMetadata();
        this.corrections = legacySearchResponse.getCorrections();
        this.refinements = legacySearchResponse.getRefinements();
        this.department = legacySearchResponse.getDepartment();
        this.sort = legacySearchResponse.getSort();
        this.clickstreamMetadata = legacySearchResponse.getClickstreamMetadata();

        // When the service sends no results block, an empty LegacySearchResults is built, so
        // callers of getLegacySearchResults need no null check.
        if (legacySearchResponse.getResults() != null) {
            this.legacySearchResults = new LegacySearchResults(context, legacySearchResponse.getResults(), customerInfo);
        } else {
            this.legacySearchResults = new LegacySearchResults();
        }
    }


}
