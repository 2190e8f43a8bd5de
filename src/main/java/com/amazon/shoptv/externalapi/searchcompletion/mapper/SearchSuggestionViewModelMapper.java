/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package com.amazon.shoptv.externalapi.searchcompletion.mapper;

public class SearchSuggestionViewModelMapper {
}
