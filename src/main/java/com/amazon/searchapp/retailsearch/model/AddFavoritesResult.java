/*
 * Read-only view holding a boolean success flag and a list of FavoritesError entries.
 */
package com.amazon.searchapp.retailsearch.model;

import java.util.List;

public interface AddFavoritesResult {
  boolean getSucceeded();
  List<FavoritesError> getErrors();
}
