/*
 * Setter-only contract taking a header label, a list of selection label strings, and a Domain
 * list.
 */
package com.amazon.searchapp.retailsearch.model;

import java.util.List;

public interface Locations {
  void setHeaderLabel(String headerLabel);
  void setLocationSelectionLabels(List<String> labels);
  void setDomains(List<Domain> domains);
}
