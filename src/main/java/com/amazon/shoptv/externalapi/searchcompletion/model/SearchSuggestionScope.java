/*
 * Declares a class with no fields or methods, so it carries no data.
 */
package com.amazon.shoptv.externalapi.searchcompletion.model;

public class SearchSuggestionScope {
}
