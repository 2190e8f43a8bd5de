/*
 * Exposes two strings, a cursor and a favorites request token.
 */
package com.amazon.searchapp.retailsearch.model;

public interface AirstreamResult {
  String getCursor();
  String getFavoritesRequestToken();
}
