/*
 * Empty type with no methods, used as the element type in Current.setLabels.
 */
package com.amazon.searchapp.retailsearch.model;

public interface Label {
}
