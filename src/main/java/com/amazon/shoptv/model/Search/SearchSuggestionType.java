/*
 * Kinds of search suggestion entry, each tagged with a fixed integer code from 0 to 2.
 */
package com.amazon.shoptv.model.Search;

public enum SearchSuggestionType {
    SEARCH_SUGGESTION(0),
    RECENT_SEARCH(1),
    USER_INPUT(2),
    ;

    private int mValue;
    SearchSuggestionType(int value) {
        mValue = value;
    }
}
