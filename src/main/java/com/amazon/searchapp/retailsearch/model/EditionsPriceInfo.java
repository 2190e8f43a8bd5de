/*
 * Per-edition price record exposing an ASIN, a price and a list price as strings.
 */
package com.amazon.searchapp.retailsearch.model;

public interface EditionsPriceInfo {
  String getAsin();
  String getPrice();
  String getListPrice();
}
