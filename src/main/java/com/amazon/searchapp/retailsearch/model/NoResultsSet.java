/*
 * Empty type with no methods; any class may implement it freely.
 */
package com.amazon.searchapp.retailsearch.model;

public interface NoResultsSet {
}
