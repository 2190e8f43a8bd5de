/*
 * Exposes a single URL string, reached through Page and PriceInfo.
 */
package com.amazon.searchapp.retailsearch.model;

public interface Link {
  String getUrl();
}
