/*
 * Model type for a search suggestion. It declares no fields or methods.
 */
package com.amazon.shoptv.model.Search;

public class SearchSuggestionViewModel {
}
