/*
 * Exposes a rating as a double and a count as an int.
 */
package com.amazon.searchapp.retailsearch.model;

public interface Ratings {
  double getRating();
  int getCount();
}
