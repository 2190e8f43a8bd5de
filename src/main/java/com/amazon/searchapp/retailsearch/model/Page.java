/*
 * Pairs a type string with a Link; Pagination lists these entries.
 */
package com.amazon.searchapp.retailsearch.model;

public interface Page {
  String getType();
  Link getLink();
}
