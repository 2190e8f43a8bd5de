/*
 * Read-only search metadata: a keyword with the available and total result counts, both stored as
 * strings rather than numbers.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SearchResultsMetadata {

    private String keyword;
    private String availableResultCount;
    private String totalResultCount;
}
