/*
 * Exposes a single URL string; Product returns it from getImage.
 */
package com.amazon.searchapp.retailsearch.model;

public interface Image {
  String getUrl();
}
