/*
 * Exposes the total result count as a long rather than an int.
 */
package com.amazon.searchapp.retailsearch.model;

public interface ResultsMetadata {
  long getTotalResults();
}
