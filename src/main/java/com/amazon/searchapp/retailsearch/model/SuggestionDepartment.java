/*
 * Empty type with no methods, used as the element type in Suggestion.setDepartments.
 */
package com.amazon.searchapp.retailsearch.model;

public interface SuggestionDepartment {
}
