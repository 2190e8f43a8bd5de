/*
 * Setter-only contract that takes a list of LocationSuggestionGroup items.
 */
package com.amazon.searchapp.retailsearch.model;

import java.util.List;

public interface LocationSuggestions {
  void setGroups(List<LocationSuggestionGroup> groups);
}
