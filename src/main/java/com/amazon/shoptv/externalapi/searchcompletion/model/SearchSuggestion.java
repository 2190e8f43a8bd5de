/*
 * Element type of the list that SearchSuggestionResponse receives from Gson, declared here with no
 * fields.
 */
package com.amazon.shoptv.externalapi.searchcompletion.model;

public class SearchSuggestion {
}
