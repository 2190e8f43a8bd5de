/*
 * Search request holding keyword, alias, sort, paging, restrictions and two offer and deal flags,
 * all set once through a constructor with no getters.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import java.util.List;

import lombok.AllArgsConstructor;

/**
 * Constructor parameters follow the field order below, from keyword through getDeals.
 */
@AllArgsConstructor
public class LegacySearchRequest {
    private String keyword;
    private String alias;
    private String sort;
    /**
     * page and size are plain ints with no range check in this class.
     */
    private int page;
    private int size;
    private List<SearchRestriction> restrictions;
    private boolean getBasicProductOffers;
    private boolean getDeals;
}
