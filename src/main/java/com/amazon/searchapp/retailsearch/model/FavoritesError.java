/*
 * Exposes one error message string, as listed in favorites results.
 */
package com.amazon.searchapp.retailsearch.model;

public interface FavoritesError {
  String getMessage();
}
