/*
 * Enumerates two suggestion scope kinds, ALIAS and BROWSE_NODE, with no extra data.
 */
package com.amazon.shoptv.externalapi.searchcompletion.model;

public enum SearchSuggestionScopeType {
    ALIAS,
    BROWSE_NODE
}
