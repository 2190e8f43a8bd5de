/*
 * Setter-only contract attaching one Locations object and one LocationSuggestions object.
 */
package com.amazon.searchapp.retailsearch.model;

public interface LocationResults {
  void setLocations(Locations locations);
  void setLocationSuggestions(LocationSuggestions suggestions);
}
