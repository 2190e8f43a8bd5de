/*
 * Enumerates four suggestion kinds: KEYWORD, RECENT_SEARCH, BROWSE_NODE and PRODUCT.
 */
package com.amazon.shoptv.externalapi.searchcompletion.model;

public enum SearchSuggestionType {
    KEYWORD,
    RECENT_SEARCH,
    BROWSE_NODE,
    PRODUCT
}
