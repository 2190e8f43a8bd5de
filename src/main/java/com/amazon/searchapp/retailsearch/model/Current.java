/*
 * Setter-only contract that receives a list of Label items through setLabels.
 */
package com.amazon.searchapp.retailsearch.model;

import java.util.List;

public interface Current {
  void setLabels(List<Label> childList);
}
