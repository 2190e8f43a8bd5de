/*
 * Gathers Pagination, an AirstreamResult, a ProductSectionSet and ResultsMetadata behind four
 * getters.
 */
package com.amazon.searchapp.retailsearch.model;

public interface SearchResult {
  Pagination getPagination();
  AirstreamResult getAirstream();
  ProductSectionSet getResults();
  ResultsMetadata getResultsMetadata();
}
