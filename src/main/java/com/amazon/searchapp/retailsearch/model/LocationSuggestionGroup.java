/*
 * Empty type collected by LocationSuggestions through its setGroups list.
 */
package com.amazon.searchapp.retailsearch.model;

public interface LocationSuggestionGroup {}
