/*
 * Top-level search response that implements TVSSResponse and groups results metadata, product
 * results, corrections, refinements, department, sort and clickstream metadata. Each part is read
 * through a getter, and no setters are generated.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class LegacySearchResponse implements TVSSResponse {
    @Getter
    private SearchResultsMetadata resultsMetadata;
    @Getter
    private LegacySearchResults results;
    @Getter
    private SearchCorrections corrections;
    @Getter
    private List<SearchRefinement> refinements;
    @Getter
    private SearchDepartment department;
    @Getter
    private SearchSort sort;
    @Getter
    private SearchClickstreamMetadata clickstreamMetadata;
}
