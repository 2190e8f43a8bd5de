/*
 * Read-only sort settings for search results: a refinement selection type plus the list of sort
 * options on offer.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SearchSort {

    private SearchRefinementSelectionType selectionType;
    private List<SearchSortOption> sortOption;
}
