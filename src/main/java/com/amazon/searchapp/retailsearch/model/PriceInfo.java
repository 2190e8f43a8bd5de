/*
 * Holds a price and a list price as strings, plus a Link returned by getMap.
 */
package com.amazon.searchapp.retailsearch.model;

public interface PriceInfo {
  String getPrice();
  String getListPrice();
  Link getMap();
}
